/*
 * Exercises the record DAOs against the running program's MongoDB and Redis. Each test starts from
 * the empty stores of StatisTestBase, then loadUsers adds schools, classes and user links, so
 * every add can derive its school, area, class, grade and term from them. Records are built with
 * release and read back raw with stored, so assertions see the exact stored fields and not what
 * the DAO returns. The last two tests drive the batch upsert loops: a query per batch, a start id
 * moved past each batch, and an empty batch to stop.
 */
package net.calvevan.statis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.statis.dao.base.ClassDao;
import net.calvevan.statis.dao.base.UserClassDao;
import net.calvevan.statis.dao.base.UserOrganizationDao;
import net.calvevan.statis.dao.base.UserRoleDao;
import net.calvevan.statis.dao.resource.UserLogDao;
import net.calvevan.statis.dao.work.ReleaseDao;
import net.calvevan.statis.entity.ReleaseEntity;
import net.calvevan.statis.entity.base.ClassEntity;
import net.calvevan.statis.param.UpsertQueryForm;
import net.calvevan.statis.service.AbstractUpsertBaseBizEntityService;
import net.calvevan.statis.service.AbstractUpsertBizService;
import net.calvevan.statis.service.IUpsertBizService;

import org.bson.Document;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

/**
 * The data layer of 002/003 on the program's beans: records stored with their dimensions,
 * updates, look-ups and batch upserts.
 */
public class DataLayerTest extends StatisTestBase {

    /**
     * Parsed in the JVM's default time zone, so the stored year, month, day and hour are 2026, 10,
     * 8 and 9.
     */
    private static final Date OCTOBER = time("2026-10-08 09:30");

    @Autowired
    private ReleaseDao releaseDao;

    @Autowired
    private ClassDao classDao;

    @Autowired
    private UserClassDao userClassDao;

    @Autowired
    private UserOrganizationDao userOrganizationDao;

    @Autowired
    private UserRoleDao userRoleDao;

    @Autowired
    private UserLogDao userLogDao;

    @Autowired
    private IUpsertBizService upsertBizService;

    @Autowired
    private AutowireCapableBeanFactory beanFactory;

    /**
     * User 1 is in school 100 (area 370212) and classes 50 (product type 2) and 51 (product type
     * 1); user 2 is in school 300 (area 3702) and class 52, which has no product type.
     */
    @Before
    public void loadUsers() {
        // JUnit runs the superclass's emptyStores before this method, so these documents are the
        // only user data; area 370212 has six characters and 3702 only four.
        insert("b_organization", "_id", 100L, "id", 100L, "area_code", "370212");
        insert("b_organization", "_id", 300L, "id", 300L, "area_code", "3702");
        insert("b_class", "_id", 50L, "id", 50L, "name", "初二(1)班", "term_id", 2L, "grades", 2025, "product_type", 2);
        insert("b_class", "_id", 51L, "id", 51L, "name", "初三(3)班", "term_id", 2L, "grades", 2024, "product_type", 1);
        // No product_type, so this class's product type loads as null.
        insert("b_class", "_id", 52L, "id", 52L, "name", "六年级(2)班", "term_id", 1L, "grades", 2021);
        insert("b_user_organization", "_id", 1L, "id", 1L, "master_id", 1L, "slave_id", 100L, "delete_mark", "0");
        insert("b_user_organization", "_id", 2L, "id", 2L, "master_id", 2L, "slave_id", 300L, "delete_mark", "0");
        insert("b_user_class", "_id", 1L, "id", 1L, "master_id", 1L, "slave_id", 50L, "delete_mark", "0");
        insert("b_user_class", "_id", 2L, "id", 2L, "master_id", 1L, "slave_id", 51L, "delete_mark", "0");
        // User 1's link to class 52 is marked deleted, so only classes 50 and 51 count for user 1.
        insert("b_user_class", "_id", 3L, "id", 3L, "master_id", 1L, "slave_id", 52L, "delete_mark", "1");
        insert("b_user_class", "_id", 4L, "id", 4L, "master_id", 2L, "slave_id", 52L, "delete_mark", "0");
    }

    /**
     * Only id, creator, create time and extend1 are set; school, area, class, grade and term are
     * left for the DAO to fill.
     */
    private static ReleaseEntity release(long id, long createrId, String name) {
        ReleaseEntity release = new ReleaseEntity();
        release.setId(id);
        release.setCreaterId(createrId);
        release.setCreateTime(OCTOBER);
        release.setExtend1(name);
        return release;
    }

    /**
     * Returns null when no br_release document has this _id.
     */
    private Document stored(long id) {
        return mgt.getCollection("br_release").find(new Document("_id", id)).first();
    }

    @Test
    public void addStoresTheDimensionsOfTheUserSchoolAndClass() {
        // The second argument names user 1, whose links give school 100 and classes 50 and 51.
        releaseDao.add(release(701, 1, "十月作业"), 1L);
        Document doc = stored(701);
        // OCTOBER is split into year 2026, month 10, day 8 and hour 9.
        assertEquals(Arrays.asList(2026, 10, 8, 9), Arrays.asList(doc.get("year_value"), doc.get("month_value"),
                doc.get("day_value"), doc.get("hour_value")));
        assertEquals(100L, doc.get("school_id"));
        assertEquals(Arrays.asList("370212", "370200", "370000"),
                Arrays.asList(doc.get("area_code"), doc.get("city_code"), doc.get("province_code")));
        // class 51 has the smallest product type; it entered in 2024, so it is in 初三 (grade 9)
        assertEquals(51L, doc.get("class_id"));
        // Class 51 entered in 2024, and the expected grade in October 2026 is 9; class 50, entered
        // in 2025, is expected as 8 below.
        assertEquals(9L, doc.get("grade_id"));
        assertEquals(2L, doc.get("term_id"));
        assertEquals("十月作业", doc.get("extend1"));
    }

    @Test
    public void addRulesForAreaCodesAndClasses() {
        // a four-character area code gives no city or province; a lone class without product type
        releaseDao.add(release(702, 2, "a"), 2L, OCTOBER);
        // User 2 is in school 300 with area 3702 and only class 52.
        Document doc = stored(702);
        assertEquals("3702", doc.get("area_code"));
        assertNull(doc.get("city_code"));
        assertNull(doc.get("province_code"));
        assertEquals(52L, doc.get("class_id"));
        assertEquals(6L, doc.get("grade_id"));
        // a given class wins over the user's classes
        releaseDao.add(release(703, 1, "b"), 1L, OCTOBER, 50L);
        // Class 50 is passed explicitly and is stored even though user 1's own choice would be 51.
        assertEquals(50L, stored(703).get("class_id"));
        assertEquals(8L, stored(703).get("grade_id"));
        // a record's own class is used for its grade; one with class and grade is kept as it is
        ReleaseEntity withClass = release(707, 1, "f");
        withClass.setClassId(50L);
        // Only the class is set on the record, so the grade is expected from class 50 (8).
        releaseDao.add(withClass, 1L);
        assertEquals(Arrays.asList(50L, 8L), Arrays.asList(stored(707).get("class_id"), stored(707).get("grade_id")));
        withClass = release(708, 1, "g");
        withClass.setClassId(52L);
        withClass.setGradeId(3L);
        // Class and grade are both set, so both are expected unchanged, even though grade 3 does
        // not come from class 52.
        releaseDao.add(withClass, 1L);
        assertEquals(Arrays.asList(52L, 3L), Arrays.asList(stored(708).get("class_id"), stored(708).get("grade_id")));
        // the record's own creator is the user
        releaseDao.add(release(704, 2, "c"));
        // No user is passed, so the release's creator 2 gives school 300.
        assertEquals(300L, stored(704).get("school_id"));
        // Each record in the batch is expected to take its school from its own creator.
        releaseDao.batchAdd(Arrays.asList(release(705, 1, "d"), release(706, 2, "e")));
        assertEquals(100L, stored(705).get("school_id"));
        assertEquals(300L, stored(706).get("school_id"));
    }

    @Test
    public void aSecondAddForTheUserIsAnsweredFromRedis() {
        releaseDao.add(release(701, 1, "a"), 1L);
        // After the first add, user 1's school is expected in Redis as JSON under the key
        // userMgtSchool1.
        assertEquals(100L, com.we.core.common.util.JsonUtil.fromJson(redis.opsForValue().get("userMgtSchool1"),
                net.calvevan.statis.entity.base.OrganizationEntity.class).getId().longValue());
        // With the links gone, the next add can only get school 100 and class 51 from what the
        // first add cached.
        mgt.getCollection("b_user_organization").deleteMany(new Document());
        mgt.getCollection("b_user_class").deleteMany(new Document());
        releaseDao.add(release(702, 1, "b"), 1L);
        assertEquals(100L, stored(702).get("school_id"));
        assertEquals(51L, stored(702).get("class_id"));
    }

    @Test
    public void updatesWriteOnlyTheBaseDimensionsOrTheDeleteMark() {
        releaseDao.add(release(701, 1, "原名"), 1L);
        ReleaseEntity changed = release(701, 1, "新名");
        // The changed extend1 is expected not to be written; only the dimensions move to class 50
        // and grade 8.
        releaseDao.updateBaseBizEntity(changed, 1L, OCTOBER, 50L);
        assertEquals("原名", stored(701).get("extend1"));
        assertEquals(50L, stored(701).get("class_id"));
        assertEquals(8L, stored(701).get("grade_id"));
        // Without a class argument, the dimensions return to user 1's own class 51.
        releaseDao.updateBaseBizEntity(release(701, 1, "新名"));
        assertEquals(51L, stored(701).get("class_id"));
        // Only delete_mark is expected to change; extend1 and class 51 stay as before.
        releaseDao.updateDeleteMark(701, "1");
        assertEquals("1", stored(701).get("delete_mark"));
        assertEquals("原名", stored(701).get("extend1"));
        assertEquals(51L, stored(701).get("class_id"));
    }

    @Test
    public void readsByIdProbeIdsAndKeysetPages() {
        releaseDao.batchAdd(Arrays.asList(release(701, 1, "a"), release(702, 1, "b"), release(703, 2, "c")));
        assertEquals("b", releaseDao.get(702).getExtend1());
        ReleaseEntity probe = new ReleaseEntity();
        probe.setExtend1("c");
        assertEquals(703L, releaseDao.get((Object) probe).getId().longValue());
        // The null id is skipped and the results follow the order of the given ids, 703 then 701.
        assertEquals(Arrays.asList("c", "a"), releaseDao.list(Arrays.asList(703L, null, 701L)).stream()
                .map(ReleaseEntity::getExtend1).collect(Collectors.toList()));
        // query(701, 5) is expected to return ids after 701 in ascending order, so 702 and 703,
        // not 701.
        assertEquals(Arrays.asList(702L, 703L), releaseDao.query(701, 5).stream()
                .map(ReleaseEntity::get_id).collect(Collectors.toList()));
        assertEquals("a", releaseDao.getReleaseById(701L).getExtend1());
        assertNull(releaseDao.getReleaseById(null));
        for (long id = 1; id <= 3; id++) {
            insert("j_userlog", "_id", id, "opertypecode", "microlecture_view");
        }
        // The user-log page likewise starts after id 1, giving ids 2 and 3.
        assertEquals(Arrays.asList(2L, 3L), userLogDao.queryUserLog(1, 5).stream()
                .map(log -> log.get_id()).collect(Collectors.toList()));
    }

    @Test
    public void readsOfClassesAndTheUserLinks() {
        assertEquals("初三(3)班", classDao.getClassById(51L).getName());
        assertNull(classDao.getClassById(null));
        // Sorted before comparing, since the order of the links returned is not asserted; the
        // deleted link to class 52 is left out.
        assertEquals(Arrays.asList(50L, 51L), userClassDao.getUserClasses(1).stream()
                .map(link -> link.getSlaveId()).sorted().collect(Collectors.toList()));
        assertEquals(300L, userOrganizationDao.getUserOrganization(2).getSlaveId().longValue());
        assertNull(userOrganizationDao.getUserOrganization(9));
        insert("b_user_role", "_id", 8L, "id", 8L, "master_id", 1L, "slave_id", 2L, "delete_mark", "0");
        insert("b_user_role", "_id", 5L, "id", 5L, "master_id", 1L, "slave_id", 1L, "delete_mark", "0");
        insert("b_user_role", "_id", 3L, "id", 3L, "master_id", 1L, "slave_id", 3L, "delete_mark", "1");
        // The link with delete_mark "1" is not counted, leaving roles 2 and 1.
        assertEquals(2, userRoleDao.getUserRoles(1).size());
        assertEquals(1L, userRoleDao.getUserRole(1).getSlaveId().longValue());
        assertNull(userRoleDao.getUserRole(2));
    }

    /**
     * A caller's batch upsert of releases from a source it reads in id order.
     */
    static class ReleaseUpsert extends AbstractUpsertBaseBizEntityService<ReleaseEntity, ReleaseDao> {
        /**
         * Rows the upsert reads in place of a database, filled by the test before transmitData.
         */
        final List<ReleaseEntity> source = new ArrayList<>();
        /**
         * Counts calls to queryMysqlData, the final empty batch included.
         */
        int queries;

        @Override
        protected List<ReleaseEntity> queryMysqlData(UpsertQueryForm form) {
            queries++;
            // Takes up to batchSize rows with an id at or above startId, in id order; with startId
            // 0 and batch size 2 this gives 701 and 702.
            return source.stream().filter(p -> p.getId() >= form.getStartId()).sorted(Comparator.comparing(ReleaseEntity::getId))
                    .limit(form.getBatchSize()).collect(Collectors.toList());
        }
    }

    @Test
    public void transmitDataAddsNewRecordsAndMarksExistingOnes() {
        // the stored record has no delete mark yet
        releaseDao.add(release(701, 1, "原名"), 1L);
        ReleaseUpsert upsert = new ReleaseUpsert();
        // Without this the upsert's injected dependencies would stay null.
        beanFactory.autowireBean(upsert);
        ReleaseEntity deleted = release(701, 1, "新名");
        deleted.setDeleteMark("1");
        upsert.source.addAll(Arrays.asList(deleted, release(702, 2, "b"), release(703, 1, "c")));
        UpsertQueryForm form = new UpsertQueryForm();
        form.setStartId(0L);
        form.setBatchSize(2);
        upsert.transmitData(form);
        // batches [701, 702] and [703], then an empty one ends the loop
        assertEquals(3, upsert.queries);
        // The start id ends one past the last id read: 703 + 1 = 704.
        assertEquals(704L, form.getStartId().longValue());
        assertEquals("1", stored(701).get("delete_mark"));
        // The existing record 701 keeps extend1 "原名" and only takes the new delete mark; the new
        // records 702 and 703 are added with dimensions from their creators.
        assertEquals("原名", stored(701).get("extend1"));
        assertEquals(300L, stored(702).get("school_id"));
        assertEquals(51L, stored(703).get("class_id"));
    }

    @Test
    public void upsertBizServiceInsertsOrReplacesByIdAndBatchesAdvance() {
        releaseDao.add(release(701, 1, "原名"), 1L);
        List<ReleaseEntity> source = Arrays.asList(release(701, 1, "新名"), release(702, 2, "b"));
        List<Long> batches = new ArrayList<>();
        // An upsert built directly on AbstractUpsertBizService, with its own write step and
        // start-id rule and no batch size set on the form.
        AbstractUpsertBizService<ReleaseEntity> upsert = new AbstractUpsertBizService<ReleaseEntity>() {
            @Override
            protected List<ReleaseEntity> queryMysqlData(UpsertQueryForm form) {
                batches.add(form.getStartId());
                // One row per batch, so each record gets a batch of its own.
                return source.stream().filter(p -> p.getId() >= form.getStartId()).limit(1).collect(Collectors.toList());
            }

            @Override
            protected <T> void upsertMongoData(List<T> list) {
                upsertBizService.upsertBaseBizEntity((List<ReleaseEntity>) list);
            }

            @Override
            protected <T> long getStartId4NewBatch(List<T> list) {
                // The next batch starts one past the last id of this batch.
                return ((ReleaseEntity) list.get(list.size() - 1)).getId() + 1;
            }
        };
        UpsertQueryForm form = new UpsertQueryForm();
        form.setStartId(0L);
        upsert.transmitData(form);
        // Start ids 0, then 701 + 1 = 702, then 702 + 1 = 703, where the query comes back empty
        // and the loop ends.
        assertEquals(Arrays.asList(0L, 702L, 703L), batches);
        assertEquals("新名", stored(701).get("extend1"));
        // Record 701 is expected to be replaced as given, so its school_id from the earlier add is
        // gone.
        assertNull(stored(701).get("school_id"));
        assertEquals("b", stored(702).get("extend1"));
        ClassEntity renamed = new ClassEntity();
        renamed.setId(52L);
        renamed.setName("七年级(2)班");
        // The renamed class holds only id and name; the look-up by id is expected to see the new
        // name.
        upsertBizService.upsertQdBaseEntity(Arrays.asList(renamed));
        assertEquals("七年级(2)班", classDao.getClassById(52L).getName());
    }
}
