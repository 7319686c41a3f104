// Stand-in for the platform's com.we.base.common.util.DateRangeUtil (not served by any registry).
package com.we.base.common.util;

import com.we.base.common.dto.DateTimeRangeDto;
import com.we.base.common.param.DateParam;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateRangeUtil {

    /** Days of the range filled in when the request names none: the last seven, today included. */
    public static final int DEFAULT_DAYS = 7;

    /**
     * The request's range as yyyy-MM-dd texts. With fillDefault, a missing end is today and a
     * missing begin is DEFAULT_DAYS - 1 days before the end.
     */
    public static DateTimeRangeDto getDateRange(DateParam param, boolean fillDefault) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String end = day(param.getEndTime());
        String begin = day(param.getBeginTime());
        if (fillDefault && end == null) {
            end = format.format(new Date());
        }
        if (fillDefault && begin == null) {
            begin = format.format(DateUtil.addDay(DateUtil.parse2Calendar(end, "yyyy-MM-dd").getTime(), 1 - DEFAULT_DAYS));
        }
        return new DateTimeRangeDto(begin, end);
    }

    private static String day(String text) {
        return Util.isEmpty(text) ? null : text.substring(0, Math.min(10, text.length()));
    }
}
