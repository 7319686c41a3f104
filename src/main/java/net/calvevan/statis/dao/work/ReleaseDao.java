/*
 * Spring-managed storage access for ReleaseEntity through BaseBizEntityService, adding one cached
 * lookup of a release by its id.
 */
package net.calvevan.statis.dao.work;

import com.we.core.common.util.Util;
import com.we.core.web.annotation.TFCacheable;

import net.calvevan.statis.entity.ReleaseEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class ReleaseDao extends BaseBizEntityService<ReleaseEntity> {

	/**
	 * Fixes the entity type that the inherited find works on.
	 */
	@Override
	protected Class<ReleaseEntity> getEntityClass() {
		return ReleaseEntity.class;
	}

	/**
	 * Cached in group_statis. An empty releaseId returns null before find is reached.
	 */
	@TFCacheable(groupName = "group_statis", cacheTime = { 30, 60 })
	public ReleaseEntity getReleaseById(Long releaseId) {
		// Guards the inherited find against a missing id.
		if (Util.isEmpty(releaseId))
			return null;
		// Delegates to the inherited find by id.
		return super.find(releaseId);
	}

}
