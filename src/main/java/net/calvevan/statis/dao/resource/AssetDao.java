/*
 * Binds the shared BaseBizEntityService operations to AssetEntity and exposes them as a Spring
 * service bean.
 */
package net.calvevan.statis.dao.resource;

import net.calvevan.statis.entity.resource.AssetEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class AssetDao extends BaseBizEntityService<AssetEntity> {

	@Override
	protected Class<AssetEntity> getEntityClass() {
		return AssetEntity.class;
	}

	
}
