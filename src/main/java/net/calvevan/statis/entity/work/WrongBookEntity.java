/*
 * Maps one document of the MongoDB bw_wrong_book collection onto a bean, with Lombok @Data
 * generating accessors, equals, hashCode and toString. Every field is stored under the snake_case
 * key named in its @Field. Several values are kept as raw text: use_time holds a minute count as a
 * String and scope_rate holds JSON, so callers must parse them themselves. delete_tag is a
 * primitive double, so a document lacking it reads as 0.0 rather than null.
 */
package net.calvevan.statis.entity.work;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * Entity for the bw_wrong_book collection.
 */
@Data
@Document(collection = "bw_wrong_book")
public class WrongBookEntity extends BaseBizEntity implements Serializable {

	/**
	 * Stored as work_id; being a boxed Long, it reads as null when the document has no such key.
	 */
	@Field("work_id")
	private Long workId;

	/**
	 * 关联作业_release, 主键
	 */
	@Field("release_id")
	private Long releaseId;

	/**
	 * 关联学生, 主键
	 */
	@Field("object_id")
	private Long objectId;

	/**
	 * 学生姓名
	 */
	@Field("name")
	private String name;

	/**
	 * 关联题目ID,题库/conquestion主键
	 */
	@Field("question_id")
	private Long questionId;

	/**
	 * 题号
	 */
	@Field("order_number")
	private Integer orderNumber;

	/**
	 * 错答
	 */
	@Field("answer")
	private String answer;

	/**
	 * 做题时长，单位是分钟
	 */
	@Field("use_time")
	private String useTime;

	/**
	 * 错题类型id
	 */
	@Field("error_type_id")
	private Long errorTypeId;

	/**
	 * 关联目录编码, 取得错率用
	 */
	@Field("navigation_code")
	private String navigationCode;

	/**
	 * 提交结束时间
	 */
	@Field("submit_time")
	private Date submitTime;

	/**
	 * 知识点掌握情况：      [{"processid":"1","title":"秒的认识","mark":20,"isright":0},
	 */
	@Field("scope_rate")
	private String scopeRate;

	/**
	 * 整个班的错误率
	 */
	@Field("error_rate_stu")
	private String errorRateStu;

	/**
	 * 关联题目类型，冗余
	 */
	@Field("question_type")
	private Integer questionType;

	/**
	 * 试题基础类型，取JSON字符串中的type，例如12_01_001_0001
	 */
	@Field("base_type")
	private String baseType;

	/**
	 * 试题分类，类型编码，S开头表示学段，X开头表示学科，N开头表示年级，B开头表示版本，F开头表示分册，Q开头的表示题型
	 */
	@Field("type_code")
	private String typeCode;

	/**
	 * 删除标识
	 */
	@Field("delete_tag")
	private double deleteTag;

	/**
	 * 知识点难度编码
	 */
	@Field("diff_code")
	private String diffCode;

	/**
	 * 年级汉字
	 */
	@Field("grades")
	private String grades;
}
