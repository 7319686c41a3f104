package net.calvevan.statis.entity.resource;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 区域资源 record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "z_district_res")
public class DistrictResEntity extends BaseBizEntity {
}
