/*
 * Spring-managed storage access for AnswerEntity, reusing BaseBizEntityService with
 * AnswerEntity.class as its entity type.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.AnswerEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

/**
 * DAO for AnswerEntity built on BaseBizEntityService, not BaseDaoImpl.
 */
@Service
public class AnswerDao extends BaseBizEntityService<AnswerEntity> {

	/**
	 * Override ties the generic inherited operations to answers.
	 */
	@Override
	protected Class<AnswerEntity> getEntityClass() {
		return AnswerEntity.class;
	}

}
