// Stand-in for the platform's com.we.base.utils.grade.GradeCalculateUtil (not served by any registry).
package com.we.base.utils.grade;

import com.we.base.common.enums.TermTypeEnum;

public class GradeCalculateUtil {

    /**
     * The grade id of a class at a date: grades is the class's year of entry, a school year starts
     * in September, and grade ids run 1-6 (小学), 7-9 (初中), 10-12 (高中). A class of the 初中
     * stage that entered in 2025 is grade 7 in October 2025 and grade 8 in October 2026.
     */
    public static long getYearClass(Long termId, Integer grades, int year, int month) {
        long inStage = year - grades + (month >= 9 ? 1 : 0);
        if (termId == null || termId == TermTypeEnum.PRIMARY.intKey()) {
            return inStage;
        }
        return inStage + (termId == TermTypeEnum.JUNIOR.intKey() ? 6 : 9);
    }
}
