package net.calvevan.statis.service;

import com.we.base.common.dto.SchoolTopDto;
import com.we.base.common.param.ScopeDateRangeParam;
import com.we.base.term.dto.TermDto;

import java.util.List;

import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.statis.dto.DateOverviewDto;
import net.calvevan.statis.dto.DayUsage;
import net.calvevan.statis.dto.HourUsage;
import net.calvevan.statis.dto.ModuleTypeUsage;
import net.calvevan.statis.dto.StudentTopDto;
import net.calvevan.statis.dto.SubjectGradeUsage;
import net.calvevan.statis.dto.TeacherTopDto;
import net.calvevan.statis.dto.WorkTypeUsage;
import net.calvevan.statis.param.TermScopeDateRangeParam;
import net.calvevan.statis.param.TopScopeDateRangeParam;

/**
 * 总后台统计
 */
public interface IWorkStatisticsBizService {
    /**
     * 查询日期总览数据
     *
     * @param param
     * @return
     */
    DateOverviewDto queryDateOverview(ScopeDateRangeParam param);

    /**
     * 查询应用日期占比
     *
     * @param param
     * @return
     */
    List<DayUsage> queryDayUsage(ScopeDateRangeParam param);

    /**
     * 查询载体使用数据
     *
     * @param param
     * @return
     */
    List<WorkTypeUsage> queryWorkTypeUsage(ScopeDateRangeParam param);

    /**
     * 查询应用类型
     *
     * @param param
     * @return
     */
    List<ModuleTypeUsage> queryModuleTypeUsage(ScopeDateRangeParam param);

    /**
     * 根据时间查询学员使用数据
     *
     * @param param
     * @return
     */
    List<HourUsage> queryStudentHourUsage(ScopeDateRangeParam param);

    /**
     * 根据时间查询学期数据
     *
     * @return
     */
    List<TermDto> queryTerms(ScopeDateRangeParam param);

    /**
     * 查询学科年级使用数据
     *
     * @param param
     * @return
     */
    List<SubjectGradeUsage> queryTermSubjectUsage(TermScopeDateRangeParam param);

    /**
     * 查询动态
     *
     * @param schoolId  学校id
     * @param topNumber 最多展示条数，0为30
     * @return
     */
    List<DynamicDto> queryDynamic(long schoolId, int topNumber);

    /**
     * 查询学员排行
     *
     * @param param
     * @return
     */
    List<StudentTopDto> queryStudentTopList(TopScopeDateRangeParam param);

    /**
     * 查询老师活跃排行
     *
     * @param param
     * @return
     */
    List<TeacherTopDto> queryTeacherTopList(TopScopeDateRangeParam param);

    /**
     * 查询学校活跃排行
     *
     * @param param
     * @return
     */
    List<SchoolTopDto> querySchoolTopList(TopScopeDateRangeParam param);
}
