// Stand-in for the platform framework's com.we.core.common.util.DateTimeUtil (not served by any registry).
package com.we.core.common.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateTimeUtil {

    public static DateTime string2DateTime(String text, String pattern) {
        return DateTimeFormat.forPattern(pattern).parseDateTime(text);
    }
}
