// Stand-in for the platform framework's com.we.core.common.util.DateUtil (not served by any registry).
package com.we.core.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Parses the text from its start with the pattern; text after the pattern is ignored.
     */
    public static Calendar parse2Calendar(String text, String pattern) {
        try {
            return parse2Calendar(new SimpleDateFormat(pattern).parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException("date " + text + " does not match " + pattern, e);
        }
    }

    public static Calendar parse2Calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date addDay(Date date, int days) {
        Calendar calendar = parse2Calendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Calendar days of a minus b: today against yesterday gives 1.
     */
    public static long daysBetween(Date a, Date b) {
        ZoneId zone = ZoneId.systemDefault();
        return ChronoUnit.DAYS.between(b.toInstant().atZone(zone).toLocalDate(), a.toInstant().atZone(zone).toLocalDate());
    }
}
