/*
 * Binds BaseBizEntityService to ExerciseEntity; another ExerciseDao exists in
 * net.calvevan.statis.dao, so the application names this bean by its full class name.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.ExerciseEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

/**
 * DAO for ExerciseEntity built on BaseBizEntityService, not BaseDaoImpl.
 */
@Service
public class ExerciseDao extends BaseBizEntityService<ExerciseEntity> {

	@Override
	protected Class<ExerciseEntity> getEntityClass() {
		return ExerciseEntity.class;
	}

}
