/*
 * Reads answer records for statistics: queryAnswerRecord builds an AnswerEntity example from the
 * scope and date-range parameter and passes it with the parameter to the inherited findList.
 */
package net.calvevan.statis.dao;

import com.we.base.common.param.ScopeDateRangeParam;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.statis.entity.AnswerEntity;

import org.springframework.stereotype.Service;

@Service
public class AnswerDao extends BaseDaoImpl<AnswerEntity> {

    /**
     * Supplies the entity class that the inherited base DAO methods operate on.
     */
    @Override
    protected Class<AnswerEntity> getEntityClass() {
        return AnswerEntity.class;
    }

    public List<AnswerEntity> queryAnswerRecord(ScopeDateRangeParam param) {
        AnswerEntity entity = EntityBuildUtil.buildEntityWithScope(param,
                AnswerEntity.class);
        return super.findList(entity, param);
    }

}
