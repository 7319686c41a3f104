// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.entity.BaseBizEntity.
package net.calvevan.mongo.base.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.data.mongodb.core.mapping.Field;

/**
 * The dimensions every business record carries: area, class, grade, school stage (termId),
 * subject, module and object type, and the delete mark.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseBizEntity extends BaseEntity {

    @Field("area_code")
    private String areaCode;

    @Field("city_code")
    private String cityCode;

    @Field("province_code")
    private String provinceCode;

    @Field("class_id")
    private Long classId;

    @Field("grade_id")
    private Long gradeId;

    @Field("term_id")
    private Long termId;

    @Field("subject_id")
    private Long subjectId;

    @Field("module_type")
    private Integer moduleType;

    @Field("object_type")
    private Integer objectType;

    @Field("delete_mark")
    private String deleteMark;
}
