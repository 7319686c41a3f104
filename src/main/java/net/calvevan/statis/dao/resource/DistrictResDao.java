/*
 * Binds the shared BaseBizEntityService operations to DistrictResEntity and exposes them as a
 * Spring service bean.
 */
package net.calvevan.statis.dao.resource;

import net.calvevan.statis.entity.resource.DistrictResEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class DistrictResDao extends BaseBizEntityService<DistrictResEntity> {

	@Override
	protected Class<DistrictResEntity> getEntityClass() {
		return DistrictResEntity.class;
	}

}
