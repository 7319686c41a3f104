/*
 * Service contract for a BaseBizEntity subtype U: lookups by id, id list or item, add and update
 * overloads with optional userId, createTime and classId, an untyped batch add, and a query from a
 * start id with a batch size.
 */
package net.calvevan.statis.service;

import java.util.Date;
import java.util.List;

import net.calvevan.mongo.base.entity.BaseBizEntity;

public interface IBaseBizEntityService<U extends BaseBizEntity> {
	
	U get(long id);
	
	List<U> list(List<Long> ids);

	U get(Object item);

	void add(Object item);

	/**
	 * Each overload adds one more of userId, createTime and classId.
	 */
	void add(Object item, long userId);

	void add(Object item, long userId, Date createTime);

	void add(Object item, long userId, Date createTime, long classId);

	/**
	 * Like add, each update overload extends the previous one by userId, then createTime, then
	 * classId.
	 */
	void updateBaseBizEntity(U item);
	
	void updateBaseBizEntity(U item, long userId);
	
	void updateBaseBizEntity(U item, long userId, Date createTime);
	
	void updateBaseBizEntity(U item, long userId, Date createTime, long classId);

	void batchAdd(List items);

	List<U> query(long startId, int batchSize);

}
