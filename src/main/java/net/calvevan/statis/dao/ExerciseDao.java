/*
 * Loads student exercise records for statistics, highest id first. The scope and date range become
 * an example entity and then a query through the shared utilities. The DAO narrows that query to
 * the student exercise work types and runs it on the inherited template. It then tags each result
 * with an object type and a module type, both derived from the record's work type.
 */
package net.calvevan.statis.dao;

import com.we.base.common.param.ScopeDateRangeParam;
import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.mongo.base.util.QueryUtil;
import net.calvevan.statis.entity.ExerciseEntity;
import net.calvevan.statis.util.WorkTypeUtil;

import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class ExerciseDao extends BaseDaoImpl<ExerciseEntity> {

    @Override
    protected Class<ExerciseEntity> getEntityClass() {
        return ExerciseEntity.class;
    }


    public List<ExerciseEntity> queryStudentExercise(ScopeDateRangeParam param) {
        ExerciseEntity entity = EntityBuildUtil.buildEntityWithScope(param,
                ExerciseEntity.class);
        //查询条件
        Query query = QueryUtil.createQuery(entity, entity.returnDateFieldName(), param);
        // Sorts by id descending, so the highest id comes first in the returned list.
        query.with(new Sort(Sort.Direction.DESC, "id"));
        // Only work types in WorkTypeUtil.STUDENT_EXERCISE_TYPES are returned, in addition to the
        // scope and date filters.
        query.addCriteria(Criteria.where(ExerciseEntity.WORKTYPE_COLUMN).in(WorkTypeUtil.STUDENT_EXERCISE_TYPES));
        List<ExerciseEntity> result = mgt.find(query, this.getEntityClass());

        // Each record's work type also becomes its object type and is mapped to a module type; the
        // guard skips the loop when the query finds nothing.
        if (!Util.isEmpty(result)) {
            result.forEach(p -> {
                p.setObjectType(p.getWorkType());
                p.setModuleType(WorkTypeUtil.getStudentExerciseModuleTypeByWorkType(p.getWorkType()));
            });
        }
        return result;
    }

}
