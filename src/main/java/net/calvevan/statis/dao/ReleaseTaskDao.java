/*
 * Reads release task records, either by scope and date range or as entries for a school's activity
 * feed. queryDynamicFromSummerWorkAutoView pages through a school's tasks in the review state and
 * converts them. Conversion looks up each task's release through the injected ReleaseDao, whose
 * extend1 supplies the title, and drops tasks whose release is not found. Summer work tasks become
 * student smart-grading entries. All other tasks become teacher grading entries attributed to the
 * task's creator.
 */
package net.calvevan.statis.dao;

import com.we.base.common.enums.MatchingExercisesStateEnum;
import com.we.base.common.enums.ObjectTypeEnum;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.common.param.ScopeDateRangeParam;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.statis.entity.ReleaseEntity;
import net.calvevan.statis.entity.ReleaseTaskEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReleaseTaskDao extends BaseDaoImpl<ReleaseTaskEntity> {


    /**
     * Used by convertDynamicDto to fetch the release that each task belongs to.
     */
    @Autowired
    ReleaseDao releaseDao;

    @Override
    protected Class<ReleaseTaskEntity> getEntityClass() {
        return ReleaseTaskEntity.class;
    }

    public List<ReleaseTaskEntity> queryReleaseTaskRecord(ScopeDateRangeParam param) {
        ReleaseTaskEntity entity = EntityBuildUtil.buildEntityWithScope(param,
                ReleaseTaskEntity.class);
        return super.findList(entity, param);
    }


    /***------------------动态信息START-----------------------***/
    /**
     * 查询学校的作业批改动态
     */
    public List<DynamicDto> queryDynamicFromSummerWorkAutoView(long schoolId, int topNumber) {
        ReleaseTaskEntity taskEntity = new ReleaseTaskEntity();
        taskEntity.setSchoolId(schoolId);
        // Matches only REVIEW-state tasks of this school; the other fields of the example stay at
        // their defaults.
        taskEntity.setState(MatchingExercisesStateEnum.REVIEW.intKey());

        // Only the first page is read, so topNumber caps how many tasks become dynamics.
        Page<ReleaseTaskEntity> page = super.pageList(1, topNumber, taskEntity);
        if (!Util.isEmpty(page) &&
                !Util.isEmpty(page.getList())) {

            return convertDynamicDto(page.getList());
        }
        // When nothing matches, the shared immutable empty list is returned, so callers must not
        // add to it.
        return Collections.EMPTY_LIST;
    }


    /**
     * Converts tasks in input order; null tasks and tasks whose release is not found are skipped,
     * so the result can be shorter than the input.
     */
    private List<DynamicDto> convertDynamicDto(List<ReleaseTaskEntity> list) {
        List<DynamicDto> result = new ArrayList();

        list
                .stream()
                .filter(p -> !Util.isEmpty(p))
                .forEach(taskEntity -> {
                    //查询相关联的作业
                    ReleaseEntity releaseEntity = releaseDao.find(taskEntity.getReleaseId());
                    if (!Util.isEmpty(releaseEntity)) {
                        long userId = taskEntity.getUserId(); // 0为教师端、具体为学生

                        DynamicDto dynamicDto = new DynamicDto();
                        dynamicDto.setUserId(userId);
                        dynamicDto.setCreateTime(taskEntity.getCreateTime());


                        // Summer work entries keep the task's userId as the actor and are labelled
                        // student; for a release titled X the description reads 对作业《X》进行了智能批改.
                        if (taskEntity.getObjectType() == ObjectTypeEnum.SUMMER_WORK.intKey()) {
                            //智能批改
                            dynamicDto.setRoleId(new Long(RoleTypeEnum.STUDENT.intKey()));
                            dynamicDto.setRoleName(RoleTypeEnum.STUDENT.value());
                            dynamicDto.setOperateDesc(("对作业").concat("《").concat(releaseEntity.getExtend1()).concat("》进行了智能批改"));
                        } else {//教师批改
                            // The object type's enum value names the kind of work in the
                            // description, for example 批改了 followed by that name and 《title》.
                            String workTypeName = EnumUtil.getValue(ObjectTypeEnum.class, taskEntity.getObjectType());
                            dynamicDto.setRoleId(new Long(RoleTypeEnum.TEACHER.intKey()));
                            dynamicDto.setRoleName(RoleTypeEnum.TEACHER.value());

                            // Replaces the userId set above, so teacher entries name the task's
                            // creator and not the task's userId.
                            dynamicDto.setUserId(taskEntity.getCreaterId()); //更新批改教师ID

                            dynamicDto.setOperateDesc("批改了"
                                    .concat(workTypeName)
                                    .concat("《").concat(releaseEntity.getExtend1()).concat("》"));
                        }

                        result.add(dynamicDto);
                    }

                });

        return result;
    }

}
