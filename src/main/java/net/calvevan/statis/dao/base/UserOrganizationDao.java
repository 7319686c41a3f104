/*
 * Data access for UserOrganizationEntity records, resolving one user's organization link by master
 * id.
 */
package net.calvevan.statis.dao.base;

import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.statis.entity.base.UserOrganizationEntity;

import org.springframework.stereotype.Service;

@Service
public class UserOrganizationDao extends BaseDaoImpl<UserOrganizationEntity> {

	@Override
	protected Class<UserOrganizationEntity> getEntityClass() {
		return UserOrganizationEntity.class;
	}

	public UserOrganizationEntity getUserOrganization(long userId) {
		UserOrganizationEntity userOgz = new UserOrganizationEntity();
		userOgz.setMasterId(userId);
		// 暂时取数组的第一个元素
		List<UserOrganizationEntity> list = super.findList(userOgz);
		// An empty result gives null; otherwise the first element in findList's order is taken,
		// with no delete-mark filter, unlike the class and role lookups.
		return Util.isEmpty(list) ? null : list.get(0);
	}

}
