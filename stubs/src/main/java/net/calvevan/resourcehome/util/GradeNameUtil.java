// Stand-in for the maker's resource service (not served by any registry): net.calvevan.resourcehome.util.GradeNameUtil.
package net.calvevan.resourcehome.util;

public class GradeNameUtil {

    private static final String[] NAMES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};

    /**
     * The name of grade ids 1 to 12 (see GradeCalculateUtil); "" for any other.
     */
    public static String getName(long gradeId) {
        return gradeId >= 1 && gradeId <= NAMES.length ? NAMES[(int) gradeId - 1] : "";
    }
}
