/*
 * Reads release records for statistics: queryReleaseRecord builds a ReleaseEntity example from the
 * scope and date-range parameter and passes both to the inherited findList.
 */
package net.calvevan.statis.dao;

import com.we.base.common.param.ScopeDateRangeParam;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.statis.entity.ReleaseEntity;

import org.springframework.stereotype.Service;

@Service
public class ReleaseDao extends BaseDaoImpl<ReleaseEntity> {

    @Override
    protected Class<ReleaseEntity> getEntityClass() {
        return ReleaseEntity.class;
    }

    public List<ReleaseEntity> queryReleaseRecord(ScopeDateRangeParam param) {
        ReleaseEntity entity = EntityBuildUtil.buildEntityWithScope(param,
                ReleaseEntity.class);
        return super.findList(entity, param);
    }

}
