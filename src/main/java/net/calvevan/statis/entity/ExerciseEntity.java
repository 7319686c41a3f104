/*
 * Maps one document of the be_exercise MongoDB collection to a Lombok bean, storing each field
 * under the snake_case key named in its @Field. WORKTYPE_COLUMN repeats the stored key of workType
 * so query code can name that column without retyping the string.
 */
package net.calvevan.statis.entity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared here,
 * so two exercises differing only in inherited BaseBizEntity fields count as equal.
 */
@Document(collection = "be_exercise")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExerciseEntity extends BaseBizEntity {
    /** 作业类型列 */
    public static final String WORKTYPE_COLUMN = "work_type";

    //作业id
    @Field("work_id")
    private Long workId;
    //作业类别
    @Field("navigation_code")
    private String navigationCode;
    //试题数量
    @Field("question_number")
    private Integer questionNumber;
    //用时
    @Field("use_time")
    private Integer useTime;
    //平均难度
    @Field("avg_difficulty")
    private String avgDifficulty;
    //结束时间
    @Field("end_time")
    private Date endTime;
    //提交状态 0：未提交，1：已提交
    @Field("submit_status")
    private Integer submitStatus;
    //0 未批改，1已批改
    @Field("review_status")
    private Integer reviewStatus;
    //简答题 1已批改，2已超时
    @Field("subjective_mark")
    private Integer subjectiveMark;
    //作业类型 1 普通作业, 2 考试, 3 补充作业, 4问题主项目作业, 6 教考分离测试，7 星星抽背 ,8三方拼团考试
    @Field("work_type")
    private Integer workType;

    /** 是否可以提交 0 可以，1 不可以 */
    @Field("submit_limit")
    private Integer submitLimit;

    /** 三方拼团类型 */
    @Field("thirdparty_type")
    private Integer thirdpartyType;

    /** 解析时间 */
    @Field("parse_date_time")
    private Date parseDateTime;
}
