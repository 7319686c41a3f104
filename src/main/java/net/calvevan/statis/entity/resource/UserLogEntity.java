/*
 * Maps one user log record in the MongoDB collection j_userlog, holding who acted (user, role,
 * school, area), on what object, in which subject, term and class, and the test counts and flags
 * tied to the action. Spring Data maps each field to a document key, and Lombok generates getters,
 * setters, equality and toString.
 */
package net.calvevan.statis.entity.resource;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
*@ClassName UserLogEntity
*@Description 日志实体类
**/
@Getter
@Setter
@Document(collection = "j_userlog")
@EqualsAndHashCode
@ToString
public class UserLogEntity extends BaseBizEntity {

    public static final String FIELD_USERID = "userId";

    public static final String FIELD_OBJID = "objId";

    public static final String FIELD_FROMTYPE = "fromType";

    public static final String FIELD_SUBJECTID = "subjectId";

    public static final String FIELD_CREATETIME = "createtime";

    public static final String FIELD_CLASSID = "classId";

    /**
     * Private, unlike the other key constants, so only this class can use the "roleId" name.
     */
    private static final String FIELD_ROLEID = "roleId";

    public static final String FIELD_FILEEXT = "fileExt";

    public static final String FIELD_OPERTYPECODE = "opertypecode";

    public static final String FIELD_LOGTYPECODE = "logtypecode";

    public static final String FIELD_GRADECLASS = "gradeClass";

    public static final String FIELD_TERMID = "termId";

    @Field(value = FIELD_USERID)
    private Long userId;

    @Field(value = FIELD_LOGTYPECODE)
    private String logtypecode;

    @Field(value = FIELD_OPERTYPECODE)
    private String opertypecode;

    private String objname;

    @Field(value = FIELD_OBJID)
    private Long objid;

    /**
     * A java.util.Date is stored as a BSON date under the key "createtime".
     */
    @Field(value = FIELD_CREATETIME)
    private Date createtime;

    @Field(value = FIELD_SUBJECTID)
    private Long subjectid;

    private String duration;

    private Boolean downflag;

    private Integer alltestnum;

    private Integer corrtestnum;

    private Boolean flag;

    /**
     * Stored under "isFlag", a separate key from the Boolean flag field, which is stored as
     * "flag".
     */
    @Field(value = "isFlag")
    private Integer isflag;

    @Field(value = FIELD_FROMTYPE)
    private Integer fromType;

    @Field(value = FIELD_TERMID)
    private Long termid;

    @Field(value = FIELD_GRADECLASS)
    private Integer gradeClass;

    @Field(value = "grade")
    private Integer grade;

    @Field(value = "schoolId")
    private Long schoolid;

    @Field(value = "areaCode")
    private String areacode;


    @Field(value = FIELD_ROLEID)
    private Long roleId;

    @Field(value = FIELD_FILEEXT)
    private String fileExt;

    @Field(value = FIELD_CLASSID)
    private Long classid;

}
