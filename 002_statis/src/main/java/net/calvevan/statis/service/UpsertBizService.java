package net.calvevan.statis.service;

import java.util.List;

import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.entity.BaseEntity;
import net.calvevan.mongo.base.entity.QdBaseEntity;

/**
 * Each method declares its own T, which shadows the class's T and bounds the list element type
 * separately.
 */
public class UpsertBizService<T extends BaseBizEntity> implements IUpsertBizService<T> {

    @Override
    public <T extends BaseBizEntity> void upsertBaseBizEntity(List<T> entityList){

    }

    @Override
    public <T extends QdBaseEntity> void upsertQdBaseEntity(List<T> entityList) {

    }

    @Override
    public <T extends BaseEntity> void upsertBaseEntity(List<T> entityList) {

    }
}
