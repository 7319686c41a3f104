/*
 * Checks the school activity feed and the student, teacher and school rankings against seeded
 * collections. loadPeople adds names, avatars, schools, classes, subjects and messages on top of
 * the shared March records, so the feed and rankings can show who did what. Each test posts or
 * gets one endpoint through the inherited rest client and asserts order, counts and which optional
 * fields are filled or null in each scope. scopeType 4 is the school scope and 0 covers all
 * schools, as ScopeRangeEnum keys them.
 */
package net.calvevan.statis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * The activity feed and the rankings on the March data of school 100, with the users, schools,
 * classes, subjects and messages the platform services answer from.
 */
public class WorkStatisRankingTest extends StatisTestBase {

    /**
     * Holds only the tail of a request body, ending with the closing brace, so each test prepends
     * the opening brace and its own scope fields; neither date contains "10", so replacing "10"
     * changes only topNumber.
     */
    private static final String MARCH = "\"beginTime\":\"2026-03-01\",\"endTime\":\"2026-03-31\",\"topNumber\":10}";

    /**
     * Must run after the shared March records are in place, since it extends them with the lookup
     * rows the feed and rankings join against.
     */
    private void loadPeople() {
        loadSchoolMarch();
        insert("b_user", "_id", 1L, "full_name", "张三", "avatar", "a1.png");
        insert("b_user", "_id", 2L, "full_name", "李老师", "avatar", "a2.png");
        insert("b_user", "_id", 3L, "full_name", "王五", "avatar", "a3.png");
        insert("b_organization", "_id", 100L, "id", 100L, "name", "第一中学", "area_code", "370212");
        // School 200 gives the all-schools ranking a second named school and the message below a
        // school outside 100.
        insert("b_organization", "_id", 200L, "id", 200L, "name", "第二中学", "area_code", "370303");
        insert("b_class", "_id", 50L, "id", 50L, "name", "初一(1)班", "term_id", 2L, "grades", 2025);
        // Links users 1 to 3 to school 100 with delete_mark "0", which is where the feed and
        // rankings read the school name from.
        for (long user = 1; user <= 3; user++) {
            insert("b_user_organization", "_id", user, "master_id", user, "slave_id", 100L, "delete_mark", "0");
        }
        // Only users 1 and 3 get a class, so the teacher, user 2, has a null className in the
        // feed.
        insert("b_user_class", "_id", 1L, "master_id", 1L, "slave_id", 50L, "delete_mark", "0");
        insert("b_user_class", "_id", 3L, "master_id", 3L, "slave_id", 50L, "delete_mark", "0");
        // A third subject for the teacher lets the tests check that only two subject names,
        // "数学,语文", are shown.
        insert("b_user_subject", "user_id", 2L, "subject_name", "数学");
        insert("b_user_subject", "user_id", 2L, "subject_name", "语文");
        insert("b_user_subject", "user_id", 2L, "subject_name", "英语");
        insert("b_message", "organization_id", 100L, "module_type", 1L, "send_id", 2L, "create_time", time("2026-03-31 12:00"),
                "content", "{\"template\":\"布置了作业\",\"describe\":\"春季作业\",\"senderRoleId\":\"2\"}");
        // This message is the newest of all at 23:00 but belongs to school 200, so its absence
        // from school 100's feed shows the feed is filtered by school.
        insert("b_message", "organization_id", 200L, "module_type", 1L, "send_id", 2L, "create_time", time("2026-03-31 23:00"),
                "content", "{\"template\":\"布置了作业\",\"describe\":\"别校作业\",\"senderRoleId\":\"2\"}");
        // A finished exercise at 11:00 in school 100 with object_type 2, shown in the feed as 王五
        // completing a 小练习.
        record("be_result", 1201, 3, "2026-03-31 11:00", "school_id", 100L, "object_type", 2, "work_name", "口算练习");
    }

    @Test
    public void dynamicMergesTheNewestActivityOfTheSchool() {
        loadPeople();
        // topNumber 3 cuts the merged feed to its three newest entries across views, messages and
        // results.
        JsonNode feed = rest.getForObject("/statis-work/dynamic?schoolId=100&topNumber=3", JsonNode.class);
        assertEquals(3, feed.size());
        // the micro-lecture view at 21:00, the message at 12:00, the result at 11:00
        assertEquals("观看了微课《一元一次方程》", feed.get(0).get("operateDesc").asText());
        assertEquals("张三", feed.get(0).get("userFullName").asText());
        assertEquals("学生", feed.get(0).get("roleName").asText());
        assertEquals("初一(1)班", feed.get(0).get("className").asText());
        assertEquals("第一中学", feed.get(0).get("schoolName").asText());
        assertEquals("布置了作业《春季作业》", feed.get(1).get("operateDesc").asText());
        assertEquals("李老师", feed.get(1).get("userFullName").asText());
        assertEquals("数学,语文", feed.get(1).get("subjectName").asText());
        // A teacher without a class link gets className as JSON null, not an empty text.
        assertTrue(feed.get(1).get("className").isNull());
        assertEquals("完成了小练习《口算练习》", feed.get(2).get("operateDesc").asText());
        assertEquals("王五", feed.get(2).get("userFullName").asText());
    }

    @Test
    public void dynamicWithTopNumberZeroTakesThirtyAndOrdersNewestFirst() {
        loadPeople();
        JsonNode feed = rest.getForObject("/statis-work/dynamic?schoolId=100&topNumber=0", JsonNode.class);
        // with the upload of 20 March, five in all; the reviewed task, created 11 March, is last
        assertEquals(5, feed.size());
        assertEquals("对作业《春季作业》进行了智能批改", feed.get(4).get("operateDesc").asText());
        assertEquals(1, feed.get(4).get("userId").asLong());
        assertEquals("上传了微课《一元一次方程》", feed.get(3).get("operateDesc").asText());
        assertEquals("教师", feed.get(3).get("roleName").asText());
        // Checks newest first by comparing createTime texts, which orders them by time only while
        // every entry uses the same text layout.
        for (int i = 1; i < feed.size(); i++) {
            assertTrue(feed.get(i - 1).get("createTime").asText().compareTo(feed.get(i).get("createTime").asText()) >= 0);
        }
    }

    @Test
    public void dynamicRefusesSchoolZeroWithTheServiceMessage() {
        // Nothing is loaded because schoolId 0 is expected to be refused with 400 and the
        // service's message in the body.
        ResponseEntity<JsonNode> answer = rest.getForEntity("/statis-work/dynamic?schoolId=0&topNumber=3", JsonNode.class);
        assertEquals(HttpStatus.BAD_REQUEST, answer.getStatusCode());
        assertEquals("请指定学校id", answer.getBody().get("message").asText());
    }

    @Test
    public void studentTopRanksStudentsAndShowsTheClassInSchoolScope() {
        loadPeople();
        JsonNode top = post("/statis-work/student-top", "{\"scopeType\":4,\"schoolId\":100," + MARCH, JsonNode.class);
        // user 4 is unknown to the user service and left out
        assertEquals(3, top.size());
        assertEquals(1, top.get(0).get("userId").asLong());
        assertEquals(5, top.get(0).get("countNumber").asLong());
        assertEquals("张三", top.get(0).get("fullName").asText());
        assertEquals("a1.png", top.get(0).get("avatar").asText());
        assertEquals("初一(1)班", top.get(0).get("className").asText());
        // In school scope the student row names the class and leaves schoolName null; outside it,
        // the reverse holds.
        assertTrue(top.get(0).get("schoolName").isNull());
        top.forEach(row -> assertFalse(row.get("userId").asLong() == 4));
    }

    @Test
    public void studentTopOutsideSchoolScopeShowsTheSchoolAndCutsAtTopNumber() {
        loadPeople();
        // With topNumber cut to 1 only the top student remains, and the all-schools scope fills
        // schoolName instead of className.
        JsonNode top = post("/statis-work/student-top", "{\"scopeType\":0," + MARCH.replace("10", "1"), JsonNode.class);
        assertEquals(1, top.size());
        assertEquals("第一中学", top.get(0).get("schoolName").asText());
        assertTrue(top.get(0).get("className").isNull());
    }

    @Test
    public void teacherTopShowsSubjectsAlwaysAndTheSchoolOutsideSchoolScope() {
        loadPeople();
        JsonNode inSchool = post("/statis-work/teacher-top", "{\"scopeType\":4,\"schoolId\":100," + MARCH, JsonNode.class);
        assertEquals(1, inSchool.size());
        // login, release, reviewed task and micro-lecture upload
        assertEquals(4, inSchool.get(0).get("countNumber").asLong());
        assertEquals("李老师", inSchool.get(0).get("fullName").asText());
        assertEquals("数学,语文", inSchool.get(0).get("subjectName").asText());
        assertTrue(inSchool.get(0).get("schoolName").isNull());
        // The same teacher ranked over all schools gains the school name while still keeping the
        // subjects.
        JsonNode everywhere = post("/statis-work/teacher-top", "{\"scopeType\":0," + MARCH, JsonNode.class);
        assertEquals("第一中学", everywhere.get(0).get("schoolName").asText());
    }

    @Test
    public void schoolTopRanksSchoolsByRecordsAndLeavesOutUnknownSchools() {
        loadPeople();
        // School 300 has records but no b_organization row, so the ranking leaves it out and only
        // schools 100 and 200 remain.
        record("bl_user_login_log", 7, 8, "2026-03-16 08:00", "school_id", 300L, "role_id", 1L);
        JsonNode top = post("/statis-work/school-top", "{\"scopeType\":0," + MARCH, JsonNode.class);
        assertEquals(2, top.size());
        assertEquals(100, top.get(0).get("schoolId").asLong());
        assertEquals("第一中学", top.get(0).get("schoolName").asText());
        // Schools are sorted by record count in descending order, here 12 ahead of 1.
        assertEquals(12, top.get(0).get("countNumber").asLong());
        assertEquals("第二中学", top.get(1).get("schoolName").asText());
        assertEquals(1, top.get(1).get("countNumber").asLong());
    }
}
