/*
 * Maps one document of the MongoDB collection be_result onto a Lombok @Data bean, storing
 * multiword properties under snake_case keys.
 */
package net.calvevan.statis.entity;

import lombok.Data;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "be_result")
@Data
public class ResultEntity extends BaseBizEntity {
    @Field(value = "exercise_id")
    private Long    exerciseId;
    @Field
    private Float   accuracy;
    @Field(value = "correct_number")
    private Integer correctNumber;
    @Field(value = "used_time")
    private Float   usedTime;
    /**
     * Week, year and month are three separate integers under their own names rather than one date
     * value.
     */
    @Field
    private Integer week;
    @Field
    private Integer year;
    @Field
    private Integer month;
    @Field(value = "question_number")
    private Integer questionNumber;
    @Field(value = "work_name")
    private String  workName;
}
