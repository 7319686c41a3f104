/*
 * Binds the shared BaseBizEntityService operations to WorkEntity and exposes them as a Spring
 * service.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.work.WorkEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class WorkDao extends BaseBizEntityService<WorkEntity> {

	@Override
	protected Class<WorkEntity> getEntityClass() {
		return WorkEntity.class;
	}

}
