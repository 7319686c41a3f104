// Stand-in for the platform's com.we.base.common.enums.ModuleTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 模块类型 of a record.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum ModuleTypeEnum implements EnumUtil.KeyValue {
    WORK(1, "作业"),
    RESOURCE(2, "资源"),
    FLICKER_EVALUATION(3, "闪评"),
    WRONG_BOOK(4, "错题本"),
    SMALL_EXERCISES(5, "小练习"),
    READING(6, "阅读");

    private final int intKey;

    private final String value;
}
