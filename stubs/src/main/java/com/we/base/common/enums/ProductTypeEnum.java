// Stand-in for the platform's com.we.base.common.enums.ProductTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 产品类型 of a relation.
 */
public enum ProductTypeEnum implements EnumUtil.KeyValue {
    USER_SUBJECT(1, "用户学科");

    private final int key;

    private final String value;

    ProductTypeEnum(int key, String value) {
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
