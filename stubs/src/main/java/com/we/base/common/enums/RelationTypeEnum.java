// Stand-in for the platform's com.we.base.common.enums.RelationTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 关系对象类型.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum RelationTypeEnum implements EnumUtil.KeyValue {
    USER(1, "用户");

    private final int intKey;

    private final String value;
}
