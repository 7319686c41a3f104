/*
 * Copies entities in batches from the source behind queryMysqlData into the store behind the
 * injected DAO. transmitData asks the subclass for a batch, upserts each entity, moves the form's
 * startId past the batch's largest id, and queries again until a batch comes back empty. An upsert
 * adds the entity when no stored one has its id. Otherwise it keeps the stored copy and changes at
 * most its delete mark.
 */
package net.calvevan.statis.service;

import com.we.core.common.util.Util;
import com.we.core.web.annotation.NotValid;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.statis.param.UpsertQueryForm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractUpsertBaseBizEntityService<T extends BaseBizEntity, D extends BaseBizEntityService<T>> {
    private static final Logger log = LoggerFactory.getLogger(AbstractUpsertBaseBizEntityService.class);
    @Autowired
    private D dao;

    /**
     * transmitData stops only when this returns an empty list, so it must return entities from the
     * form's startId onward.
     */
    protected abstract List<T> queryMysqlData(UpsertQueryForm form);

    /**
     * Per-entity hook that subclasses can override to call an upsertMongoDataDefault variant that
     * takes user, time or class arguments.
     */
    protected void upsertMongoData(T t){
        this.upsertMongoDataDefault(t);
    }

    protected void upsertMongoData(List<T> list){
        if (Util.isEmpty(list)){
            return;
        }
        for (T t : list){
            this.upsertMongoData(t);
        }
    }

    protected <T> long getStartId4NewBatch(List<T> list){
        List<BaseBizEntity> entities = (List<BaseBizEntity>) list;
        // The list must be non-empty, which transmitData ensures; ids 5, 9 and 3 give 10 as the
        // next start id.
        long lastId = entities.stream().max(Comparator.comparing(p -> p.getId())).get().getId();
        return lastId + 1L;
    }

    public void transmitData(UpsertQueryForm form){
        List<T> list = this.queryMysqlData(form);
        int batch = 1;

        while(!Util.isEmpty(list)) {
            this.upsertMongoData(list);
            // Moving past the batch's largest id stops the next query from returning the same
            // rows.
            form.setStartId(this.getStartId4NewBatch(list));
            log.info(" transmitData update {}条, 第{}批次, 下一批次startId={} ", list.size(), batch++, form.getStartId());
            list = this.queryMysqlData(form);
        }

    }

    protected void upsertMongoDataDefault(T t) {
        T existMG = this.dao.find(t.getId());
        if (Util.isEmpty(existMG)) {
            this.dao.add(t);
        } else {
            // For an existing entity the incoming fields are not copied; only the delete mark is
            // carried onto the stored copy, which is then saved.
            this.dao.updateBaseBizEntity(this.buildBaseBizEntity(existMG, t.getDeleteMark()));
        }
    }

    protected void upsertMongoDataDefault(T t, long userId) {
        T existMG = this.dao.find(t.getId().longValue());
        if (Util.isEmpty(existMG)) {
            this.dao.add(t, userId);
        } else {
            this.dao.updateBaseBizEntity(this.buildBaseBizEntity(existMG, t.getDeleteMark()), userId);
        }
    }

    protected void upsertMongoDataDefault(T t, long userId, Date createTime) {
        T existMG = this.dao.find(t.getId());
        if (Util.isEmpty(existMG)) {
            this.dao.add(t, userId, createTime);
        } else {
            this.dao.updateBaseBizEntity(this.buildBaseBizEntity(existMG, t.getDeleteMark()), userId, createTime);
        }
    }

    protected void upsertMongoDataDefault(T t, long userId, Date createTime, @NotValid long classId) {
        T existMG = this.dao.find(t.getId());
        if (Util.isEmpty(existMG)) {
            this.dao.add(t, userId, createTime, classId);
        } else {
            this.dao.updateBaseBizEntity(this.buildBaseBizEntity(existMG, t.getDeleteMark()), userId, createTime, classId);
        }
    }

    /**
     * Mutates and returns existMG; a null or empty mark leaves it as is, while stored "0" with
     * incoming "1" becomes "1".
     */
    protected <T extends BaseBizEntity> T buildBaseBizEntity(T existMG, String deleteMark) {
        if (!Util.isEmpty(deleteMark) && !deleteMark.equals(existMG.getDeleteMark())) {
            existMG.setDeleteMark(deleteMark);
        }

        return existMG;
    }
}
