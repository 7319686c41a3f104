// Stand-in for the platform's com.we.base.common.enums.RoleTypeEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 用户角色.
 */
public enum RoleTypeEnum implements EnumUtil.KeyValue {
    STUDENT(1, "学生"),
    TEACHER(2, "教师");

    private final int key;

    private final String value;

    RoleTypeEnum(int key, String value) {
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
