// Stand-in for the platform's com.we.base.common.enums.AnswerCorrectEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 批改结果: is_correct of an answer; a value above RIFGHT is a wrong answer.
 */
public enum AnswerCorrectEnum implements EnumUtil.KeyValue {
    DEFAULT(0, "未批改"),
    RIFGHT(1, "正确");

    private final int key;

    private final String value;

    AnswerCorrectEnum(int key, String value) {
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
