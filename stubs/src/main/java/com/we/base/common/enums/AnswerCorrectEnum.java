// Stand-in for the platform's com.we.base.common.enums.AnswerCorrectEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 批改结果: is_correct of an answer; a value above RIFGHT is a wrong answer.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum AnswerCorrectEnum implements EnumUtil.KeyValue {
    DEFAULT(0, "未批改"),
    RIFGHT(1, "正确");

    private final int intKey;

    private final String value;
}
