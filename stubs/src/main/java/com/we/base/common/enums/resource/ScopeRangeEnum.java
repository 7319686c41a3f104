// Stand-in for the platform's com.we.base.common.enums.resource.ScopeRangeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums.resource;

import com.we.core.common.util.EnumUtil;

/**
 * 统计范围 (scopeType of a request).
 */
public enum ScopeRangeEnum implements EnumUtil.KeyValue {
    ALL(0, "全部"),
    PROVINCE(1, "省"),
    CITY(2, "市"),
    AREA(3, "区县"),
    SCHOOL(4, "学校");

    private final int key;

    private final String value;

    ScopeRangeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int intKey() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }
}
