/*
 * Maps b_class documents, whose term, entry year and product type the data-layer tests expect to
 * decide a stored record's class, grade and term.
 */
package net.calvevan.statis.entity.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.QdBaseEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * 班级: school stage, year of entry (grades), product type and name.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "b_class")
public class ClassEntity extends QdBaseEntity {

    @Field("term_id")
    private Long termId;

    @Field("grades")
    private Integer grades;

    /**
     * A class document without product_type loads null here.
     */
    @Field("product_type")
    private Integer productType;

    @Field("name")
    private String name;
}
