/*
 * Maps one document of the MongoDB collection br_release_task onto a Lombok @Data bean, whose
 * generated accessors, equals, hashCode and toString cover every field below; an @Field with a
 * value stores the property under that snake_case key, while a bare @Field keeps the Java name.
 */
package net.calvevan.statis.entity;

import java.util.Date;

import lombok.Data;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "br_release_task")
@Data
public class ReleaseTaskEntity extends BaseBizEntity {
    @Field
    private String name;
    @Field("release_id")
    private Long   releaseId;
    @Field("user_id")
    private Long   userId;
    @Field("state_type")
    private Integer stateType;
    @Field("state")
    private Integer state;
    @Field("sub_time")
    private Date subTime;
    @Field("product_type")
    private Integer productType;
    @Field("use_time")
    private Integer useTime;
    @Field
    private String extend1;
    @Field
    private String extend2;
    @Field
    private Integer extend3;
    @Field
    private Integer extend4;
    @Field
    private Long extend5;

    /**
     * 返回日期字段名
     *
     * @return 日期字段名
     */
    @Override
    public String returnDateFieldName() {
        // Names update_time as the date field, not this class's own sub_time key.
        return "update_time";
    }
}
