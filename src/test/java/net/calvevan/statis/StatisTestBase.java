/*
 * Starts the whole program for each test class and gives subclasses the MongoTemplate, a
 * TestRestTemplate and a Redis template bound to the same stores as the program. Its @Before
 * empties both stores, so each test begins from nothing and JUnit runs it before any subclass
 * @Before. The helpers build BSON documents from key and value pairs: insert stores one as given,
 * record adds the id, creator and time fields the program stores with each business record, and
 * loadSchoolMarch fills one school's month of data. post sends JSON to the running server.
 */
package net.calvevan.statis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bson.Document;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The whole program on a random HTTP port, its MongoDB stand-in on its own port and Redis
 * database 9; both are emptied before each test.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = StatisWorkApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"spring.data.mongodb.port=27118", "spring.redis.database=9"})
public abstract class StatisTestBase {

    // The same MongoTemplate the program uses, so documents written here are the ones its DAOs
    // read.
    @Autowired
    protected MongoTemplate mgt;

    @Autowired
    protected TestRestTemplate rest;

    // Reads and writes the Redis database the program caches in, database 9 by the test
    // properties.
    @Autowired
    protected StringRedisTemplate redis;

    @Before
    public void emptyStores() {
        // Dropping the whole database removes every collection, including those a test wrote
        // through the program.
        mgt.getDb().drop();
        // Clears only the selected database 9, not the whole Redis server.
        redis.getConnectionFactory().getConnection().flushDb();
    }

    protected static Date time(String text) {
        try {
            // Minute precision in the JVM's default zone; for example "2026-03-30 08:10" has zero
            // seconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text);
        } catch (ParseException e) {
            // Wrapped as unchecked so the static OCTOBER and similar fields can be built inline.
            throw new IllegalArgumentException(e);
        }
    }

    protected static Document doc(Object... keysAndValues) {
        Document document = new Document();
        // Takes arguments in pairs, so an odd count throws ArrayIndexOutOfBoundsException and a
        // non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            document.append((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return document;
    }

    /**
     * Stores a document of the given keys and values, as a MongoDB client would.
     */
    protected void insert(String collection, Object... keysAndValues) {
        mgt.getCollection(collection).insertOne(doc(keysAndValues));
    }

    /**
     * Stores a business record as the program does: id, creator, create time with its year,
     * month, day and hour, then the given keys.
     */
    protected void record(String collection, long id, long createrId, String createTime, Object... keysAndValues) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time(createTime));
        // Calendar.MONTH counts from zero, hence the + 1; "2026-03-30 08:10" gives year 2026,
        // month 3, day 30 and hour 8.
        Document document = doc("_id", id, "id", id, "creater_id", createrId, "create_time", calendar.getTime(),
                "year_value", calendar.get(Calendar.YEAR), "month_value", calendar.get(Calendar.MONTH) + 1,
                "day_value", calendar.get(Calendar.DAY_OF_MONTH), "hour_value", calendar.get(Calendar.HOUR_OF_DAY));
        // Added after the base fields, so a given key replaces the base value of the same name.
        document.putAll(doc(keysAndValues));
        mgt.getCollection(collection).insertOne(document);
    }

    /**
     * School 100 in March 2026 (stage 2, subjects 11 and 12, grades 7 and 8): logins of students
     * 1 and 4 and teacher 2, a release by 2 with three tasks, answers, an identify record, a
     * micro-lecture upload and view, a student exercise; one login after March and one of
     * school 200.
     */
    protected void loadSchoolMarch() {
        record("bl_user_login_log", 1, 1, "2026-03-30 08:10", "school_id", 100L, "term_id", 2L, "role_id", 1L);
        record("bl_user_login_log", 2, 2, "2026-03-31 10:00", "school_id", 100L, "term_id", 2L, "role_id", 2L);
        record("bl_user_login_log", 3, 4, "2026-03-31 08:30", "school_id", 100L, "term_id", 2L, "role_id", 1L);
        // User 1's second login is on 5 April, outside March.
        record("bl_user_login_log", 4, 1, "2026-04-05 08:00", "school_id", 100L, "term_id", 2L, "role_id", 1L);
        // A March login of school 200, so school-scoped counts must leave it out.
        record("bl_user_login_log", 5, 9, "2026-03-15 08:00", "school_id", 200L, "term_id", 2L, "role_id", 1L);
        record("br_release", 501, 2, "2026-03-10 09:00", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 7L,
                "module_type", 1, "object_type", 1, "extend1", "春季作业");
        // The three tasks of release 501 have states 2, 1 and 0 and belong to users 1, 3 and 4.
        record("br_release_task", 601, 2, "2026-03-11 09:00", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 7L,
                "module_type", 1, "object_type", 1, "release_id", 501L, "user_id", 1L, "state", 2, "update_time", time("2026-03-31 14:00"));
        record("br_release_task", 602, 2, "2026-03-11 09:05", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 8L,
                "module_type", 1, "object_type", 1, "release_id", 501L, "user_id", 3L, "state", 1, "update_time", time("2026-03-20 10:00"));
        record("br_release_task", 603, 2, "2026-03-11 09:10", "school_id", 100L, "term_id", 2L, "subject_id", 12L, "grade_id", 7L,
                "module_type", 1, "object_type", 3, "release_id", 501L, "user_id", 4L, "state", 0, "update_time", time("2026-03-12 10:00"));
        record("be_answer", 801, 1, "2026-03-12 20:00", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 7L,
                "module_type", 1, "object_type", 1, "release_id", 501L, "is_correct", 2);
        record("be_answer", 802, 1, "2026-03-12 20:05", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 7L,
                "module_type", 1, "object_type", 1, "release_id", 501L, "is_correct", 1);
        // This answer belongs to exercise 701, not to release 501, and has module type 5 and
        // object type 2.
        record("be_answer", 803, 3, "2026-03-15 19:00", "school_id", 100L, "term_id", 2L, "subject_id", 12L, "grade_id", 8L,
                "module_type", 5, "object_type", 2, "exercise_id", 701L, "is_correct", 1);
        record("bi_identify_topic", 901, 2, "2026-03-31 15:00", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 7L);
        record("j_userlog", 1001, 2, "2026-03-20 16:00", "school_id", 100L, "term_id", 2L, "subject_id", 12L, "grade_id", 7L,
                "opertypecode", "microlecture_upload", "roleId", 2L, "objname", "一元一次方程");
        record("j_userlog", 1002, 1, "2026-03-31 21:00", "school_id", 100L, "term_id", 2L, "subject_id", 11L, "grade_id", 7L,
                "opertypecode", "microlecture_view", "roleId", 1L, "objname", "一元一次方程");
        record("be_exercise", 1101, 3, "2026-03-15 18:00", "school_id", 100L, "term_id", 2L, "subject_id", 12L, "grade_id", 8L,
                "work_type", 2);
    }

    protected <T> T post(String path, String json, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Returns only the response body, null when the server sends none.
        return rest.postForEntity(path, new HttpEntity<>(json, headers), type).getBody();
    }
}
