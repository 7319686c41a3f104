/*
 * Maps one bi_identify_topic MongoDB document to a Lombok bean holding a topic type, an image path
 * and an emptiness flag.
 */
package net.calvevan.statis.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * Equality ignores inherited BaseBizEntity fields, and Serializable lets instances travel as Java
 * serialized bytes.
 */
@Document(collection = "bi_identify_topic")
@Data
@EqualsAndHashCode(callSuper = false)
public class IdentifyTopicEntity extends BaseBizEntity implements Serializable {
    /** 题目类型 */
    private Integer type;
    /** 图片地址 */
    @Field("img_path")
    private String imgPath;
    /** 识别是否为空 0-非空 1-空 扫描识别以及手动识别结果二者一致，不用记录*/
    @Field("identify_empty")
    private Integer identifyEmpty;
}
