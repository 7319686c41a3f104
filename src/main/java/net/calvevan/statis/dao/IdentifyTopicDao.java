/*
 * Reads identify-topic records for statistics by building an IdentifyTopicEntity example from the
 * scope and date-range parameter and handing both to the inherited findList.
 */
package net.calvevan.statis.dao;

import com.we.base.common.param.ScopeDateRangeParam;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.statis.entity.IdentifyTopicEntity;

import org.springframework.stereotype.Service;

@Service
public class IdentifyTopicDao extends BaseDaoImpl<IdentifyTopicEntity> {

    @Override
    protected Class<IdentifyTopicEntity> getEntityClass() {
        return IdentifyTopicEntity.class;
    }

    /**
     * The date range travels in param itself, separately from the example entity built from its
     * scope.
     */
    public List<IdentifyTopicEntity> queryIdentifyTopicRecord(ScopeDateRangeParam param) {
        IdentifyTopicEntity entity = EntityBuildUtil.buildEntityWithScope(param,
                IdentifyTopicEntity.class);
        return super.findList(entity, param);
    }
}
