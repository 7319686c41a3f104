/*
 * Data access for UserClassEntity records, adding a query-by-example lookup of one user's class
 * links by master id.
 */
package net.calvevan.statis.dao.base;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.statis.entity.base.UserClassEntity;

import org.springframework.stereotype.Service;

@Service
public class UserClassDao extends BaseDaoImpl<UserClassEntity> {

	@Override
	protected Class<UserClassEntity> getEntityClass() {
		return UserClassEntity.class;
	}

	public List<UserClassEntity> getUserClasses(long userId) {
		UserClassEntity userClass = new UserClassEntity();
		userClass.setMasterId(userId);
		// Only rows whose delete mark is "0" match the example.
		userClass.setDeleteMark("0");
		return super.findList(userClass);
	}

}
