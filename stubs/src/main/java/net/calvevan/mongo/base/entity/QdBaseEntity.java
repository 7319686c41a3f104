// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.entity.QdBaseEntity.
package net.calvevan.mongo.base.entity;

import java.io.Serializable;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * _id is the document key; id is the record's own id, stored beside it and copied into _id when a
 * record is added.
 */
@Data
public class QdBaseEntity implements Serializable {

    @Id
    private Long _id;

    @Field("id")
    private Long id;
}
