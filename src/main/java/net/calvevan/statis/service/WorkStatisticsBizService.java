/*
 * Builds usage statistics for a scoped date range by pulling raw activity records from
 * IWorkStatisticsService and merging them into one list of BaseBizEntity. The records are logins,
 * releases, release tasks, identified topics, answers, exercises and microlecture create and view
 * logs. Private collectors (getAllRecord, getStudentAllRecord, getTeacherAllRecord,
 * getSchoolWorkRecord) each call their own set of get* helpers; every helper appends to the shared
 * list and, when a DateOverviewDto is passed, adds to that dto's counters. Public query methods
 * then group the list by day, hour, module, term, subject and grade, creator or school, and
 * updateRate turns the counts into shares. queryDynamic instead merges recent activity feeds from
 * four sources and fills them in from cached user, school, class and subject data.
 */
package net.calvevan.statis.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.common.dto.DateTimeRangeDto;
import com.we.base.common.dto.GroupCountBaseDto;
import com.we.base.common.dto.SchoolTopDto;
import com.we.base.common.enums.AnswerCorrectEnum;
import com.we.base.common.enums.MatchingExercisesStateEnum;
import com.we.base.common.enums.ModuleTypeEnum;
import com.we.base.common.enums.ObjectTypeEnum;
import com.we.base.common.enums.ProductTypeEnum;
import com.we.base.common.enums.RelationModeEnum;
import com.we.base.common.enums.RelationTypeEnum;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.common.enums.TermTypeEnum;
import com.we.base.common.enums.resource.ScopeRangeEnum;
import com.we.base.common.param.ScopeDateRangeParam;
import com.we.base.common.service.ObjectIdParam;
import com.we.base.common.util.DateRangeUtil;
import com.we.base.message.dto.MessageBaseDto;
import com.we.base.message.param.MessageListParam;
import com.we.base.message.service.IMessageBaseService;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.subject.dto.SubjectDto;
import com.we.base.subject.service.ISubjectBaseService;
import com.we.base.term.dto.TermDto;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.utils.rate.RateUtil;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.dto.UserSubjectDto;
import com.we.biz.user.service.IUserSubjectService;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.web.annotation.NotValid;
import com.we.service.OrganizationCacheUtilService;
import com.we.service.UserCacheService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.entity.BaseEntity;
import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.resourcehome.dto.JUserLogDto;
import net.calvevan.resourcehome.util.GradeNameUtil;
import net.calvevan.statis.dto.DateOverviewDto;
import net.calvevan.statis.dto.DayUsage;
import net.calvevan.statis.dto.GradeUsage;
import net.calvevan.statis.dto.HourUsage;
import net.calvevan.statis.dto.ModuleTypeUsage;
import net.calvevan.statis.dto.StudentTopDto;
import net.calvevan.statis.dto.SubjectGradeUsage;
import net.calvevan.statis.dto.TeacherTopDto;
import net.calvevan.statis.dto.UsageRateDto;
import net.calvevan.statis.dto.WorkTypeUsage;
import net.calvevan.statis.entity.AnswerEntity;
import net.calvevan.statis.entity.ExerciseEntity;
import net.calvevan.statis.entity.IdentifyTopicEntity;
import net.calvevan.statis.entity.ReleaseEntity;
import net.calvevan.statis.entity.ReleaseTaskEntity;
import net.calvevan.statis.entity.UserLoginLogEntity;
import net.calvevan.statis.entity.WorkMessageDto;
import net.calvevan.statis.param.TermScopeDateRangeParam;
import net.calvevan.statis.param.TopScopeDateRangeParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service with field-injected collaborators, so instances must come from
 * the container for the fields below to be set.
 */
@Service
public class WorkStatisticsBizService implements IWorkStatisticsBizService {

    /**
     * Source of the raw records and of three of the four dynamic feeds; each get* helper queries
     * it separately, so one request can fetch the same record kind more than once.
     */
    @Autowired
    IWorkStatisticsService workStatisticsService;

    /**
     * Used only by getTeacherSubject to list a teacher's subjects.
     */
    @Autowired
    IUserSubjectService userSubjectService;

    /**
     * Resolves subject names in queryTermSubjectUsage; subjects it cannot resolve are left out of
     * that result.
     */
    @Autowired
    ISubjectBaseService subjectBaseService;

    /**
     * Supplies the WORK, FLICKER_EVALUATION and WRONG_BOOK feed for queryDynamic.
     */
    @Autowired
    IMessageBaseService messageBaseService;

    /**
     * Looks up user details, school info and official classes for the dynamic feed and the top
     * lists.
     */
    @Autowired
    UserCacheService userCacheService;

    /**
     * Resolves school names for querySchoolTopList.
     */
    @Autowired
    OrganizationCacheUtilService organizationCacheUtilService;

    /**
     * Collects work-related records only, with no logins and no identified topics, and passes null
     * as the dto so no counters change. queryModuleTypeUsage groups this list by module type,
     * which is why the microlecture helpers tag their records as RESOURCE.
     */
    private List<BaseBizEntity> getSchoolWorkRecord(ScopeDateRangeParam param) {
        List<BaseBizEntity> usersALL = new ArrayList<>();
        //发布作业
        getDateOverviewDtoFromRelease(param, null, usersALL);
        //回收作业
        getDateOverviewDtoFromReleaseTask(param, null, usersALL);
        // 学生完成作业
        getDateOverviewDtoFromReleaseTask4Student(param, usersALL);
        //自评
        getSelfReviewFromAnswer(param, usersALL);
        //题目回答
        getDateOverviewDtoFromStudentExercise(param, usersALL);
        //微课
        getDateOverviewDtoFromMicrolecture(param, null, usersALL);
        return usersALL;
    }

    /**
     * 题目回答
     * @param param
     * @param usersALL
     */
    private void getDateOverviewDtoFromStudentExercise(ScopeDateRangeParam param, List<BaseBizEntity> usersALL) {
        // Exercise records are converted with BeanTransferUtil and appended with no filtering and
        // no counters, so their module type is whatever the records carry.
        List<ExerciseEntity> exerciseEntities = workStatisticsService.queryStudentExercise(param);
        usersALL.addAll(BeanTransferUtil.toList(exerciseEntities,BaseBizEntity.class));
    }

    /**
     * Gathers every record kind into one list, and each helper updates counters on o only when o
     * is non-null: queryDateOverview passes a fresh dto and the other callers pass null. Release
     * tasks are fetched twice. One pass keeps REVIEW tasks under their original creator, and the
     * other keeps tasks at or past LEARNED credited to the student.
     */
    private List<BaseBizEntity> getAllRecord(ScopeDateRangeParam param,DateOverviewDto o) {
        List<BaseBizEntity> usersALL = new ArrayList<>();
        //登录
        getUserLoginData(param, o, usersALL,null);
        //发布作业
        getDateOverviewDtoFromRelease(param, o, usersALL);
        //回收作业
        getDateOverviewDtoFromReleaseTask(param, o, usersALL);
        //学生作业记录
        getDateOverviewDtoFromReleaseTask4Student(param, usersALL);
        //鉴定题目
        getDateOverviewDtoFromIdentifyTopic(param, o, usersALL);
        //微课
        getDateOverviewDtoFromMicrolecture(param, o, usersALL);
        //答案
        getDateOverviewDtoFromAnswer(param, o, usersALL);

        // Only a TermScopeDateRangeParam that carries a term id narrows the list by term. The
        // counters on o were already updated above from the unfiltered data, so those counters are
        // not limited to the term.
        if(param instanceof TermScopeDateRangeParam){
            TermScopeDateRangeParam termScopeDateRangeParam = (TermScopeDateRangeParam) param;

            if(!Util.isEmpty(termScopeDateRangeParam) && !Util.isEmpty(termScopeDateRangeParam.getTermId())){
                return usersALL.stream()
                        .filter(p -> !Util.isEmpty(p) && p.getTermId() == termScopeDateRangeParam.getTermId())
                        .collect(Collectors.toList());
            }

        }

        // Every other param only has null entries removed, so records from all terms remain.
        return usersALL.stream()
                .filter(p -> !Util.isEmpty(p))
                .collect(Collectors.toList());
    }

    /**
     * Student activity is made up of logins limited to the student role, identified topics,
     * answers (one record per release or exercise per creator), microlecture views by students,
     * and summer-work self-reviews. No dto is passed, so only the list is built;
     * queryStudentHourUsage and queryStudentTopList consume it.
     */
    private List<BaseBizEntity> getStudentAllRecord(ScopeDateRangeParam param) {
        List<BaseBizEntity> usersALL = new ArrayList<>();
        //登录
        getUserLoginData(param, null, usersALL,new Long(RoleTypeEnum.STUDENT.intKey()));
        //鉴定题目
        getDateOverviewDtoFromIdentifyTopic(param, null, usersALL);
        //答案
        getDateOverviewDtoFromAnswer(param, null, usersALL);
        // 微课
        getMicrolectureView(param, null, usersALL,RoleTypeEnum.STUDENT);
        //自评
        getSelfReviewFromAnswer(param, usersALL);
        return usersALL.stream()
                .filter(p -> !Util.isEmpty(p))
                .collect(Collectors.toList());
    }

    /**
     * Teacher activity is made up of logins limited to the teacher role, releases, tasks in REVIEW
     * state, microlecture creations and microlecture views by teachers. buildUserTopList ranks the
     * result by createrId.
     */
    private List<BaseBizEntity> getTeacherAllRecord(ScopeDateRangeParam param) {
        List<BaseBizEntity> usersALL = new ArrayList<>();
        //登录
        getUserLoginData(param, null, usersALL,new Long(RoleTypeEnum.TEACHER.intKey()));
        //发布作业
        getDateOverviewDtoFromRelease(param, null, usersALL);
        //回收作业
        getDateOverviewDtoFromReleaseTask(param, null, usersALL);
        //微课
        getMicrolectureBuild(param, null, usersALL);
        getMicrolectureView(param,null,usersALL,RoleTypeEnum.TEACHER);
        return usersALL.stream()
                .filter(p -> !Util.isEmpty(p))
                .collect(Collectors.toList());
    }

    @Override
    public DateOverviewDto queryDateOverview(ScopeDateRangeParam param) {

        // The dto must be created before getAllRecord runs, because the helpers fill its
        // per-source counters while loading. getDailyData then adds total distinct users and the
        // reference-day figures from the same list.
        DateOverviewDto dateOverviewDto = new DateOverviewDto();
        List<BaseBizEntity> usersALL = getAllRecord(param,dateOverviewDto);
        getDailyData(param, dateOverviewDto, usersALL);

        return dateOverviewDto;
    }

    @Override
    public List<DayUsage> queryDayUsage(ScopeDateRangeParam param) {
        // The nested grouping year → month → day counts records per calendar day. Records missing
        // any of the three values are skipped.
        List<BaseBizEntity> usersALL = getAllRecord(param,null);
        List<DayUsage> result = new ArrayList<>();
        if (!Util.isEmpty(usersALL)) {
            usersALL.stream()
                    .filter(p -> !Util.isEmpty(p.getYearValue()) && !Util.isEmpty(p.getMonthValue()) && !Util.isEmpty(p.getDayValue()))
                    .collect(Collectors.groupingBy(BaseEntity::getYearValue,
                            Collectors.groupingBy(BaseEntity::getMonthValue, Collectors.groupingBy(BaseEntity::getDayValue, Collectors.counting()))))
                    .entrySet()
                    .forEach(year -> {
                        year.getValue().entrySet().forEach(month -> {
                            month.getValue().entrySet().forEach(day -> {
                                DayUsage dayUsage = new DayUsage();
                                // Builds the day key by zero-padding month and day, so month 3 and
                                // day 7 become "-03-07" after the year. The key must match
                                // clearUpResult's yyyy-MM-dd format, or zero-filled days would sit
                                // beside real ones.
                                dayUsage.setDayTime(year.getKey() + ("-".concat(month.getKey() < 10 ? "0".concat(String.valueOf(month.getKey())) : String.valueOf(month.getKey())))
                                        .concat("-".concat(day.getKey() < 10 ? "0".concat(String.valueOf(day.getKey())) : String.valueOf(day.getKey()))));
                                dayUsage.setCountNumber(day.getValue());
                                result.add(dayUsage);
                            });
                        });
                    });
        }
        // Adds zero-count rows for the range's days that have no records, then sorts, so the
        // result has one row per day.
        clearUpResult(param, result);
        return result;
    }


    @Override
    public List<WorkTypeUsage> queryWorkTypeUsage(ScopeDateRangeParam param) {
        // Only WORK-module tasks are counted. They are then grouped by object type, which serves
        // as the work type.
        List<ReleaseTaskEntity> taskEntities = workStatisticsService.queryReleaseTaskRecord(param);
        if (Util.isEmpty(taskEntities)) {
            return Collections.EMPTY_LIST;
        }
        taskEntities = taskEntities.stream()
                .filter(p -> !Util.isEmpty(p.getModuleType()) && p.getModuleType() == ModuleTypeEnum.WORK.intKey())
                .collect(Collectors.toList());
        List<WorkTypeUsage> result = new ArrayList<>();
        taskEntities.stream().collect(Collectors.groupingBy(BaseBizEntity::getObjectType)).entrySet()
                .forEach(workTypeMap -> {
                    // Each task scores one, plus one if its state is at least LEARNED, plus one
                    // more if its state equals REVIEW. Example: a group of 3 tasks where 2 are at
                    // or past LEARNED and 1 is REVIEW scores 3 + 2 + 1 = 6.
                    long times = 0;
                    //回收完成
                    times += workTypeMap.getValue().size();
                    times += workTypeMap.getValue().stream().filter(p -> p.getState() >= MatchingExercisesStateEnum.LEARNED.intKey()).count();
                    times += workTypeMap.getValue().stream().filter(p -> p.getState() == MatchingExercisesStateEnum.REVIEW.intKey()).count();
                    // Object types with no ObjectTypeEnum constant are dropped, so their scores
                    // never enter the rate total.
                    ObjectTypeEnum objectTypeEnum = EnumUtil.get(ObjectTypeEnum.class, workTypeMap.getKey());
                    if (null != objectTypeEnum) {
                        WorkTypeUsage usage = new WorkTypeUsage();
                        usage.setWorkType(workTypeMap.getKey());
                        usage.setWorkTypeName(objectTypeEnum.value());
                        usage.setCountNumber(times);
                        result.add(usage);
                    }
                });
        return updateRate(result);
    }


    @Override
    public List<ModuleTypeUsage> queryModuleTypeUsage(ScopeDateRangeParam param) {
        // Records with no module type, or one that is not positive, are ignored. Counts per module
        // type become rows, and updateRate removes the null rows from buildModuleTypeUsage before
        // computing shares.
        List<BaseBizEntity> usersALL = getSchoolWorkRecord(param);
        List<ModuleTypeUsage> result = usersALL.parallelStream()
                .filter(p -> !Util.isEmpty(p.getModuleType()) && p.getModuleType() > 0)
                .collect(Collectors.groupingBy(BaseBizEntity::getModuleType, Collectors.counting()))
                .entrySet().stream()
                .map(m -> buildModuleTypeUsage(m))
                .collect(Collectors.toList());
        return updateRate(result);
    }

    /**
     * Maps a module type and its count to a labelled row. RESOURCE gets the fixed label 微课 instead
     * of its enum value, the four other listed types use their enum value, and any other type
     * yields null.
     */
    private ModuleTypeUsage buildModuleTypeUsage(Map.Entry<Integer, Long> entry) {
        ModuleTypeEnum moduleTypeEnum = EnumUtil.get(ModuleTypeEnum.class, entry.getKey().intValue());
        switch (moduleTypeEnum) {
            case RESOURCE:
                return new ModuleTypeUsage(entry.getKey(), "微课", entry.getValue());
            case WORK:
                return new ModuleTypeUsage(entry.getKey(), ModuleTypeEnum.WORK.value(), entry.getValue());
            case FLICKER_EVALUATION:
                return new ModuleTypeUsage(entry.getKey(), ModuleTypeEnum.FLICKER_EVALUATION.value(), entry.getValue());
            case WRONG_BOOK:
                return new ModuleTypeUsage(entry.getKey(), ModuleTypeEnum.WRONG_BOOK.value(), entry.getValue());
            case SMALL_EXERCISES:
                return new ModuleTypeUsage(entry.getKey(), ModuleTypeEnum.SMALL_EXERCISES.value(), entry.getValue());
            default:
                return null;
        }
    }

    @Override
    public List<HourUsage> queryStudentHourUsage(ScopeDateRangeParam param) {
        // Counts student records by hour of day and always returns 24 rows, hours 0 to 23, with 0
        // for hours that have no records. Example: records at hours 8, 8 and 20 give 2 at hour 8,
        // 1 at hour 20 and 0 elsewhere.
        List<BaseBizEntity> list = getStudentAllRecord(param);
        Map<Integer,Long> hourMap = Util.isEmpty(list) ? new HashMap<>() : list.stream()
                .filter(p -> !Util.isEmpty(p.getHourValue()))
                .collect(Collectors.groupingBy(BaseEntity::getHourValue, Collectors.counting()));
        List<HourUsage> result = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            result.add(new HourUsage(i, hourMap.getOrDefault(i, 0L)));
        }
        return result;
    }

    @Override
    public List<TermDto> queryTerms(ScopeDateRangeParam param) {
        // Distinct term ids from all records become TermDto entries named from TermTypeEnum, in
        // first-seen order. Ids with no enum constant are skipped.
        List<BaseBizEntity> list = getAllRecord(param, null);
        List<TermDto> result = new ArrayList<>();
        if (!Util.isEmpty(list)) {
            list.stream().filter(p -> !Util.isEmpty(p.getTermId())).map(p -> p.getTermId()).distinct()
                    .forEach(p -> {
                        TermTypeEnum termEnum = EnumUtil.get(TermTypeEnum.class, p.intValue());
                        if (!Util.isEmpty(termEnum)) {
                            TermDto termDto = new TermDto();
                            termDto.setId(p);
                            termDto.setName(termEnum.getName());
                            result.add(termDto);
                        }
                    });
        }
        return result;
    }

    @Override
    public List<SubjectGradeUsage> queryTermSubjectUsage(TermScopeDateRangeParam param) {
        // Goes through getAllRecord, so the term filter applies. Records need positive subject and
        // grade ids and are grouped subject → grade → count.
        List<BaseBizEntity> list = getAllRecord(param, null);
        List<SubjectGradeUsage> result = new ArrayList<>();
        if (!Util.isEmpty(list)) {
            list.stream()
                    .filter(p -> !Util.isEmpty(p.getSubjectId()) && !Util.isEmpty(p.getGradeId()) && p.getSubjectId() > 0 && p.getGradeId() > 0)
                    .collect(Collectors.groupingBy(BaseBizEntity::getSubjectId, Collectors.groupingBy(BaseBizEntity::getGradeId, Collectors.counting())))
                    .entrySet()
                    .forEach(subjectMap -> {
                        // A subject the subject service cannot resolve is skipped together with
                        // all its grades.
                        SubjectDto subjectDto = subjectBaseService.get(subjectMap.getKey());
                        if (!Util.isEmpty(subjectDto)) {
                            List<GradeUsage> gradeUsageList = new ArrayList<>();
                            subjectMap.getValue().entrySet().forEach(gradeMap -> {
                                GradeUsage gradeUsage = new GradeUsage();
                                gradeUsage.setGradeId(gradeMap.getKey());
                                gradeUsage.setGradeName(GradeNameUtil.getName(gradeUsage.getGradeId()));
                                gradeUsage.setCountNumber(gradeMap.getValue());
                                gradeUsageList.add(gradeUsage);
                            });
                            //更新年级的使用比例
                            updateRate(gradeUsageList);
                            //生成学科数据
                            SubjectGradeUsage usage = new SubjectGradeUsage();
                            // updateRate's return value is ignored above, but it sets rates on the
                            // same GradeUsage objects, so each grade's rate is its share within
                            // this subject only.
                            usage.setId(subjectMap.getKey());
                            usage.setName(subjectDto.getName());
                            usage.setGradeUsageList(gradeUsageList);
                            // The subject total is the sum of its grade counts. Grades with 4 and
                            // 6 records give a total of 10, and fractions 0.4 and 0.6 go to
                            // RateUtil.
                            usage.setTotalCountNumber(gradeUsageList.stream().collect(Collectors.summingLong(GroupCountBaseDto::getCountNumber)));
                            result.add(usage);
                        }
                    });
        }
        return result;
    }

    @Override
    public List<DynamicDto> queryDynamic(long schoolId, int topNumber) {

        // A school id of 0 is rejected with a business exception, and a topNumber of 0 falls back
        // to 30.
        if (schoolId == 0) throw ExceptionUtil.bEx("请指定学校id");

        topNumber = 0 == topNumber ? 30 : topNumber;

        // filled from a parallel stream, so access must be synchronized
        List<DynamicDto> list = Collections.synchronizedList(new ArrayList<>());
        final int finalTopNumber = topNumber;
        // The four sources are queried in parallel and each may return up to topNumber items, so
        // the merged list can hold up to four times topNumber before trimming.
        Arrays.asList(ModuleTypeEnum.WORK, ModuleTypeEnum.RESOURCE, ModuleTypeEnum.SMALL_EXERCISES, ModuleTypeEnum.READING)
                .parallelStream()
                .forEach(moduleTypeEnum -> {
                    switch (moduleTypeEnum) {
                        case RESOURCE:
                            list.addAll(queryDynamicFromMicroLecture(schoolId, finalTopNumber));
                            break;
                        case WORK:
                            list.addAll(queryDynamicFromWorkType(schoolId, finalTopNumber));
                            break;
                        case SMALL_EXERCISES:
                            list.addAll(queryDynamicFromExercise(schoolId, finalTopNumber));
                            break;
                        case READING:
                            list.addAll(queryDynamicFromSummerWorkAutoView(schoolId, finalTopNumber));
                            break;
                        default:
                            break;
                    }
                });
        // Entries without a positive user id are dropped, the rest are ordered by creation time
        // with the newest first and cut to topNumber. User data is looked up only for the entries
        // that remain.
        return fillUserInfo(list.stream()
                .filter(p -> !Util.isEmpty(p) && !Util.isEmpty(p.getUserId()) && p.getUserId() > 0)
                .sorted(Comparator.comparing(DynamicDto::getCreateTime, Comparator.nullsLast(Date::compareTo)).reversed())
                .limit(topNumber)
                .collect(Collectors.toList()));
    }

    /**
     * Fills the READING slot of queryDynamic; the query itself is done by IWorkStatisticsService.
     */
    private List<DynamicDto> queryDynamicFromSummerWorkAutoView(long schoolId, int topNumber) {
        return workStatisticsService.queryDynamicFromSummerWorkAutoView(schoolId, topNumber);
    }


    /**
     * 补充user信息
     *
     * @param collect
     */
    private List<DynamicDto> fillUserInfo(List<DynamicDto> collect) {
        // Changes each DynamicDto in place and returns the same list. Avatar and full name come
        // from the user cache, and school name from the school info, each only when found. A
        // positive role id then adds the official class for students or up to two subject names
        // for teachers; other roles get neither.
        for (DynamicDto dynamicDto : collect) {
            long userId = dynamicDto.getUserId();
            // Entries with user id 0 are left without user data.
            if (0 == userId) continue;
            UserDetailDto userDetailDto = userCacheService.getUserDetailDto(userId);
            SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(userId);
            if (!Util.isEmpty(userDetailDto)) {
                dynamicDto.setUserAvatar(userDetailDto.getAvatar());
                dynamicDto.setUserFullName(userDetailDto.getFullName());
            }
            if (!Util.isEmpty(schoolInfoDto)) {
                dynamicDto.setSchoolName(schoolInfoDto.getName());
            }


            if (!Util.isEmpty(dynamicDto.getRoleId()) && dynamicDto.getRoleId() > 0) {
                RoleTypeEnum roleTypeEnum = EnumUtil.get(RoleTypeEnum.class, dynamicDto.getRoleId().intValue());
                if (RoleTypeEnum.STUDENT.equals(roleTypeEnum)) {
                    ClassDto classDto = userCacheService.getUserOfficialClass(userId);
                    dynamicDto.setClassName(Util.isEmpty(classDto) ? "" : classDto.getName());
                } else if (RoleTypeEnum.TEACHER.equals(roleTypeEnum)) {
                    dynamicDto.setSubjectName(getTeacherSubject(userId));
                }

            }

        }
        return collect;
    }

    private List<DynamicDto> queryDynamicFromExercise(long schoolId, int topNumber) {
        return workStatisticsService.queryDynamicFromExercise(schoolId, topNumber);
    }

    private List<DynamicDto> queryDynamicFromMicroLecture(long schoolId, int topNumber) {
        return workStatisticsService.queryDynamicFromMicroLecture(schoolId, topNumber);
    }

    private List<DynamicDto> queryDynamicFromWorkType(long schoolId, int topNumber) {
        // Work dynamics come from the message service instead of IWorkStatisticsService. The
        // request asks for the school's messages from the WORK, FLICKER_EVALUATION and WRONG_BOOK
        // modules, using a Page built from topNumber.
        MessageListParam listParam = new MessageListParam();
        listParam.setOrganizationId(schoolId);
        listParam.setModuleTypes(Arrays.asList(new Long(ModuleTypeEnum.WORK.intKey()),
                new Long(ModuleTypeEnum.FLICKER_EVALUATION.intKey()),
                new Long(ModuleTypeEnum.WRONG_BOOK.intKey())));
        Page<MessageBaseDto> page = messageBaseService.list4scope(listParam, new Page(topNumber));
        return convertDynamicDto(page);
    }

    private List<DynamicDto> convertDynamicDto(Page<MessageBaseDto> page) {
        // An empty page or list yields Collections.EMPTY_LIST, which callers only read or addAll
        // from.
        if (Util.isEmpty(page) || Util.isEmpty(page.getList())) return Collections.EMPTY_LIST;
        List<DynamicDto> result = new ArrayList<>();
        DynamicDto dynamicDto = null;
        RoleTypeEnum roleTypeEnum = null;
        WorkMessageDto messageDto = null;
        Long userId = null;
        for (MessageBaseDto messageBaseDto : page.getList()) {
            dynamicDto = new DynamicDto();
            dynamicDto.setCreateTime(messageBaseDto.getCreateTime());
            if (!Util.isEmpty(messageBaseDto.getContent())) {
                // Message content is JSON for WorkMessageDto. The sender role id arrives as a
                // string and is parsed twice, to int for the role name and to long for roleId, so
                // a non-numeric value throws NumberFormatException.
                messageDto = JsonUtil.fromJson(messageBaseDto.getContent(), WorkMessageDto.class);
                if (!Util.isEmpty(messageDto.getSenderRoleId())) {
                    roleTypeEnum = EnumUtil.get(RoleTypeEnum.class, Integer.parseInt(messageDto.getSenderRoleId()));
                    dynamicDto.setRoleName(null == roleTypeEnum ? "" : roleTypeEnum.value());
                    dynamicDto.setRoleId(Long.parseLong(messageDto.getSenderRoleId()));
                }
                // The operation text is the template followed by the description in title marks,
                // so template T and describe D give T《D》.
                dynamicDto.setOperateDesc(messageDto.getTemplate().concat("《").concat(messageDto.getDescribe()).concat("》"));
            }
            // A sender id that is null or not positive leaves userId unset, and queryDynamic later
            // drops such entries.
            userId = messageBaseDto.getSendId();
            if (!Util.isEmpty(userId) && userId > 0) {
                dynamicDto.setUserId(userId);
            }
            result.add(dynamicDto);
        }
        return result;
    }

    @Override
    public List<StudentTopDto> queryStudentTopList(TopScopeDateRangeParam param) {
        // Ranks students by how many of the student records carry them as creator. Finished tasks
        // count here because their createrId was set to the student.
        List<BaseBizEntity> list = getStudentAllRecord(param);
        return buildUserTopList(param.getScopeType(), param.getTopNumber(), list, RoleTypeEnum.STUDENT);
    }

    @Override
    public List<TeacherTopDto> queryTeacherTopList(TopScopeDateRangeParam param) {
        // Ranks teachers by the same creator count over the teacher records.
        List<BaseBizEntity> list = getTeacherAllRecord(param);
        return buildUserTopList(param.getScopeType(), param.getTopNumber(), list, RoleTypeEnum.TEACHER);
    }

    @Override
    public List<SchoolTopDto> querySchoolTopList(TopScopeDateRangeParam param) {
        // Counts all records per positive school id, sorts in descending order and keeps topNumber
        // schools before any name lookup. Schools the organization cache cannot resolve are
        // dropped after that cut, so fewer than topNumber rows can come back.
        List<BaseBizEntity> list = getAllRecord(param, null);
        List<SchoolTopDto> result = new ArrayList<>();
        list.stream()
                .filter(p -> !Util.isEmpty(p.getSchoolId()) && p.getSchoolId() > 0)
                .collect(Collectors.groupingBy(BaseEntity::getSchoolId, Collectors.counting()))
                .entrySet()
                .stream()
                .sorted(Comparator.comparing(p -> p.getValue(), Comparator.reverseOrder()))
                .limit(param.getTopNumber())
                .forEach(p -> {
                    long schoolId = p.getKey();
                    OrganizationDto organizationDto = organizationCacheUtilService.getOrganizationDto(schoolId);
                    if (!Util.isEmpty(organizationDto)) {
                        SchoolTopDto schoolTopDto = new SchoolTopDto();
                        schoolTopDto.setSchoolId(schoolId);
                        schoolTopDto.setSchoolName(organizationDto.getName());
                        schoolTopDto.setCountNumber(p.getValue());
                        result.add(schoolTopDto);
                    }
                });
        return result;
    }

    /**
     * Ranks users by how many records name them as creator, highest first, and cuts to topNumber
     * before the lookups. Users missing from the user cache are skipped after the cut. The raw
     * list holds StudentTopDto or TeacherTopDto depending on roleTypeEnum.
     */
    private List buildUserTopList(int scopeType, long topNumber, List<BaseBizEntity> list, RoleTypeEnum roleTypeEnum) {
        ScopeRangeEnum scopeRangeEnum = EnumUtil.get(ScopeRangeEnum.class, scopeType);
        // Scope decides the extra column. Under SCHOOL scope students show their official class
        // and teachers show no school; under any other scope both show the school name.
        boolean isSchool = scopeRangeEnum.equals(ScopeRangeEnum.SCHOOL);
        boolean isStudent = roleTypeEnum.equals(RoleTypeEnum.STUDENT);

        List result = new ArrayList();
        list.stream()
                .filter(p -> !Util.isEmpty(p.getCreaterId()) && p.getCreaterId() > 0)
                .collect(Collectors.groupingBy(BaseBizEntity::getCreaterId, Collectors.counting()))
                .entrySet()
                .stream()
                .sorted(Comparator.comparing(p -> p.getValue(), Comparator.reverseOrder()))
                .limit(topNumber)
                .forEach(p -> {
                    long userId = p.getKey();
                    UserDetailDto userDetailDto = userCacheService.getUserDetailDto(userId);
                    if (!Util.isEmpty(userDetailDto)) {
                        if (isStudent) {
                            StudentTopDto userTopDto = new StudentTopDto();
                            userTopDto.setUserId(userId);
                            userTopDto.setCountNumber(p.getValue());
                            userTopDto.setFullName(userDetailDto.getFullName());
                            userTopDto.setAvatar(userDetailDto.getAvatar());
                            if (isSchool) {
                                ClassDto classDto = userCacheService.getUserOfficialClass(userId);
                                userTopDto.setClassName(Util.isEmpty(classDto) ? "" : classDto.getName());
                            } else {
                                SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(userId);
                                userTopDto.setSchoolName(Util.isEmpty(schoolInfoDto) ? "" : schoolInfoDto.getName());
                            }
                            result.add(userTopDto);
                        } else {
                            TeacherTopDto teacherTopDto = new TeacherTopDto();
                            teacherTopDto.setUserId(userId);
                            teacherTopDto.setCountNumber(p.getValue());
                            teacherTopDto.setAvatar(userDetailDto.getAvatar());
                            teacherTopDto.setFullName(userDetailDto.getFullName());
                            if (!isSchool) {
                                SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(userId);
                                teacherTopDto.setSchoolName(Util.isEmpty(schoolInfoDto) ? "" : schoolInfoDto.getName());
                            }
                            // Teachers always get up to two subject names, whatever the scope.
                            teacherTopDto.setSubjectName(getTeacherSubject(userId));
                            result.add(teacherTopDto);
                        }

                    }
                });
        return result;
    }

    private void getDailyData(ScopeDateRangeParam param, DateOverviewDto dateOverviewDto, List<BaseBizEntity> usersALL) {
        // Nothing is set for an empty list. Total users are the distinct positive creator ids
        // across all records.
        if (Util.isEmpty(usersALL)) return;
        //获取总用户数
        dateOverviewDto.setTotalNumberUsers(usersALL.stream().map(BaseBizEntity::getCreaterId).filter(p -> !Util.isEmpty(p) && p > 0).distinct().count());
        //获取昨日的数据
        DateTimeRangeDto timeRangeDto = DateRangeUtil.getDateRange(param, true);
        //如果结束时间是今天，则查询的是昨天
        Date yesterday = DateUtil.parse2Calendar(timeRangeDto.getEndTime(), "yyyy-MM-dd").getTime();
        // The reference day starts as the range end date. If that date lies after now it becomes
        // the day before now, and if DateUtil.daysBetween reports zero days between it and now it
        // moves back one day. Any other end date is used as is.
        Date currentday = Calendar.getInstance().getTime();
        if (yesterday.after(currentday)) {
            yesterday = DateUtil.addDay(currentday, -1);
        } else if (DateUtil.daysBetween(yesterday, currentday) == 0) {
            yesterday = DateUtil.addDay(yesterday, -1);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yesterdayFormat = simpleDateFormat.format(yesterday);
        // before is midnight at the start of the reference day and marks which activity counts as
        // earlier.
        Date before = DateTimeUtil.string2DateTime(yesterdayFormat.concat(" 00:00:00"), "yyyy-MM-dd HH:mm:ss").toDate();

        // Records are matched to the reference day by their formatted date string. dailyTimeUsers
        // is the raw count of those records, not a count of distinct users.
        List<BaseBizEntity> yesterdayUserAll = usersALL.stream()
                .filter(p -> !Util.isEmpty(p.getCreateTime()) && yesterdayFormat.equals(simpleDateFormat.format(p.getCreateTime())))
                .collect(Collectors.toList());
        // Creators with records before that midnight within the loaded list. A reference-day
        // creator missing from this list counts as new: creators A and B active that day, with A
        // also active earlier, give 1 new user.
        List<Long> yesterdayBeforeUsers = usersALL.stream()
                .filter(p -> !Util.isEmpty(p.getCreateTime()) && p.getCreateTime().before(before))
                .map(p -> p.getCreaterId())
                .distinct()
                .collect(Collectors.toList());
        List<Long> yesterdayUsers = yesterdayUserAll.stream()
                .map(p -> p.getCreaterId())
                .distinct()
                .collect(Collectors.toList());
        //获取日活跃数
        dateOverviewDto.setDailyTimeUsers(yesterdayUserAll.size());
        //日新增用户量
        dateOverviewDto.setDailyNumberUsers(yesterdayUsers.stream().filter(p -> !yesterdayBeforeUsers.contains(p)).count());
    }

    /**
     * 获取用户登录的数据
     *
     * @param param
     * @param dateOverviewDto
     * @param usersALL
     */
    private void getUserLoginData(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto,
                                  List<BaseBizEntity> usersALL, @NotValid Long roleId) {
        // A null roleId is passed through to the query; the student and teacher collectors use it
        // to limit logins to their role. When a dto is given, each login adds one to
        // totalTimeUsers.
        List<UserLoginLogEntity> loginLogEntities = workStatisticsService.queryLoginRecord(param,roleId);
        if (Util.isEmpty(loginLogEntities)) return;
        usersALL.addAll(BeanTransferUtil.toList(loginLogEntities, BaseBizEntity.class));
        if (!Util.isEmpty(dateOverviewDto)) {
            dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + loginLogEntities.size());
        }
    }


    private void getDateOverviewDtoFromRelease(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto, List<BaseBizEntity> usersALL) {
        // Every release adds to totalTimeUsers. releaseNumberWork is set, not added to, with the
        // number of releases whose module type is WORK.
        List<ReleaseEntity> releaseEntities = workStatisticsService.queryReleaseRecord(param);
        if (Util.isEmpty(releaseEntities)) return;
        usersALL.addAll(BeanTransferUtil.toList(releaseEntities, BaseBizEntity.class));

        if (!Util.isEmpty(dateOverviewDto)) {
            //发布数量
            dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + releaseEntities.size());
            //发布的作业数量
            dateOverviewDto.setReleasaNumberWork(releaseEntities.stream()
                    .filter(p -> !Util.isEmpty(p.getModuleType()) && p.getModuleType() == ModuleTypeEnum.WORK.intKey()).count());
        }

    }


    private void getDateOverviewDtoFromReleaseTask(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto, List<BaseBizEntity> usersALL) {
        List<ReleaseTaskEntity> taskEntities = workStatisticsService.queryReleaseTaskRecord(param);
        if (Util.isEmpty(taskEntities)) return;
        // Only tasks in REVIEW state are kept, and the same kept tasks drive the list,
        // reviewNumberWork and totalTimeUsers.
        taskEntities = taskEntities.stream()
                .filter(p -> p.getState() == MatchingExercisesStateEnum.REVIEW.intKey())
                .collect(Collectors.toList());
        usersALL.addAll(BeanTransferUtil.toList(taskEntities, BaseBizEntity.class));
        if (!Util.isEmpty(dateOverviewDto)) {
            //批改作业数量
            dateOverviewDto.setReviewNumberWork(dateOverviewDto.getReviewNumberWork() + taskEntities.size());
            dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + taskEntities.size());
        }

    }

    private void getDateOverviewDtoFromReleaseTask4Student(ScopeDateRangeParam param, List<BaseBizEntity> usersALL) {
        List<ReleaseTaskEntity> taskEntities = workStatisticsService.queryReleaseTaskRecord(param);
        if (Util.isEmpty(taskEntities)) return;
        // Keeps tasks at or past LEARNED state. It then overwrites createrId with the task's
        // userId, so creator-based grouping (total users, daily new users, top lists) credits the
        // student who did the task.
        taskEntities = taskEntities.stream()
                .filter(p -> p.getState() >= MatchingExercisesStateEnum.LEARNED.intKey())
                .collect(Collectors.toList());
        taskEntities.forEach(p -> p.setCreaterId(p.getUserId()));
        usersALL.addAll(BeanTransferUtil.toList(taskEntities, BaseBizEntity.class));
    }


    private void getDateOverviewDtoFromIdentifyTopic(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto, List<BaseBizEntity> usersALL) {
        // totalNumberIdentify is set to the number of identified topics, and the same number is
        // added to totalTimeUsers.
        List<IdentifyTopicEntity> identifyTopicEntities = workStatisticsService.queryIdentifyTopicRecord(param);
        if (Util.isEmpty(identifyTopicEntities)) return;
        usersALL.addAll(BeanTransferUtil.toList(identifyTopicEntities, BaseBizEntity.class));
        if (!Util.isEmpty(dateOverviewDto)) {
            dateOverviewDto.setTotalNumberIdentify(identifyTopicEntities.size());
            dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + identifyTopicEntities.size());
        }

    }

    /**
     * @param param
     * @param dateOverviewDto
     * @param usersALL
     * @param roleTypeEnum    (如果为空则查询总量)
     */
    private void getMicrolectureView(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto,
                                     List<BaseBizEntity> usersALL, @NotValid RoleTypeEnum roleTypeEnum) {
        // With a role given, only logs whose roleId matches it are kept, and logs without a roleId
        // are dropped; without a role every view counts. viewNumberMicrolecture is set, not added
        // to.
        List<JUserLogDto> viewRecord = workStatisticsService.queryMicrolectureViewRecord(param);
        List<BaseBizEntity> append = new ArrayList<>();
        if (!Util.isEmpty(viewRecord)) {
            if (!Util.isEmpty(roleTypeEnum)) {
                viewRecord = viewRecord.stream()

                        .filter(p -> !Util.isEmpty(p.getRoleId()))
                        .filter(p -> roleTypeEnum.intKey() == p.getRoleId().intValue())
                        .collect(Collectors.toList());
            }
            append.addAll(BeanTransferUtil.toList(viewRecord, BaseBizEntity.class));
            if (!Util.isEmpty(dateOverviewDto)) {
                dateOverviewDto.setViewNumberMicrolecture(viewRecord.size());
                dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + viewRecord.size());
            }

        }
        // Each kept view is tagged RESOURCE so that module grouping counts it as microlecture
        // usage.
        append.forEach(p -> p.setModuleType(ModuleTypeEnum.RESOURCE.intKey()));
        usersALL.addAll(append);
    }

    private void getMicrolectureBuild(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto, List<BaseBizEntity> usersALL) {
        // Creation logs are tagged RESOURCE like views. createNumberMicrolecture is set to their
        // count, and the count is added to totalTimeUsers.
        List<JUserLogDto> createRecord = workStatisticsService.queryMicrolectureCreateRecord(param);
        List<BaseBizEntity> append = new ArrayList<>();
        if (!Util.isEmpty(createRecord)) {
            append.addAll(BeanTransferUtil.toList(createRecord, BaseBizEntity.class));
            if (!Util.isEmpty(dateOverviewDto)) {
                dateOverviewDto.setCreateNumberMicrolecture(createRecord.size());
                dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + createRecord.size());
            }

            append.forEach(p -> p.setModuleType(ModuleTypeEnum.RESOURCE.intKey()));
            usersALL.addAll(append);
        }
    }

    private void getDateOverviewDtoFromMicrolecture(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto, List<BaseBizEntity> usersALL) {
        // Creations run first, then all views with no role filter; both update the same dto
        // counters.
        getMicrolectureBuild(param, dateOverviewDto, usersALL);
        getMicrolectureView(param, dateOverviewDto, usersALL,null);

    }

    /**
     * 自评
     *
     * @param param
     * @param usersALL
     */
    private void getSelfReviewFromAnswer(ScopeDateRangeParam param, List usersALL) {
        // Keeps summer-work answers whose correct value is above DEFAULT and appends the
        // AnswerEntity objects as they are, without BeanTransferUtil, which the raw List parameter
        // allows.
        List<AnswerEntity> answerEntities = workStatisticsService.queryAnswerRecord(param);
        if (Util.isEmpty(answerEntities)) return;
        answerEntities = answerEntities.stream()
                .filter(p -> !Util.isEmpty(p.getObjectType()))
                .filter(p -> p.getObjectType() == ObjectTypeEnum.SUMMER_WORK.intKey())
                .filter(p -> p.getCorrect() > AnswerCorrectEnum.DEFAULT.intKey())
                .collect(Collectors.toList());
        if (!Util.isEmpty(answerEntities)) {
            usersALL.addAll(answerEntities);
        }
    }

    private void getDateOverviewDtoFromAnswer(ScopeDateRangeParam param, @NotValid DateOverviewDto dateOverviewDto, List usersALL) {
        // Answers feed three things: the counters when a dto is given, one record per release and
        // creator, and one record per standalone exercise and creator.
        List<AnswerEntity> answerEntities = workStatisticsService.queryAnswerRecord(param);
        if (Util.isEmpty(answerEntities)) return;
        if (!Util.isEmpty(dateOverviewDto)) {
            // selfReviewNumberWork uses the same filter as getSelfReviewFromAnswer, so both agree
            // on which answers are self-reviews.
            dateOverviewDto.setSelfReviewNumberWork(answerEntities.stream()
                    .filter(p -> !Util.isEmpty(p.getObjectType()))
                    .filter(p -> p.getObjectType() == ObjectTypeEnum.SUMMER_WORK.intKey())
                    .filter(p -> p.getCorrect() > AnswerCorrectEnum.DEFAULT.intKey())
                    .count());

            // finishNumberWork adds, for each release, the number of distinct creators with
            // WORK-module answers, so releases answered by 3 and 2 students add 5.
            answerEntities.stream()
                    .filter(p -> !Util.isEmpty(p.getModuleType()))
                    .filter(p -> p.getModuleType() == ModuleTypeEnum.WORK.intKey())
                    .collect(Collectors.groupingBy(AnswerEntity::getReleaseId, Collectors.groupingBy(BaseBizEntity::getCreaterId)))
                    .entrySet()
                    .stream()
                    .forEach(release -> {
                        dateOverviewDto.setFinishNumberWork(dateOverviewDto.getFinishNumberWork() + release.getValue().size());
                    });
        }
        //作业数量
        answerEntities.stream()
                .filter(p -> !Util.isEmpty(p.getReleaseId()) && p.getReleaseId() > 0)
                .collect(Collectors.groupingBy(AnswerEntity::getReleaseId, Collectors.groupingBy(BaseBizEntity::getCreaterId)))
                .entrySet()
                .stream()
                .forEach(release -> {
                    // Only the first answer of each creator on a release enters usersALL. A
                    // student with 5 answers on one release therefore adds one record and one to
                    // totalTimeUsers, while all 5 are checked against RIFGHT for
                    // totalNumberWrongs.
                    release.getValue().entrySet().forEach(answer -> {
                        usersALL.add(answer.getValue().get(0));
                        if (!Util.isEmpty(dateOverviewDto)) {
                            dateOverviewDto.setTotalTimeUsers(dateOverviewDto.getTotalTimeUsers() + 1);
                            dateOverviewDto.setTotalNumberWrongs(dateOverviewDto.getTotalNumberWrongs() + answer.getValue().stream()
                                    .filter(l -> l.getCorrect() > AnswerCorrectEnum.RIFGHT.intKey())
                                    .count());
                        }
                    });
                });

        //小练习数量
        answerEntities.stream()
                .filter(p -> (Util.isEmpty(p.getReleaseId()) || p.getReleaseId() == 0) && p.getExerciseId() > 0)
                .collect(Collectors.groupingBy(AnswerEntity::getExerciseId, Collectors.groupingBy(BaseBizEntity::getCreaterId)))
                .entrySet()
                .stream()
                .forEach(exercise -> {
                    exercise.getValue().entrySet().forEach(answer -> {
                        usersALL.add(answer.getValue().get(0));
                        if (!Util.isEmpty(dateOverviewDto)) {
                            dateOverviewDto.setTotalNumberWrongs(dateOverviewDto.getTotalNumberWrongs() + answer.getValue().stream()
                                    .filter(l -> l.getCorrect() > AnswerCorrectEnum.DEFAULT.intKey())
                                    .count());
                        }
                    });
                });
    }

    /**
     * 没有查询到的天数设置默认值
     *
     * @param param
     * @param result
     */
    private void clearUpResult(ScopeDateRangeParam param, List<DayUsage> result) {
        // Lists each day from the range begin up to its end as judged by DateUtil.daysBetween,
        // formatted yyyy-MM-dd like queryDayUsage's keys, and adds zero-count rows for days not
        // yet present. Sorting by the string works because the zero-padded format sorts in
        // calendar order.
        DateTimeRangeDto dateTimeRangeDto = DateRangeUtil.getDateRange(param, true);
        Date beginTime = DateUtil.parse2Calendar(dateTimeRangeDto.getBeginTime(), "yyyy-MM-dd").getTime();
        Date endTime = DateUtil.parse2Calendar(dateTimeRangeDto.getEndTime(), "yyyy-MM-dd").getTime();
        List<String> days = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        while (DateUtil.daysBetween(beginTime, endTime) <= 0) {
            days.add(simpleDateFormat.format(beginTime));
            beginTime = DateUtil.addDay(beginTime, 1);
        }
        List<String> existDays = result.stream().map(p -> p.getDayTime()).collect(Collectors.toList());

        days.stream().filter(p -> !existDays.contains(p))
                .forEach(dayTime -> {
                    DayUsage dayUsage = new DayUsage();
                    dayUsage.setCountNumber(0L);
                    dayUsage.setDayTime(dayTime);
                    result.add(dayUsage);
                });
        result.sort(Comparator.comparing(DayUsage::getDayTime));
    }

    /**
     * Copies the non-null items into a new list and sets each item's rate from count divided by
     * total through RateUtil. The items are the same objects as in the input, so the input sees
     * the rates too: counts 3 and 1 give fractions 0.75 and 0.25. An empty or null list is
     * returned unchanged.
     */
    private <T extends UsageRateDto> List<T> updateRate(List<T> list) {
        if (Util.isEmpty(list)) return list;
        list = list.stream().filter(p -> !Util.isEmpty(p)).collect(Collectors.toList());
        //更新比例
        long totalNumber = list.stream().collect(Collectors.summingLong(GroupCountBaseDto::getCountNumber));
        list.forEach(p -> p.setRate(RateUtil.getHundred2UnitRate(1.0 * p.getCountNumber() / totalNumber)));
        return list;
    }

    /**
     * Returns up to two subject names from the user's positive USER_SUBJECT relations, joined with
     * a comma, or an empty string for user 0 or when no relations exist.
     */
    private String getTeacherSubject(long userId) {
        if (0 == userId) return "";
        List<UserSubjectDto> list = userSubjectService.list(new ObjectIdParam(userId, RelationTypeEnum.USER.intKey(),
                RelationModeEnum.POSITIVE.intKey(),
                ProductTypeEnum.USER_SUBJECT.intKey()));
        return Util.isEmpty(list) ? "" :
                list.stream()
                        .map(p -> p.getSubjectName())
                        .limit(2L)
                        .collect(Collectors.joining(","));
    }
}
