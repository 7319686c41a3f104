/*
 * Saves lists of entities to MongoDB one document at a time. The three public methods differ only
 * in the element type they accept, and all of them hand the list to the shared upsert.
 */
package net.calvevan.statis.service;

import java.util.List;

import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.entity.BaseEntity;
import net.calvevan.mongo.base.entity.QdBaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class UpsertBizService<T extends BaseBizEntity> implements IUpsertBizService<T> {

    @Autowired
    private MongoTemplate mgt;

    @Override
    public <T extends BaseBizEntity> void upsertBaseBizEntity(List<T> entityList){
        upsert(entityList);
    }

    @Override
    public <T extends QdBaseEntity> void upsertQdBaseEntity(List<T> entityList) {
        upsert(entityList);
    }

    @Override
    public <T extends BaseEntity> void upsertBaseEntity(List<T> entityList) {
        upsert(entityList);
    }

    /**
     * Each entity goes to its own collection under its id: inserted, or replacing the record with
     * that id.
     */
    private void upsert(List<? extends QdBaseEntity> entityList) {
        for (QdBaseEntity entity : entityList) {
            // A null _id is filled from id so that save keys the document on that id. A non-null
            // _id is kept even if it differs from id.
            if (entity.get_id() == null) {
                entity.set_id(entity.getId());
            }
            mgt.save(entity);
        }
    }
}
