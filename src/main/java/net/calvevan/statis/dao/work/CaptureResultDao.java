/*
 * Binds the shared BaseBizEntityService operations to CaptureResultEntity and exposes them as a
 * Spring service bean.
 */
package net.calvevan.statis.dao.work;

import net.calvevan.statis.entity.work.CaptureResultEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.stereotype.Service;

@Service
public class CaptureResultDao extends BaseBizEntityService<CaptureResultEntity> {

	@Override
	protected Class<CaptureResultEntity> getEntityClass() {
		return CaptureResultEntity.class;
	}

}
