// Stand-in for the platform framework's com.we.core.common.util.CollectionUtil (not served by any registry).
package com.we.core.common.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtil {

    public static <T> List<T> list() {
        return new ArrayList<>();
    }
}
