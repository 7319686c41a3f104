/*
 * Implements the statistics queries by handing each call, arguments unchanged, to a single backing
 * store, with no filtering, merging or caching here. Login, release, release-task, answer,
 * grading, exercise and exercise-feed queries go to the statis DAOs. Micro-lecture records and the
 * micro-lecture feed go to userLogMongoService. The injected fields are shared by every call.
 */
package net.calvevan.statis.service;

import com.we.base.common.param.ScopeDateRangeParam;
import com.we.biz.user.service.IUserSubjectService;
import com.we.core.web.annotation.NotValid;
import com.we.service.UserCacheService;

import java.util.List;

import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.resourcehome.dto.JUserLogDto;
import net.calvevan.resourcehome.service.base.IUserLogMongoService;
import net.calvevan.statis.dao.AnswerDao;
import net.calvevan.statis.dao.ExerciseDao;
import net.calvevan.statis.dao.IdentifyTopicDao;
import net.calvevan.statis.dao.ReleaseDao;
import net.calvevan.statis.dao.ReleaseTaskDao;
import net.calvevan.statis.dao.ResultDao;
import net.calvevan.statis.dao.UserLoginLogDao;
import net.calvevan.statis.entity.AnswerEntity;
import net.calvevan.statis.entity.ExerciseEntity;
import net.calvevan.statis.entity.IdentifyTopicEntity;
import net.calvevan.statis.entity.ReleaseEntity;
import net.calvevan.statis.entity.ReleaseTaskEntity;
import net.calvevan.statis.entity.UserLoginLogEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers reach it through IWorkStatisticsService. It keeps no
 * per-call state beyond the injected collaborators.
 */
@Service
public class WorkStatisticsService implements IWorkStatisticsService {


    @Autowired
    AnswerDao answerDao;
    @Autowired
    IdentifyTopicDao identifyTopicDao;
    @Autowired
    ReleaseDao releaseDao;
    @Autowired
    ReleaseTaskDao releaseTaskDao;
    @Autowired
    ResultDao resultDao;
    @Autowired
    IUserLogMongoService userLogMongoService;
    @Autowired
    UserCacheService userCacheService;
    @Autowired
    IUserSubjectService userSubjectService;
    @Autowired
    UserLoginLogDao userLoginLogDao;
    @Autowired
    ExerciseDao exerciseDao;

    public List<UserLoginLogEntity> queryLoginRecord(ScopeDateRangeParam param, @NotValid  Long roleId){

        return userLoginLogDao.queryLoginRecord(param,roleId);
    }

    public List<ReleaseEntity> queryReleaseRecord(ScopeDateRangeParam param){

        return releaseDao.queryReleaseRecord(param);
    }

    public List<ReleaseTaskEntity> queryReleaseTaskRecord(ScopeDateRangeParam param){

        return releaseTaskDao.queryReleaseTaskRecord(param);
    }
    public List<AnswerEntity> queryAnswerRecord(ScopeDateRangeParam param){

       return  answerDao.queryAnswerRecord(param);
    }

    /**
     * Micro-lecture upload and view counts come from userLogMongoService, not from the DAOs
     * used by the other record queries.
     */
    public List<JUserLogDto> queryMicrolectureCreateRecord(ScopeDateRangeParam param){

        return userLogMongoService.queryMicrolectureCreateRecord(param);
    }

    public List<JUserLogDto> queryMicrolectureViewRecord(ScopeDateRangeParam param){

        return  userLogMongoService.queryMicrolectureViewRecord(param);
    }

    public List<IdentifyTopicEntity> queryIdentifyTopicRecord(ScopeDateRangeParam param){

        return identifyTopicDao.queryIdentifyTopicRecord(param);
    }

    /**
     * schoolId and topNumber go to resultDao as given, so limiting the feed to topNumber entries,
     * and handling a zero or negative count, happens there.
     */
    public List<DynamicDto> queryDynamicFromExercise(long schoolId, int topNumber){

        return resultDao.queryDynamicFromExercise(schoolId,topNumber);
    }

    /**
     * Takes the same school and count arguments as the exercise feed, but reads from the user log
     * service.
     */
    public  List<DynamicDto> queryDynamicFromMicroLecture(long schoolId, int topNumber){
        return  userLogMongoService.queryDynamicFromMicroLecture(schoolId,topNumber);
    }

    /**
     * The holiday homework feed is read from releaseTaskDao, the same DAO behind
     * queryReleaseTaskRecord, not from resultDao.
     */
    public  List<DynamicDto> queryDynamicFromSummerWorkAutoView(long schoolId, int topNumber){

        return  releaseTaskDao.queryDynamicFromSummerWorkAutoView(schoolId,topNumber);
    }

    /**
     * Dated student exercise records come from exerciseDao, separate from the exercise feed that
     * resultDao supplies.
     */
    public List<ExerciseEntity> queryStudentExercise(ScopeDateRangeParam param){

        return exerciseDao.queryStudentExercise(param);
    }
}
