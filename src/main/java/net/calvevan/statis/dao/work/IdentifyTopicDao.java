/*
 * Spring-managed storage access for IdentifyTopicEntity, reusing BaseBizEntityService and
 * supplying IdentifyTopicEntity.class as its entity type.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.IdentifyTopicEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

/**
 * DAO for IdentifyTopicEntity built on BaseBizEntityService, not BaseDaoImpl.
 */
@Service
public class IdentifyTopicDao extends BaseBizEntityService<IdentifyTopicEntity> {

	/**
	 * Override ties the generic inherited operations to identify topics.
	 */
	@Override
	protected Class<IdentifyTopicEntity> getEntityClass() {
		return IdentifyTopicEntity.class;
	}

}
