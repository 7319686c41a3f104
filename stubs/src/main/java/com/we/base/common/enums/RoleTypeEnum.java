// Stand-in for the platform's com.we.base.common.enums.RoleTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 用户角色.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum RoleTypeEnum implements EnumUtil.KeyValue {
    STUDENT(1, "学生"),
    TEACHER(2, "教师");

    private final int intKey;

    private final String value;
}
