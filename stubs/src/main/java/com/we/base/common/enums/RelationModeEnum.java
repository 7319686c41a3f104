// Stand-in for the platform's com.we.base.common.enums.RelationModeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 关系方向.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum RelationModeEnum implements EnumUtil.KeyValue {
    POSITIVE(1, "正向");

    private final int intKey;

    private final String value;
}
