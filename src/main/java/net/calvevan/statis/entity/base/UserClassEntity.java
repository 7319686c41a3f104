/*
 * Maps b_user_class links from user to class; in the test data a link with delete_mark "1" is left
 * out of the user's classes and "0" counts.
 */
package net.calvevan.statis.entity.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.QdBaseEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * 用户-班级: the user (masterId) belongs to the class (slaveId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "b_user_class")
public class UserClassEntity extends QdBaseEntity {

    @Field("master_id")
    private Long masterId;

    @Field("slave_id")
    private Long slaveId;

    @Field("delete_mark")
    private String deleteMark;
}
