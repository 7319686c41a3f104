/*
 * Binds the shared BaseBizEntityService operations to DistrictsResNavEntity and exposes them as a
 * Spring service bean for injection.
 */
package net.calvevan.statis.dao.resource;

import net.calvevan.statis.entity.resource.DistrictsResNavEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class DistrictsResNavDao extends BaseBizEntityService<DistrictsResNavEntity> {

	@Override
	protected Class<DistrictsResNavEntity> getEntityClass() {
		return DistrictsResNavEntity.class;
	}

}
