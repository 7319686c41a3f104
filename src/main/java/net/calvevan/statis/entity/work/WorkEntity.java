/*
 * Maps documents of the MongoDB collection bw_work onto a bean whose accessors, equals, hashCode
 * and toString are generated by Lombok @Data.
 */
package net.calvevan.statis.entity.work;

import lombok.Data;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Data
@Document(collection = "bw_work")
public class WorkEntity extends BaseBizEntity {

	private String name;
	@Field
	private String Integerro;
	@Field
	private Integer type;

	@Field
	private String extend1;

	@Field
	private String extend2;

	@Field("release_mark")
	private Integer releaseMark;
}
