/*
 * Builds a school's activity feed of finished exercises from result records.
 * queryDynamicFromExercise reads the first page of the school's results, at most topNumber of
 * them. convertDynamicDto turns each result into a student entry whose description names the kind
 * of work and the work name. Entries keep the order in which the page returns them.
 */
package net.calvevan.statis.dao;

import com.we.base.common.enums.ObjectTypeEnum;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.statis.entity.ResultEntity;

import org.springframework.stereotype.Service;

@Service
public class ResultDao extends BaseDaoImpl<ResultEntity> {

    @Override
    protected Class<ResultEntity> getEntityClass() {
        return ResultEntity.class;
    }



    /***------------------动态信息START-----------------------***/
    /**
     * 查询学校学生完成练习的动态
     */
    public List<DynamicDto> queryDynamicFromExercise(long schoolId, int topNumber) {
        ResultEntity resultEntity = new ResultEntity();
        resultEntity.setSchoolId(schoolId);

        // Only page 1 is read, so topNumber caps how many results become entries; the ordering
        // comes from the inherited pageList.
        Page<ResultEntity> page = super.pageList(1, topNumber, resultEntity);
        if (!Util.isEmpty(page) &&
                !Util.isEmpty(page.getList())) {

            return convertDynamicDto(page.getList());
        }
        // With no results, the shared immutable empty list is returned, so callers must not modify
        // it.
        return Collections.EMPTY_LIST;
    }

    private List<DynamicDto> convertDynamicDto(List<ResultEntity> list) {
        List<DynamicDto> result = new ArrayList();

        list
                .stream()
                .filter(p -> !Util.isEmpty(p) && !Util.isEmpty(p.getObjectType()))
                .forEach(resultEntity -> {
                    String workTypeName = EnumUtil.getValue(ObjectTypeEnum.class, resultEntity.getObjectType());

                    // Missing parts become empty strings instead of failing: an unmapped type with
                    // no work name gives 完成了《》.
                    String desc = "完成了"
                            .concat(Util.isEmpty(workTypeName) ? "" : workTypeName)
                            .concat("《").concat(Util.isEmpty(resultEntity.getWorkName()) ? "" : resultEntity.getWorkName()).concat("》");


                    DynamicDto dynamicDto = new DynamicDto();

                    // The result's creator is the acting user, and the role is fixed to student
                    // for every entry.
                    dynamicDto.setUserId(resultEntity.getCreaterId());
                    dynamicDto.setCreateTime(resultEntity.getCreateTime());

                    dynamicDto.setRoleId(new Long(RoleTypeEnum.STUDENT.intKey()));
                    dynamicDto.setRoleName(RoleTypeEnum.STUDENT.value());
                    dynamicDto.setOperateDesc(desc);

                    result.add(dynamicDto);

                });

        return result;
    }

}
