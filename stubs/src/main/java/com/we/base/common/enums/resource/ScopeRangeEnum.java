// Stand-in for the platform's com.we.base.common.enums.resource.ScopeRangeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums.resource;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 统计范围 (scopeType of a request).
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum ScopeRangeEnum implements EnumUtil.KeyValue {
    ALL(0, "全部"),
    PROVINCE(1, "省"),
    CITY(2, "市"),
    AREA(3, "区县"),
    SCHOOL(4, "学校");

    private final int intKey;

    private final String value;
}
