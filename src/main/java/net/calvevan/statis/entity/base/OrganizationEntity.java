package net.calvevan.statis.entity.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.QdBaseEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * 学校/机构: its area code gives a record's area, city and province.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "b_organization")
public class OrganizationEntity extends QdBaseEntity {

    @Field("area_code")
    private String areaCode;
}
