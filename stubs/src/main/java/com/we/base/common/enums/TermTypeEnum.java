// Stand-in for the platform's com.we.base.common.enums.TermTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 学段 (school stage), the term_id of a record or class.
 */
public enum TermTypeEnum implements EnumUtil.KeyValue {
    PRIMARY(1, "小学"),
    JUNIOR(2, "初中"),
    SENIOR(3, "高中");

    private final int key;

    private final String value;

    TermTypeEnum(int key, String value) {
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

    public String getName() {
        return value;
    }
}
