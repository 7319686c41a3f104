/*
 * Binds BaseBizEntityService to ReleaseTaskEntity; it shares its simple name with
 * net.calvevan.statis.dao.ReleaseTaskDao, so its bean is named by the full class name.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.ReleaseTaskEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

/**
 * DAO for ReleaseTaskEntity built on BaseBizEntityService, not BaseDaoImpl.
 */
@Service
public class ReleaseTaskDao extends BaseBizEntityService<ReleaseTaskEntity> {

	@Override
	protected Class<ReleaseTaskEntity> getEntityClass() {
		return ReleaseTaskEntity.class;
	}

}
