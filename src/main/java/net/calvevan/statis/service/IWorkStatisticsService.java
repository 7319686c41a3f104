/*
 * Declares the statistics queries over teaching activity. Most take a ScopeDateRangeParam and
 * return records for logins, homework releases and release tasks, answers, micro-lecture uploads
 * and views, teacher grading, and student exercises. The login query also takes a role id. Three
 * feed queries instead take a school id and a topNumber count and return the latest DynamicDto
 * entries for exercises, micro-lectures and holiday homework.
 */
package net.calvevan.statis.service;

import com.we.base.common.param.ScopeDateRangeParam;

import java.util.List;

import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.resourcehome.dto.JUserLogDto;
import net.calvevan.statis.entity.AnswerEntity;
import net.calvevan.statis.entity.ExerciseEntity;
import net.calvevan.statis.entity.IdentifyTopicEntity;
import net.calvevan.statis.entity.ReleaseEntity;
import net.calvevan.statis.entity.ReleaseTaskEntity;
import net.calvevan.statis.entity.UserLoginLogEntity;

/**
 * Date-range queries return entity lists, except the two micro-lecture queries, which return
 * JUserLogDto. The school and topNumber feed queries all return DynamicDto lists.
 */
public interface IWorkStatisticsService {

    //用户登录记录
    List<UserLoginLogEntity> queryLoginRecord(ScopeDateRangeParam param, Long roleId);

    //老师发布作业
    List<ReleaseEntity> queryReleaseRecord(ScopeDateRangeParam param);

    //老师布置发布任务作业
    List<ReleaseTaskEntity> queryReleaseTaskRecord(ScopeDateRangeParam param);

    //用户作答
    List<AnswerEntity> queryAnswerRecord(ScopeDateRangeParam param);

    //微课上传量
    List<JUserLogDto> queryMicrolectureCreateRecord(ScopeDateRangeParam param);

    //微课学习量
    List<JUserLogDto> queryMicrolectureViewRecord(ScopeDateRangeParam param);

    //老师批改作业量
    List<IdentifyTopicEntity> queryIdentifyTopicRecord(ScopeDateRangeParam param);


    /**
     * 查询在一定范围学校学生练习的最新动态
     *
     * @param schoolId
     * @param topNumber
     * @return
     */
    List<DynamicDto> queryDynamicFromExercise(long schoolId, int topNumber);

    /**
     * 获取在一定范围学校学生微课的最新动态
     *
     * @param schoolId
     * @param topNumber
     * @return
     */
    List<DynamicDto> queryDynamicFromMicroLecture(long schoolId, int topNumber);

    /**
     * 获取在一定范围学校学生寒暑假作业的最新动态
     *
     * @param schoolId
     * @param topNumber
     * @return
     */
    List<DynamicDto> queryDynamicFromSummerWorkAutoView(long schoolId, int topNumber);


    //学生的练习
    List<ExerciseEntity> queryStudentExercise(ScopeDateRangeParam param);


}
