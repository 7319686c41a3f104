// Stand-in for the platform's com.we.base.common.enums.ModuleTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 模块类型 of a record.
 */
public enum ModuleTypeEnum implements EnumUtil.KeyValue {
    WORK(1, "作业"),
    RESOURCE(2, "资源"),
    FLICKER_EVALUATION(3, "闪评"),
    WRONG_BOOK(4, "错题本"),
    SMALL_EXERCISES(5, "小练习"),
    READING(6, "阅读");

    private final int key;

    private final String value;

    ModuleTypeEnum(int key, String value) {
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
