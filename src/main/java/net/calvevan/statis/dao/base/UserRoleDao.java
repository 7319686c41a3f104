/*
 * Data access for UserRoleEntity records: getUserRoles lists a user's roles whose delete mark is
 * "0", and getUserRole narrows that list to a single role.
 */
package net.calvevan.statis.dao.base;

import com.we.core.common.util.Util;

import java.util.Comparator;
import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.entity.QdBaseEntity;
import net.calvevan.statis.entity.base.UserRoleEntity;

import org.springframework.stereotype.Service;

@Service
public class UserRoleDao extends BaseDaoImpl<UserRoleEntity> {

	@Override
	protected Class<UserRoleEntity> getEntityClass() {
		return UserRoleEntity.class;
	}

	public List<UserRoleEntity> getUserRoles(long userId) {
		UserRoleEntity userRole = new UserRoleEntity();
		userRole.setMasterId(userId);
		userRole.setDeleteMark("0");
		return super.findList(userRole);
	}

	public UserRoleEntity getUserRole(long userId) {
		List<UserRoleEntity> userRole = this.getUserRoles(userId);
		if (Util.isEmpty(userRole))
			return null;
		// 暂定每个用户只有一个角色,取id最小的(第一次定义的角色)
		return userRole.stream()
			.sorted(Comparator.comparingLong(QdBaseEntity::getId))
			.findFirst().get();
	}

}
