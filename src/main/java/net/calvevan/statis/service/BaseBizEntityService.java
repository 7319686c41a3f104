/*
 * Turns arbitrary input objects into this service's entity type, fills in derived fields, and
 * stores or updates them through the inherited Mongo DAO. The derived fields are the year, month,
 * day and hour of the creation time, the school, the area, city and province codes, and the class,
 * grade and term. Every add, update and batch path converts the input, then calls setId, then
 * invokePreInsert, then persists. School and class lookups check Redis first, fall back to the
 * DAOs, and cache what they find as JSON, so repeated calls for the same user or class skip the
 * database.
 */
package net.calvevan.statis.service;

import com.we.base.utils.grade.GradeCalculateUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.IRedisDao;
import com.we.core.redis.util.RedisDaoUtil;
import com.we.core.web.annotation.NotValid;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.util.QueryUtil;
import net.calvevan.statis.dao.base.AreaDao;
import net.calvevan.statis.dao.base.ClassDao;
import net.calvevan.statis.dao.base.OrganizationDao;
import net.calvevan.statis.dao.base.UserClassDao;
import net.calvevan.statis.dao.base.UserOrganizationDao;
import net.calvevan.statis.entity.base.ClassEntity;
import net.calvevan.statis.entity.base.OrganizationEntity;
import net.calvevan.statis.entity.base.UserClassEntity;
import net.calvevan.statis.entity.base.UserOrganizationEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

public abstract class BaseBizEntityService<U extends BaseBizEntity> extends BaseDaoImpl<U>
        implements IBaseBizEntityService<U> {
    @Autowired
    UserOrganizationDao userOrganizationDao;

    @Autowired
    UserClassDao userClassDao;

    @Autowired
    ClassDao classDao;

    @Autowired
    OrganizationDao organizationDao;

    @Autowired
    AreaDao areaDao;

    @Autowired
    IRedisDao redisDao;

    public U get(long id) {
        return super.find(id);
    }

    /**
     * Ids that Util.isEmpty rejects are skipped; each remaining id is fetched through get(long),
     * and results keep the input order.
     */
    public List<U> list(List<Long> ids) {
        List<U> list = CollectionUtil.list();

        ids.stream().filter(p -> !Util.isEmpty(p)).forEach(id -> {
            list.add(get(id.longValue()));
        });

        return list;
    }

    /**
     * Keyset paging returns up to number entities with _id above minId, in ascending order. For
     * example, with minId 100 and number 3 it might return ids 105, 107 and 110; passing 110 as
     * the next minId continues after them.
     */
    public List<U> query(long minId, int number) {
        Query query = new Query();
        query.addCriteria(Criteria.where("_id").gt(minId));
        query.with(new Sort(Sort.Direction.ASC, "_id"));
        query.limit(number);
        return super.mgt.find(query, this.getEntityClass());
    }

    @Override
    public U get(Object object) {
        U entity = BeanTransferUtil.toObject(object, this.getEntityClass());

        // The query is built from the converted entity's values, and findOne returns only the
        // first matching document.
        return super.mgt.findOne(QueryUtil.createQuery(entity), this.getEntityClass());
    }

    public void add(Object object) {
        U entity = BeanTransferUtil.toObject(object, this.getEntityClass());

        this.setId(entity);
        // This overload takes both the user and the creation time from the entity itself.
        this.invokePreInsert(entity, entity.getCreaterId(), entity.getCreateTime());

        super.save(entity);
    }

    public void add(Object object, long userId) {
        U entity = BeanTransferUtil.toObject(object, this.getEntityClass());

        this.setId(entity);
        // The given userId replaces the entity's creator for school and class resolution, while
        // the time still comes from the entity.
        this.invokePreInsert(entity, userId, entity.getCreateTime());

        super.save(entity);
    }

    public void add(Object object, long userId, Date createTime) {
        U entity = BeanTransferUtil.toObject(object, this.getEntityClass());

        this.setId(entity);
        this.invokePreInsert(entity, userId, createTime);

        super.save(entity);
    }

    /**
     * @param object entity
     * @param userId 用户信息
     * @param createTime 创建信息
     * @param classId 班级信息
     */
    public void add(Object object, long userId, Date createTime, @NotValid long classId) {
        U entity = BeanTransferUtil.toObject(object, this.getEntityClass());
        this.setId(entity);
        // A classId above 0 makes invokePreInsert use that class instead of the entity's own class
        // or the user's class.
        this.invokePreInsert(entity, userId, createTime, classId);

        super.save(entity);
    }

    public void updateBaseBizEntity(U object) {
        // The creator and the creation time default to the entity's own values through the
        // overload chain.
        updateBaseBizEntity(object, object.getCreaterId());
    }

    public void updateBaseBizEntity(U object, long userId) {
        updateBaseBizEntity(object, userId, object.getCreateTime());
    }

    public void updateBaseBizEntity(U object, long userId, Date createTime) {

        long classId = 0L;

        // When the entity has no class, the user's cached class is used, or 0 if the user has
        // none. With 0, invokePreInsert falls back to the entity's own class and grade fields.
        if (Util.isEmpty(object.getClassId()) || object.getClassId() == 0) {
            ClassEntity classEntity = getClassEntityByUserId(userId);
            classId = Util.isEmpty(classEntity) ? 0 : classEntity.getId();
        } else {
            classId = object.getClassId();
        }

        updateBaseBizEntity(object, userId, createTime, classId);
    }

    public void updateBaseBizEntity(U object, long userId, Date createTime, @NotValid long classId) {

        setId(object);

        invokePreInsert(object, userId, createTime, classId);

        // Converting to BaseBizEntity and back to the runtime class builds the update target from
        // the fields that this conversion carries.
        BaseBizEntity baseBizEntity = BeanTransferUtil.toObject(object, BaseBizEntity.class);
        U target = (U) BeanTransferUtil.toObject(baseBizEntity, object.getClass());
        updateById(target);
    }

    public void batchAdd(List list) {

        List<U> insertList = CollectionUtil.list();

        // Each element is prepared exactly like add(Object), and all of them are written in a
        // single batchSave call.
        list.stream().forEach(object -> {

            U entity = BeanTransferUtil.toObject(object, this.getEntityClass());
            this.setId(entity);
            this.invokePreInsert(entity, entity.getCreaterId(), entity.getCreateTime());
            insertList.add(entity);
        });

        super.batchSave(insertList);
    }

    public void updateDeleteMark(long id, String deleteMark) {
        try {

            // A fresh instance carries only _id and deleteMark into updateById. If reflection
            // fails, the stack trace is printed, no update happens, and the caller gets no
            // exception.
            BaseBizEntity u = this.getEntityClass().newInstance();
            u.set_id(id);
            this.setId(u);
            u.setDeleteMark(deleteMark);
            updateById(u);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置主键ID
     *
     * @param entity
     */
    protected void setId(BaseBizEntity entity) {

        // The id is copied into _id only when it is positive; otherwise any existing _id is left
        // unchanged.
        if (!Util.isEmpty(entity.getId()) && entity.getId() > 0L) {
            entity.set_id(entity.getId());
        }
    }

    /**
     * 设置时间等基础维度信息
     *
     * @param userId
     * @param entity
     */
    protected void invokePreInsert(BaseBizEntity entity, long userId, Date createTime, @NotValid long classId) {

        // Date parts are filled only when a time is given and no year is set yet, so an entity
        // that already has a year keeps all four values. Calendar.MONTH is zero-based, so March
        // gives 2, which is stored as 3.
        if (!Util.isEmpty(createTime) && Util.isEmpty(entity.getYearValue())) {
            Calendar calendar = DateUtil.parse2Calendar(createTime);
            entity.setYearValue(calendar.get(Calendar.YEAR));
            entity.setMonthValue(calendar.get(Calendar.MONTH) + 1);
            entity.setDayValue(calendar.get(Calendar.DAY_OF_MONTH));
            entity.setHourValue(calendar.get(Calendar.HOUR_OF_DAY));
        }

        // School, area and class resolution all need a positive userId; otherwise only the date
        // parts can change.
        if (!Util.isEmpty(userId) && userId > 0L) {
            OrganizationEntity organizationEntity = getUserSchoolInfo(userId);
            if (!Util.isEmpty(organizationEntity)) {
                entity.setSchoolId(organizationEntity.getId());
                entity.setAreaCode(organizationEntity.getAreaCode());

                // Area codes longer than four characters produce the derived codes. For example,
                // "330106" gives city "330100" and province "330000".
                if (!Util.isEmpty(entity.getAreaCode()) && entity.getAreaCode().length() > 4) {
                    entity.setCityCode(entity.getAreaCode().substring(0, 4).concat("00"));
                    entity.setProvinceCode(entity.getAreaCode().substring(0, 2).concat("0000"));
                }
            }

            // A positive classId always wins. Otherwise an entity with neither class nor grade
            // takes the user's class, and one with a class but no grade uses that class. An entity
            // that already has a grade keeps its class and grade as they are.
            if (classId > 0) {
                ClassEntity classEntity = getClassEntityById(classId);
                updateEntityGradeId(classEntity, entity, createTime);
            } else {
                if (Util.isEmpty(entity.getClassId()) && Util.isEmpty(entity.getGradeId())) {
                    ClassEntity classEntity = getClassEntityByUserId(userId);
                    updateEntityGradeId(classEntity, entity, createTime);
                } else if (!Util.isEmpty(entity.getClassId()) && Util.isEmpty(entity.getGradeId())) {
                    ClassEntity classEntity = getClassEntityById(entity.getClassId());
                    updateEntityGradeId(classEntity, entity, createTime);
                }
            }
        }
    }

    /**
     * 设置时间等基础维度信息
     *
     * @param userId
     * @param entity
     */
    protected void invokePreInsert(BaseBizEntity entity, long userId, Date createTime) {

        // Passing 0 makes class resolution rely only on the entity's fields and the user's class.
        invokePreInsert(entity, userId, createTime, 0L);
    }

    /**
     * 获取用户学校信息
     *
     * @param userId
     * @return
     */
    private OrganizationEntity getUserSchoolInfo(long userId) {

        OrganizationEntity school = null;
        // The cache is keyed per user. A hit returns without touching the DAOs; a miss follows the
        // user-organization link's slaveId to the organization and caches the result. Without a
        // link the method returns null and caches nothing.
        String key = "userMgtSchool".concat(String.valueOf(userId));

        school = RedisDaoUtil.getObjectValue(redisDao, key, OrganizationEntity.class);
        if (!Util.isEmpty(school)) {
            return school;
        }

        UserOrganizationEntity userOrganizationEntity = userOrganizationDao.getUserOrganization(userId);
        if (!Util.isEmpty(userOrganizationEntity)) {
            school = organizationDao.find(userOrganizationEntity.getSlaveId());
            RedisDaoUtil.setKeyValue(redisDao, key, JsonUtil.toJson(school));
            return school;
        }

        return null;
    }

    /**
     * 根据班级id获取班级信息
     *
     * @param classId
     * @return
     */
    private ClassEntity getClassEntityById(long classId) {

        ClassEntity classEntity = null;
        String key = "mgtClass_".concat(String.valueOf(classId));

        // Only a class that is actually found gets written to the cache, so a missing class is
        // looked up again on every call.
        classEntity = RedisDaoUtil.getObjectValue(redisDao, key, ClassEntity.class);
        if (!Util.isEmpty(classEntity)) {
            return classEntity;
        }

        classEntity = classDao.getClassById(classId);
        if (!Util.isEmpty(classEntity)) {
            RedisDaoUtil.setKeyValue(redisDao, key, JsonUtil.toJson(classEntity));
        }

        return classEntity;
    }

    /**
     * 获取用户所在班级信息（按产品类型排序取第一个）
     *
     * @param userId
     * @return
     */
    private ClassEntity getClassEntityByUserId(long userId) {
        ClassEntity classEntity = null;
        String key = "userMgtClass_".concat(String.valueOf(userId));

        classEntity = RedisDaoUtil.getObjectValue(redisDao, key, ClassEntity.class);
        if (!Util.isEmpty(classEntity)) {
            return classEntity;
        }

        // Every class linked to the user is loaded. The class with the smallest productType wins,
        // and classes that are empty or have a null productType are ignored.
        List<UserClassEntity> userClassEntities = userClassDao.getUserClasses(userId);

        if (!Util.isEmpty(userClassEntities)) {
            List<ClassEntity> classEntities = CollectionUtil.list();
            for (UserClassEntity userClassEntity : userClassEntities) {
                classEntity = classDao.getClassById(userClassEntity.getSlaveId());
                classEntities.add(classEntity);
            }

            Optional<ClassEntity> userClass = classEntities.stream().filter(p -> !Util.isEmpty(p) && null != p.getProductType())
                    .sorted(Comparator.comparing(ClassEntity::getProductType)).findFirst();
            // When no class qualifies, classEntity still holds the last class looked up in the
            // loop, and that class is cached and returned.
            if (userClass.isPresent()) {
                classEntity = userClass.get();
            }

        }

        if (!Util.isEmpty(classEntity)) {
            RedisDaoUtil.setKeyValue(redisDao, key, JsonUtil.toJson(classEntity));
        }

        return classEntity;
    }


    /**
     * 更新年级、班级、学期信息
     *
     * @param classEntity
     * @param baseBizEntity
     */
    protected void updateEntityGradeId(ClassEntity classEntity, BaseBizEntity baseBizEntity, @NotValid Date createTime) {

        // The method does nothing when either the class or the entity is empty.
        if (Util.isEmpty(classEntity) || Util.isEmpty(baseBizEntity)) {
            return;
        }

        Calendar calendar = null;
        // The explicit createTime takes precedence over the entity's own createTime. Without
        // either one, gradeId is left untouched, but classId and termId are still set.
        if (!Util.isEmpty(createTime)) {
            calendar = DateUtil.parse2Calendar(createTime);
        } else if (!Util.isEmpty(baseBizEntity.getCreateTime())) {
            calendar = DateUtil.parse2Calendar(baseBizEntity.getCreateTime());
        }

        if (!Util.isEmpty(calendar)) {
            // The grade is computed from the class's term, its grades value, and the year and
            // one-based month of the time.
            long gradeId = GradeCalculateUtil.getYearClass(classEntity.getTermId(),
                    classEntity.getGrades(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            baseBizEntity.setGradeId(gradeId);
        }

        baseBizEntity.setClassId(classEntity.getId());
        // An existing termId is kept; only an empty one is taken from the class.
        if (Util.isEmpty(baseBizEntity.getTermId())) {
            baseBizEntity.setTermId(classEntity.getTermId());
        }
    }
}
