/*
 * Binds the shared BaseBizEntityService operations to WrongBookEntity and exposes them as a Spring
 * service bean.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.work.WrongBookEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class WrongBookDao extends BaseBizEntityService<WrongBookEntity> {

	@Override
	protected Class<WrongBookEntity> getEntityClass() {
		return WrongBookEntity.class;
	}

}
