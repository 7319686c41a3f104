/*
 * Exposes work statistics as HTTP endpoints under /statis-work/. Each handler passes its scope,
 * date-range or ranking parameters unchanged to the injected IWorkStatisticsBizService, and the
 * returned object becomes the response body. Every endpoint except dynamic is a POST whose
 * parameter object is bound from the request body; dynamic is a GET whose two arguments come from
 * request parameters. All handlers carry the same TFCacheable group, statis-work, with identical
 * cacheTime values. The controller keeps no state besides the service reference, and the endpoints
 * need no particular call order.
 */
package net.calvevan.statis.controller;

import com.we.base.common.param.ScopeDateRangeParam;
import com.we.core.web.annotation.TFCacheable;

import net.calvevan.statis.param.TermScopeDateRangeParam;
import net.calvevan.statis.param.TopScopeDateRangeParam;
import net.calvevan.statis.service.IWorkStatisticsBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 作业统计controller
 */
@Controller
@RequestMapping("/statis-work/")
public class WorkStatisController {
    
    /**
     * Field-injected by Spring and the only collaborator. No handler validates or reshapes its
     * argument, so null or absent fields in a request body reach the service exactly as bound.
     */
    @Autowired
    private IWorkStatisticsBizService workStatisticsBizService;
    
    /**
     * 作业概览统计 - 作业数，参与人数，提交率，批改率 PC端
     * 
     * @param scopeDateRangeParam，时间范围，传递时间，班级id，任课教师id，学段id，项目id
     * @return 作业统计数据，包括作业数，参与人次，提交率，批改率
     */
    @RequestMapping(value = "overview", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryDateOverview(@RequestBody ScopeDateRangeParam scopeDateRangeParam) {
        // The declared return type is Object, so the service alone decides the response shape;
        // changing what the service returns changes what clients receive.
        return workStatisticsBizService.queryDateOverview(scopeDateRangeParam);
    }
    
    /**
     * 作业日使用汇总统计 - 作业数，参与人次，提交率，批改率 app端
     * 
     * @param scopeDateRangeParam， 时间范围，传递时间，班级id，任课教师id，学段id，项目id
     * @return 作业统计数据，包括作业数，参与人次，提交率，批改率
     */
    @RequestMapping(value = "day-usage", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryDayUsage(@RequestBody ScopeDateRangeParam scopeDateRangeParam) {
        // Takes the same ScopeDateRangeParam as the overview endpoint; the two differ only in
        // which service method builds the result.
        return workStatisticsBizService.queryDayUsage(scopeDateRangeParam);
    }

    /**
     * 获取统计时间范围内，所有作业类型的使用统计
     * 
     * @param scopeDateRangeParam， 时间范围，传递时间，班级id，任课教师id，学段id，项目id
     * @return 所有作业类型的使用统计数据
     */
    @RequestMapping(value = "work-type-usage", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryWorkTypeUsage(@RequestBody ScopeDateRangeParam scopeDateRangeParam) {
        // Delegates to queryWorkTypeUsage with the same scope and date range, giving usage per
        // work type.
        return workStatisticsBizService.queryWorkTypeUsage(scopeDateRangeParam);
    }

    /**
     * 获取统计时间范围内，所有作业题目模块的使用统计
     * 
     * @param scopeDateRangeParam， 时间范围，传递时间，班级id，任课教师id，学段id，项目id
     * @return 所有作业题目模块的使用统计数据
     */
    @RequestMapping(value = "module-type-usage", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryModuleTypeUsage(@RequestBody ScopeDateRangeParam scopeDateRangeParam) {
        // Same input again, but the service groups usage by question module instead of by work
        // type.
        return workStatisticsBizService.queryModuleTypeUsage(scopeDateRangeParam);
    }

    /**
     * 作业学科使用统计，app端
     * 
     * @param scopeDateRangeParam
     * @return 学生不同学科作业使用统计
     */
    @RequestMapping(value = "student-hour-usage", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryStudentHourUsage(@RequestBody ScopeDateRangeParam scopeDateRangeParam) {
        // Passes the scope parameter straight through; any breakdown by subject or hour is
        // computed by the service.
        return workStatisticsBizService.queryStudentHourUsage(scopeDateRangeParam);
    }
    
    /**
     * 可用学期信息列表接口
     * 
     * @param scopeDateRangeParam
     * @return 返回可用学期列表
     */
    @RequestMapping(value = "aviable-term", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryTerms(@RequestBody ScopeDateRangeParam scopeDateRangeParam) {
        // The mapped path is aviable-term exactly as spelled, so renaming it changes the URL
        // existing clients call.
        return workStatisticsBizService.queryTerms(scopeDateRangeParam);
    }
    
    /**
     * 学期，学科使用统计
     * 
     * @param termScopeDateRangeParam
     * @return 返回一个学期内所有学科的使用量
     */
    @RequestMapping(value = "term-subject-usage", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryTermSubjectUsage(@RequestBody TermScopeDateRangeParam termScopeDateRangeParam) {
        // The body must match TermScopeDateRangeParam's fields rather than ScopeDateRangeParam's,
        // since Spring binds the request body to the declared type.
        return workStatisticsBizService.queryTermSubjectUsage(termScopeDateRangeParam);
    }
    
    /**
     * 作业动态数据统计
     * 
     * @param schoolId
     * @param topNumber
     */
    @RequestMapping(value = "dynamic", method = RequestMethod.GET)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryDynamic(long schoolId, int topNumber) {
        // Both arguments are primitives with no annotations. Spring binds them from request
        // parameters by name, and a missing value cannot become null for a primitive, so such a
        // request fails before reaching the service.
        return workStatisticsBizService.queryDynamic(schoolId, topNumber);
    }
    
    /**
     * 获取学生使用作业的排行榜数据
     * @param topScopeDateRangeParam
     * @return 返回学生进行作业练习的次数
     */
    @RequestMapping(value = "student-top", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryStudentTopList(@RequestBody TopScopeDateRangeParam topScopeDateRangeParam) {
        // TopScopeDateRangeParam is shared by the student, teacher and school rankings; only the
        // service method differs.
        return workStatisticsBizService.queryStudentTopList(topScopeDateRangeParam);
    }
    
    /**
     * 获取老师使用作业的排行榜数据
     * @param topScopeDateRangeParam
     * @return 返回老师使用作业的次数
     */
    @RequestMapping(value = "teacher-top", method = RequestMethod.POST)
    @ResponseBody
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object queryTeacherTopList(@RequestBody TopScopeDateRangeParam topScopeDateRangeParam) {
        // Teacher ranking; same body type and caching as the student ranking above.
        return workStatisticsBizService.queryTeacherTopList(topScopeDateRangeParam);
    }
    
    /**
     * 获取学校使用作业的排行榜数据
     * @param topScopeDateRangeParam
     * @return 返回布置作业的次数
     */
    @ResponseBody
    @RequestMapping(value = "school-top", method = RequestMethod.POST)
    @TFCacheable(groupName = "statis-work", cacheTime = { 150, 180 })
    public Object querySchoolTopList(@RequestBody TopScopeDateRangeParam topScopeDateRangeParam) {
        // The annotations are declared in a different order here, but that order does not affect
        // mapping or caching.
        return workStatisticsBizService.querySchoolTopList(topScopeDateRangeParam);
    }
    
}
