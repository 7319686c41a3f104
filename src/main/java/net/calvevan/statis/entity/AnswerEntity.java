/*
 * Maps one answer document in the be_answer collection. Each field is stored under the key named
 * in its @Field annotation, the shared business fields come from BaseBizEntity, and Lombok @Data
 * generates the accessors.
 */
package net.calvevan.statis.entity;

import lombok.Data;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Data
@Document(collection = "be_answer")
public class AnswerEntity extends BaseBizEntity {

    @Field("exercise_id")
    private Long exerciseId;
    @Field("question_id")
    private Long questionId;
    @Field("base_type")
    private String baseType;
    @Field("work_id")
    private Long workId;
    @Field("release_id")
    private Long releaseId;
    @Field("answer")
    private String answer;
    @Field("is_correct")
    private Integer correct;
    /**
     * With no name given, this field is stored under its Java name, efficiency.
     */
    @Field
    private String efficiency;
    @Field("use_time")
    private String useTime;
    @Field("diff")
    private Integer diff;
    @Field("gain_score")
    private Float gainScore;
    @Field("is_excellent_answer")
    private Integer excellentAnswer;


}
