package net.calvevan.statis.service;

import java.util.Date;
import java.util.List;

import net.calvevan.mongo.base.entity.BaseBizEntity;

public interface IBaseBizEntityService<U extends BaseBizEntity> {
	
	U get(long id);
	
	List<U> list(List<Long> itemList);

	U get(Object item);

	void add(Object item);

	/**
	 * Each overload adds one more of queId, uploadTime and createTime.
	 */
	void add(Object item, long queId);

	void add(Object item, long queId, Date uploadTime);

	void add(Object item, long queId, Date uploadTime, long createTime);

	void updateBaseBizEntity(U item);
	
	void updateBaseBizEntity(U item, long queId);
	
	void updateBaseBizEntity(U item, long queId, Date uploadTime);
	
	void updateBaseBizEntity(U item, long queId, Date uploadTime, long createTime);

	void batchAdd(List items);

	List<U> query(long startId, int batchSize);

}
