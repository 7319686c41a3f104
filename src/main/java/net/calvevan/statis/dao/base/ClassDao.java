/*
 * Spring service giving data access to ClassEntity records, with an id lookup that skips the store
 * for empty ids.
 */
package net.calvevan.statis.dao.base;

import com.we.core.common.util.Util;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.statis.entity.base.ClassEntity;

import org.springframework.stereotype.Service;

@Service
public class ClassDao extends BaseDaoImpl<ClassEntity> {

	@Override
	protected Class<ClassEntity> getEntityClass() {
		return ClassEntity.class;
	}

	public ClassEntity getClassById(Long id) {
		// An id that Util.isEmpty judges empty returns null without calling find.
		if (Util.isEmpty(id))
			return null;
		return super.find(id);
	}

}
