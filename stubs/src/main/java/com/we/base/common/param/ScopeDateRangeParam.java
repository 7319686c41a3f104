// Stand-in for the platform's com.we.base.common.param.ScopeDateRangeParam (not served by any registry).
package com.we.base.common.param;

import lombok.Data;

/**
 * A date range with a scope (a ScopeRangeEnum key) and the dimension filters that EntityBuildUtil
 * copies onto a query probe by name; a null filter is not applied.
 */
@Data
public class ScopeDateRangeParam extends DateParam {

    private int scopeType;

    private Long schoolId;

    private String areaCode;

    private String cityCode;

    private String provinceCode;

    private Long classId;

    private Long gradeId;

    private Long termId;

    private Long subjectId;
}
