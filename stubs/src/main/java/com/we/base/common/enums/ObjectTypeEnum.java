// Stand-in for the platform's com.we.base.common.enums.ObjectTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 对象类型 of a record, also the work_type of a student exercise.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum ObjectTypeEnum implements EnumUtil.KeyValue {
    SUMMER_WORK(1, "寒暑假作业"),
    SMALLEXERCISES(2, "小练习"),
    ERROR_SELF_EXERCISE(3, "错题自练"),
    KNOWLEDGE_SUGGEST(4, "知识点推荐");

    private final int intKey;

    private final String value;
}
