/*
 * Maps one br_release MongoDB document to a Lombok bean linking a sender, the published object and
 * a receiver, with release and end times.
 */
package net.calvevan.statis.entity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from BaseBizEntity.
 */
@Document(collection = "br_release")
@Data
@EqualsAndHashCode(callSuper = false)
public class ReleaseEntity extends BaseBizEntity {
    //发送者ID
    @Field("sender_id")
    private Long senderId;
    //发送者类型
    @Field("sender_type")
    private Integer senderType;
    //对象ID(发布内容ID)
    @Field("object_id")
    private Long objectId;
    //1-如果该字段为0，则receiver_id 和  receiver_type为预留字段
    //2-如果该字段不为0，则以该字段为主，receiver_id 和  receiver_type 为必填字段
    //3-目标用户ID列表每次存入一个用户，如需多个用户则通过重复执行实现
    // 目标用户ID
    @Field("receiver_id")
    private Long receiverId;
    // 目标用户类型  0-不限
    @Field("receiver_type")
    private Integer receiverType;
    //内容类型ID
    @Field("product_type")
    private Integer productType;
    //发送时间
    @Field("release_time")
    private Date releaseTime;
    //结束时间
    @Field("end_time")
    private Date endTime;
    @Field
    private String extend1;
    /**
     * Stored under the key extend2, as with extend1.
     */
    @Field
    private String extend2;
}
