/*
 * Data access for UserLogEntity records, adding paging by MongoDB _id through the inherited
 * template.
 */
package net.calvevan.statis.dao.resource;

import java.util.List;

import net.calvevan.statis.entity.resource.UserLogEntity;
import net.calvevan.statis.service.BaseBizEntityService;

import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class UserLogDao extends BaseBizEntityService<UserLogEntity> {

	@Override
	protected Class<UserLogEntity> getEntityClass() {
		return UserLogEntity.class;
	}

	/**
	 * Returns up to number logs with _id strictly above minId in ascending _id order, so passing
	 * the last returned id fetches the next page without repeats.
	 */
	public List<UserLogEntity> queryUserLog(long minId, int number) {
		Query query = new Query();
		query.addCriteria(Criteria.where("_id").gt(minId));
		query.with(new Sort(Sort.Direction.ASC, "_id"));
		query.limit(number);
		return super.mgt.find(query, UserLogEntity.class);
	}

}
