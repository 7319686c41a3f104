/*
 * Declares upsert operations for lists of three entity families. Each method declares its own type
 * parameter, which shadows the interface's T.
 */
package net.calvevan.statis.service;

import java.util.List;

import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.entity.BaseEntity;
import net.calvevan.mongo.base.entity.QdBaseEntity;

public interface IUpsertBizService<T extends BaseBizEntity> {
	
	<T extends BaseBizEntity> void upsertBaseBizEntity(List<T> list);
	
	<T extends QdBaseEntity> void upsertQdBaseEntity(List<T> list);
	
	<T extends BaseEntity> void upsertBaseEntity(List<T> list);

}
