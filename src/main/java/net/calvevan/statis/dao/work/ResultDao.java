/*
 * Binds BaseBizEntityService to ResultEntity; its simple name also exists in
 * net.calvevan.statis.dao, so the bean takes the full class name.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.ResultEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

/**
 * DAO for ResultEntity built on BaseBizEntityService, not BaseDaoImpl.
 */
@Service
public class ResultDao extends BaseBizEntityService<ResultEntity> {

	@Override
	protected Class<ResultEntity> getEntityClass() {
		return ResultEntity.class;
	}

}
