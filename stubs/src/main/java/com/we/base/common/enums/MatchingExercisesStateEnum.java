// Stand-in for the platform's com.we.base.common.enums.MatchingExercisesStateEnum (not served by any registry); the keys are this program's, listed in the README.
package com.we.base.common.enums;

import com.we.core.common.util.EnumUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 状态 of a release task; LEARNED is below REVIEW.
 */
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public enum MatchingExercisesStateEnum implements EnumUtil.KeyValue {
    LEARNED(1, "已完成"),
    REVIEW(2, "已批改");

    private final int intKey;

    private final String value;
}
