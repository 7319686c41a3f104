// Stand-in for the platform's com.we.base.common.param.DateParam (not served by any registry).
package com.we.base.common.param;

import lombok.Data;

/**
 * A date range as text starting yyyy-MM-dd, both days included.
 */
@Data
public class DateParam {

    private String beginTime;

    private String endTime;
}
