/*
 * Spring service that gives data access to OrganizationEntity records by binding the inherited
 * base DAO to that class.
 */
package net.calvevan.statis.dao.base;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.statis.entity.base.OrganizationEntity;

import org.springframework.stereotype.Service;

@Service
public class OrganizationDao extends BaseDaoImpl<OrganizationEntity> {

	@Override
	protected Class<OrganizationEntity> getEntityClass() {
		return OrganizationEntity.class;
	}

}
