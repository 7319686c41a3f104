package net.calvevan.statis.entity.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.QdBaseEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 区域.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "b_area")
public class AreaEntity extends QdBaseEntity {
}
