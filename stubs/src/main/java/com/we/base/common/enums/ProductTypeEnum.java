// Stand-in for the platform's com.we.base.common.enums.ProductTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 产品类型 of a relation.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum ProductTypeEnum implements EnumUtil.KeyValue {
    USER_SUBJECT(1, "用户学科");

    private final int intKey;

    private final String value;
}
