/*
 * Maps one document of the MongoDB collection z_districts_resnav to a Spring Data entity, with
 * Lombok generating accessors, equality and toString. Each Java field is stored under the document
 * key named in its @Field annotation.
 */
package net.calvevan.statis.entity.resource;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.service.IDateFieldService;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Getter
@Setter
@Document(collection = DistrictsResNavEntity.TABLE_NAME)
@EqualsAndHashCode
@ToString
public class DistrictsResNavEntity extends BaseBizEntity implements Serializable,IDateFieldService{

	public static final String TABLE_NAME = "z_districts_resnav";

	public static final String FIELD_RESCODE = "ResCode";

	@Field(FIELD_RESCODE)
	private String rescode;

	@Field(value = "StructCode")
	private String structcode;

	@Field(value = "SysCourseId")
	private Long syscourseid;

	@Field(value = "Flag")
	private Boolean flag;

	/**
	 * The stored key is "codeType" in camel case, unlike the capitalised keys of the other fields.
	 */
	@Field(value = "codeType")
	private Integer codetype;


	/**
	 * Always returns null, so this entity reports no date field name through IDateFieldService.
	 */
	@Override
	public String returnDateFieldName() {
		return null;
	}
}
