// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.dao.BaseDaoImpl.
package net.calvevan.mongo.base.dao;

import com.we.base.common.param.ScopeDateRangeParam;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.mongo.base.entity.QdBaseEntity;
import net.calvevan.mongo.base.service.IDateFieldService;
import net.calvevan.mongo.base.util.QueryUtil;

import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

/**
 * Reads and writes the collection of one entity class. A probe's set properties are equality
 * filters.
 */
public abstract class BaseDaoImpl<T extends QdBaseEntity> {

    @Autowired
    protected MongoTemplate mgt;

    protected abstract Class<T> getEntityClass();

    /**
     * The record whose _id is id, or null.
     */
    public T find(Long id) {
        return id == null ? null : mgt.findById(id, getEntityClass());
    }

    public List<T> findList(T probe) {
        return mgt.find(QueryUtil.createQuery(probe), getEntityClass());
    }

    /**
     * The probe's filters, and the param's date range on the entity's date field.
     */
    public List<T> findList(T probe, ScopeDateRangeParam param) {
        String dateFieldName = ((IDateFieldService) probe).returnDateFieldName();
        return mgt.find(QueryUtil.createQuery(probe, dateFieldName, param), getEntityClass());
    }

    /**
     * Page pageNo (from 1) of the probe's records, newest first by the entity's date field.
     */
    public Page<T> pageList(int pageNo, int pageSize, T probe) {
        String dateFieldName = ((IDateFieldService) probe).returnDateFieldName();
        Query query = QueryUtil.createQuery(probe)
                .with(new Sort(Sort.Direction.DESC, dateFieldName))
                .skip((pageNo - 1L) * pageSize)
                .limit(pageSize);
        Page<T> page = new Page<>(pageSize);
        page.setList(mgt.find(query, getEntityClass()));
        return page;
    }

    /**
     * Inserts the entity, or replaces the record with its _id.
     */
    public void save(T entity) {
        mgt.save(entity);
    }

    public void batchSave(List<T> list) {
        mgt.insert(list, getEntityClass());
    }

    /**
     * Sets only the entity's non-null properties on the record with its _id.
     */
    public void updateById(QdBaseEntity entity) {
        Document document = new Document();
        mgt.getConverter().write(entity, document);
        document.remove("_id");
        document.remove("_class");
        Update update = new Update();
        document.forEach(update::set);
        mgt.updateFirst(new Query(Criteria.where("_id").is(entity.get_id())), update, getEntityClass());
    }
}
