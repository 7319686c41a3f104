/*
 * Spring service giving data access to AreaEntity records by binding the inherited base DAO to
 * that entity class.
 */
package net.calvevan.statis.dao.base;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.statis.entity.base.AreaEntity;

import org.springframework.stereotype.Service;

@Service
public class AreaDao extends BaseDaoImpl<AreaEntity> {

    @Override
    protected Class<AreaEntity> getEntityClass() {
        return AreaEntity.class;
    }
}
