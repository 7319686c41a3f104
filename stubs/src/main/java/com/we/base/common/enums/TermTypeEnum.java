// Stand-in for the platform's com.we.base.common.enums.TermTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 学段 (school stage), the term_id of a record or class.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum TermTypeEnum implements EnumUtil.KeyValue {
    PRIMARY(1, "小学"),
    JUNIOR(2, "初中"),
    SENIOR(3, "高中");

    private final int intKey;

    private final String value;

    public String getName() {
        return value;
    }
}
