/*
 * Checks the usage statistics endpoints on the shared March records of school 100: the overview
 * counters, the daily series, the work type and module shares, the student hours, the available
 * stages and the per-subject grade usage. Each test loads the March data, posts a school-scope
 * request and compares counts and rounded rates. Rates are percentages of a group's total with two
 * decimals, compared exactly with a delta of 0.
 */
package net.calvevan.statis;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The usage statistics endpoints on the March data of school 100.
 */
public class WorkStatisUsageTest extends StatisTestBase {

    /**
     * The body ends with its only closing brace, so replacing "}" appends an extra field such as
     * termId just before it.
     */
    private static final String MARCH_OF_100 = "{\"scopeType\":4,\"schoolId\":100,\"beginTime\":\"2026-03-01\",\"endTime\":\"2026-03-31\"}";

    @Test
    public void overviewCountsTheRecordsOfTheScopeAndRange() {
        loadSchoolMarch();
        JsonNode o = post("/statis-work/overview", MARCH_OF_100, JsonNode.class);
        assertEquals(9, o.get("totalTimeUsers").asLong());
        assertEquals(1, o.get("releasaNumberWork").asLong());
        assertEquals(1, o.get("reviewNumberWork").asLong());
        assertEquals(1, o.get("createNumberMicrolecture").asLong());
        assertEquals(1, o.get("viewNumberMicrolecture").asLong());
        assertEquals(1, o.get("finishNumberWork").asLong());
        assertEquals(2, o.get("selfReviewNumberWork").asLong());
        assertEquals(1, o.get("totalNumberIdentify").asLong());
        assertEquals(2, o.get("totalNumberWrongs").asLong());
        // Four distinct users appear in school 100's March records.
        assertEquals(4, o.get("totalNumberUsers").asLong());
        // 31 March: four records, and user 4 is new that day
        assertEquals(4, o.get("dailyTimeUsers").asLong());
        assertEquals(1, o.get("dailyNumberUsers").asLong());
    }

    @Test
    public void dayUsageListsEveryDayOfTheRangeInOrder() {
        loadSchoolMarch();
        JsonNode days = post("/statis-work/day-usage", MARCH_OF_100, JsonNode.class);
        // One entry per day of the range, zero-filled, in date order: index 0 is 1 March, index 9
        // is 10 March and index 30 is 31 March.
        assertEquals(31, days.size());
        assertEquals("2026-03-01", days.get(0).get("dayTime").asText());
        assertEquals(0, days.get(0).get("countNumber").asLong());
        assertEquals("2026-03-10", days.get(9).get("dayTime").asText());
        assertEquals(1, days.get(9).get("countNumber").asLong());
        assertEquals(3, days.get(10).get("countNumber").asLong());
        assertEquals("2026-03-31", days.get(30).get("dayTime").asText());
        assertEquals(4, days.get(30).get("countNumber").asLong());
    }

    @Test
    public void aRangeWithoutRecordsGivesZeroDaysAndZeroCounters() {
        loadSchoolMarch();
        String empty = "{\"scopeType\":4,\"schoolId\":100,\"beginTime\":\"2026-02-26\",\"endTime\":\"2026-02-28\"}";
        // Compared as raw text, so it also fixes the field order, countNumber before dayTime, and
        // shows that days without records are still listed.
        assertEquals("[{\"countNumber\":0,\"dayTime\":\"2026-02-26\"},{\"countNumber\":0,\"dayTime\":\"2026-02-27\"},"
                + "{\"countNumber\":0,\"dayTime\":\"2026-02-28\"}]", post("/statis-work/day-usage", empty, String.class));
        JsonNode o = post("/statis-work/overview", empty, JsonNode.class);
        // Iterating an object node visits its values, so every overview counter must be 0 for a
        // range without records.
        o.forEach(counter -> assertEquals(0, counter.asLong()));
    }

    @Test
    public void workTypeUsageWeighsTasksByStateAndSharesTheTotal() {
        loadSchoolMarch();
        JsonNode usage = post("/statis-work/work-type-usage", MARCH_OF_100, JsonNode.class);
        assertEquals(2, usage.size());
        // The list order is not fixed, so each entry is picked by its workType.
        JsonNode summer = usage.get(0).get("workType").asInt() == 1 ? usage.get(0) : usage.get(1);
        JsonNode self = usage.get(0) == summer ? usage.get(1) : usage.get(0);
        // two tasks, one at least learned, one reviewed: 2 + 2 + 1; the other task counts once
        assertEquals("寒暑假作业", summer.get("workTypeName").asText());
        assertEquals(5, summer.get("countNumber").asLong());
        // 5 of a total of 5 + 1 = 6 gives 83.33 after rounding; the other type gets 1 of 6, 16.67.
        assertEquals(83.33, summer.get("rate").asDouble(), 0);
        assertEquals(3, self.get("workType").asInt());
        assertEquals(1, self.get("countNumber").asLong());
        assertEquals(16.67, self.get("rate").asDouble(), 0);
    }

    @Test
    public void moduleTypeUsageGroupsWorkExercisesAndMicroLectures() {
        loadSchoolMarch();
        JsonNode usage = post("/statis-work/module-type-usage", MARCH_OF_100, JsonNode.class);
        assertEquals(3, usage.size());
        // Order is not fixed, so each module is checked by its moduleType; the default branch
        // covers any key other than 1 or 2.
        for (JsonNode module : usage) {
            switch (module.get("moduleType").asInt()) {
                case 1:
                    assertEquals("作业", module.get("moduleName").asText());
                    assertEquals(6, module.get("countNumber").asLong());
                    // The counts 6 + 2 + 1 make a total of 9, so work gets 6 of 9, 66.67, and
                    // exercises 1 of 9, 11.11.
                    assertEquals(66.67, module.get("rate").asDouble(), 0);
                    break;
                case 2:
                    assertEquals("微课", module.get("moduleName").asText());
                    assertEquals(2, module.get("countNumber").asLong());
                    break;
                default:
                    assertEquals("小练习", module.get("moduleName").asText());
                    assertEquals(1, module.get("countNumber").asLong());
                    assertEquals(11.11, module.get("rate").asDouble(), 0);
            }
        }
    }

    @Test
    public void studentHourUsageHasTwentyFourHoursOfStudentRecords() {
        loadSchoolMarch();
        JsonNode hours = post("/statis-work/student-hour-usage", MARCH_OF_100, JsonNode.class);
        assertEquals(24, hours.size());
        // Hours left unset stay 0; the set hours add up to 8 student records.
        long[] expected = new long[24];
        expected[8] = 2;
        expected[15] = 1;
        expected[19] = 1;
        expected[20] = 3;
        expected[21] = 1;
        for (int hour = 0; hour < 24; hour++) {
            assertEquals(hour, hours.get(hour).get("hourValue").asInt());
            // The message names the hour so a failure shows which slot is off.
            assertEquals("hour " + hour, expected[hour], hours.get(hour).get("countNumber").asLong());
        }
    }

    @Test
    public void aviableTermListsEachStageOfTheRecordsOnce() {
        loadSchoolMarch();
        // A login with term 3 in school 100 adds a second stage; each stage must still appear only
        // once however many records carry it.
        record("bl_user_login_log", 6, 5, "2026-03-05 09:00", "school_id", 100L, "term_id", 3L, "role_id", 1L);
        JsonNode terms = post("/statis-work/aviable-term", MARCH_OF_100, JsonNode.class);
        Set<String> found = new HashSet<>();
        // Joins id and name into one text so the set comparison checks both at once, for example
        // "2初中".
        terms.forEach(term -> found.add(term.get("id").asLong() + term.get("name").asText()));
        assertEquals(2, terms.size());
        assertEquals(new HashSet<>(java.util.Arrays.asList("2初中", "3高中")), found);
    }

    @Test
    public void termSubjectUsageCountsGradesWithinEachSubjectOfTheStage() {
        loadSchoolMarch();
        // Subject names come from b_subject by id, so subjects 11 and 12 are shown as 数学 and 语文.
        insert("b_subject", "_id", 11L, "name", "数学");
        insert("b_subject", "_id", 12L, "name", "语文");
        // The only record of term 3, so it stays out of the term 2 figures and makes the senior
        // query list one subject.
        record("bl_user_login_log", 6, 5, "2026-03-05 09:00", "school_id", 100L, "term_id", 3L, "subject_id", 11L, "grade_id", 10L);
        JsonNode subjects = post("/statis-work/term-subject-usage", MARCH_OF_100.replace("}", ",\"termId\":2}"), JsonNode.class);
        assertEquals(2, subjects.size());
        for (JsonNode subject : subjects) {
            JsonNode grades = subject.get("gradeUsageList");
            // Grade order is not fixed, so grade 7 (初一) and the other grade (初二) are picked by id.
            JsonNode seventh = grades.get(0).get("gradeId").asLong() == 7 ? grades.get(0) : grades.get(1);
            JsonNode eighth = grades.get(0) == seventh ? grades.get(1) : grades.get(0);
            assertEquals("初一", seventh.get("gradeName").asText());
            assertEquals("初二", eighth.get("gradeName").asText());
            if (subject.get("id").asLong() == 11) {
                assertEquals("数学", subject.get("name").asText());
                assertEquals(7, subject.get("totalCountNumber").asLong());
                assertEquals(6, seventh.get("countNumber").asLong());
                // 数学 has 7 records, 6 in grade 7: 6 / 7 is 85.71 and the remaining 1 / 7 is 14.29.
                assertEquals(85.71, seventh.get("rate").asDouble(), 0);
                assertEquals(14.29, eighth.get("rate").asDouble(), 0);
            } else {
                assertEquals("语文", subject.get("name").asText());
                assertEquals(2, subject.get("totalCountNumber").asLong());
                // 语文 has 2 records split one per grade, so each grade gets 50.0.
                assertEquals(50.0, eighth.get("rate").asDouble(), 0);
            }
        }
        JsonNode senior = post("/statis-work/term-subject-usage", MARCH_OF_100.replace("}", ",\"termId\":3}"), JsonNode.class);
        assertEquals(1, senior.size());
        assertEquals("高一", senior.get(0).get("gradeUsageList").get(0).get("gradeName").asText());
    }
}
