// Stand-in for the platform's com.we.base.common.enums.RelationTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 关系对象类型.
 */
public enum RelationTypeEnum implements EnumUtil.KeyValue {
    USER(1, "用户");

    private final int key;

    private final String value;

    RelationTypeEnum(int key, String value) {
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
