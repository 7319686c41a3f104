// Stand-in for the platform framework's com.we.core.db.util.BeanTransferUtil (not served by any registry).
package com.we.core.db.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

    /**
     * A new object of the type, with the same-named properties copied; null gives null.
     */
    public static <T> T toObject(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <T> List<T> toList(List<?> sources, Class<T> type) {
        List<T> result = new ArrayList<>();
        if (sources != null) {
            sources.forEach(source -> result.add(toObject(source, type)));
        }
        return result;
    }
}
