// Stand-in for the platform's com.we.base.common.enums.MatchingExercisesStateEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 状态 of a release task; LEARNED is below REVIEW.
 */
public enum MatchingExercisesStateEnum implements EnumUtil.KeyValue {
    LEARNED(1, "已完成"),
    REVIEW(2, "已批改");

    private final int key;

    private final String value;

    MatchingExercisesStateEnum(int key, String value) {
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
