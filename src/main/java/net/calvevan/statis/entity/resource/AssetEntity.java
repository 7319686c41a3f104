/*
 * Maps one cloud-disk asset record to a document in the Mongo collection "z_asset", with each
 * field's stored key set by its @Field annotation. Lombok @Data generates the accessors, toString,
 * equals and hashCode; callSuper=false makes equality compare only the fields declared here and
 * ignore BaseBizEntity's. Most keys are capitalized, while a few later ones use lowerCamel or
 * snake_case, so queries must use the exact key spelled in each annotation. The class also
 * implements IDateFieldService through returnDateFieldName, which gives the stored key of the
 * creation time.
 */
package net.calvevan.statis.entity.resource;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.calvevan.mongo.base.entity.BaseBizEntity;
import net.calvevan.mongo.base.service.IDateFieldService;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * 云盘资源
 */
@Document(collection = "z_asset")
@Data
@EqualsAndHashCode(callSuper = false)
public class AssetEntity extends BaseBizEntity implements Serializable, IDateFieldService {


    /**
     * UUID
     */
    @Column(name = "ResourceId")
    @Field("ResourceId")
    private String resourceid;
    /**
     * 分类id
     */
    @Column(name = "TypeId")
    @Field("TypeId")
    private Long typeid;
    /**
     * 上传人
     */
    @Column(name = "UserId")
    @Field("UserId")
    private Long userid;
    /**
     * 创建时间
     */
    public static final String FIELD_CREATETIME = "CreateTime";
    /**
     * The key "CreateTime" appears both here and in FIELD_CREATETIME above. Both must change
     * together, or returnDateFieldName will name a key that the mapping no longer writes.
     */
    @Column(name = "CreateTime")
    @Field("CreateTime")
    private Date createtime;
    /**
     * 修改时间
     */
    @Column(name = "UpdateTime")
    @Field("UpdateTime")
    private Date updatetime;
    /**
     * 原始格式
     */
    @Column(name = "FileType")
    @Field("FileType")
    private String filetype;
    /**
     * 是否发布
     */
    @Column(name = "IsIssue")
    @Field("IsIssue")
    private Boolean isissue;
    /**
     * 云盘 备注
     */
    @Column(name = "Notes")
    @Field("Notes")
    private String notes;
    /**
     * 资源名
     */
    @Column(name = "Name")
    @Field("Name")
    private String name;
    /**
     * 路径
     */
    @Column(name = "AssetPath")
    @Field("AssetPath")
    private String assetpath;
    /**
     * 资源描述
     */
    @Column(name = "AssetDesc")
    @Field("AssetDesc")
    private String assetdesc;
    /**
     * 关键词
     */
    @Column(name = "keyWord")
    @Field("keyWord")
    private String keyword;
    /**
     * 原始名称
     */
    @Column(name = "FileName")
    @Field("FileName")
    private String filename;
    /**
     * 资源路径
     */
    @Column(name = "FilePath")
    @Field("FilePath")
    private String filepath;
    /**
     * 是否是系统公共资源
     */
    @Column(name = "IsSysRes")
    @Field("IsSysRes")
    private Boolean issysres;
    /**
     * 附件1
     */
    @Column(name = "Attachement")
    @Field("Attachement")
    private String attachement;
    /**
     * 附件资源路径
     */
    @Column(name = "AttachPath")
    @Field("AttachPath")
    private String attachpath;
    /**
     * 资源大小
     */
    @Column(name = "AssetSize")
    @Field("AssetSize")
    private String assetsize;
    /**
     * 审核时间
     */
    @Column(name = "CheckTime")
    @Field("CheckTime")
    private Date checktime;
    /**
     * 审核人
     */
    @Column(name = "CheckMan")
    @Field("CheckMan")
    private String checkman;
    /**
     * 是否通过审核
     */
    @Column(name = "CheckFlag")
    @Field("CheckFlag")
    private Boolean checkflag;
    /**
     * 是否学生资源（true：学生资源，false：教师资源）
     */
    @Column(name = "StuState")
    @Field("StuState")
    private Boolean stustate;
    /**
     * 0(正常)/1(教师删除)
     */
    @Column(name = "Flag")
    @Field("Flag")
    private Boolean flag;
    /**
     * Stored under "FileCode". Like every field in this class, it takes part in the generated
     * equals and hashCode.
     */
    @Column(name = "FileCode")
    @Field("FileCode")
    private String filecode;
    private String format;
    /**
     * true:文件包  false不是文件包
     */
    @Column(name = "IsWjb")
    @Field("IsWjb")
    private Boolean iswjb;
    /**
     * Stored under "WjbName". No code in this class links it to iswjb, so setting one leaves the
     * other unchanged.
     */
    @Column(name = "WjbName")
    @Field("WjbName")
    private String wjbname;
    /**
     * Unlike the Boolean flags around it, this is an Integer, so a missing value reads back as
     * null rather than false.
     */
    @Column(name = "IsLocal")
    @Field("IsLocal")
    private Integer islocal;
    /**
     * 是否是课件制作的的课件
     */
    private Boolean iscourseware;

    /**
     * 是否是上传完成的状态
     */
    @Column(name = "IsFinished")
    @Field("IsFinished")
    private Integer isfinished;

    /**
     * Unlike typeid, which is a Long under "TypeId", this is an Integer stored under the
     * lowerCamel key "unifyTypeId". Queries must use that exact spelling.
     */
    @Column(name = "unifyTypeId")
    @Field("unifyTypeId")
    private Integer unifytypeid;
    /**
     * 推荐分类id(平台管理员用)
     */
    @Column(name = "recommend_type_id")
    @Field("recommend_type_id")
    private Integer recommendTypeId;
    /**
     * Stored under "Content". Because callSuper=false only drops the parent's fields, this string
     * still counts in equals, hashCode and the generated toString.
     */
    @Column(name = "Content")
    @Field("Content")
    private String content;

    /**
     * 资源更新时间，仅在文件内容更改的情况下更新。用来区分文件内容的更新时间
     */
    @Column(name = "res_time")
    @Field("res_time")
    private String resTime;
    /**
     * 共享标记0：未认证，1：同校共享，2：跨校共享
     */
    @Column(name = "share_mark")
    @Field("share_mark")
    private Integer shareMark;

    /**
     * 名校微课标记，扩展1。1：名校微课，0：非名校微课
     */
    @Column(name = "micro_lecture_type")
    @Field("micro_lecture_type")
    private Integer microLectureType;

    /**
     * 学校id
     */
    @Column(name = "schooLId")
    @Field("schooLId")
    private Long schooLId;

    /**
     * 区域码，扩展1
     */
    @Column(name = "areaCode")
    @Field("areaCode")
    private String areacode;

    /**
     * 区域审核标记, 扩展1。-1：审核驳回，0：待审核，1：已审核
     */
    @Column(name = "areaAuditMark")
    @Field("areaAuditMark")
    private Integer areaAuditMark;

    /**
     * Returns the stored key "CreateTime", not the Java property name "createtime", so callers of
     * IDateFieldService receive the name used in the Mongo document.
     */
    public String returnDateFieldName(){
        // A query that sorts or filters on this return value targets the same key the createtime
        // field is saved under, as long as the constant and the @Field annotation agree.
        return FIELD_CREATETIME;
    }
}
