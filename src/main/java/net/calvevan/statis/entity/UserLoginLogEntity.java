package net.calvevan.statis.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * 用户登录记录: one login of a user with the user's role.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "bl_user_login_log")
public class UserLoginLogEntity extends BaseBizEntity {

    @Field("role_id")
    private Long roleId;
}
