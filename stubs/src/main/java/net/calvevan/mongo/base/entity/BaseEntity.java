// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.entity.BaseEntity.
package net.calvevan.mongo.base.entity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.service.IDateFieldService;

import org.springframework.data.mongodb.core.mapping.Field;

/**
 * Who made the record, when, the year/month/day/hour of that time and the school.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseEntity extends QdBaseEntity implements IDateFieldService {

    public static final String FIELD_CREATE_TIME = "create_time";

    @Field("creater_id")
    private Long createrId;

    @Field(FIELD_CREATE_TIME)
    private Date createTime;

    @Field("update_time")
    private Date updateTime;

    @Field("year_value")
    private Integer yearValue;

    @Field("month_value")
    private Integer monthValue;

    @Field("day_value")
    private Integer dayValue;

    @Field("hour_value")
    private Integer hourValue;

    @Field("school_id")
    private Long schoolId;

    @Override
    public String returnDateFieldName() {
        return FIELD_CREATE_TIME;
    }
}
