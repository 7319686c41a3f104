// Stand-in for the platform's com.we.base.common.enums.RelationModeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 关系方向.
 */
public enum RelationModeEnum implements EnumUtil.KeyValue {
    POSITIVE(1, "正向");

    private final int key;

    private final String value;

    RelationModeEnum(int key, String value) {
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
