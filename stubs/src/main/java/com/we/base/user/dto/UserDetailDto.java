// Stand-in for the platform's com.we.base.user.dto.UserDetailDto (not served by any registry).
package com.we.base.user.dto;

import org.springframework.data.mongodb.core.mapping.Field;

import lombok.Data;

/**
 * Read from the b_user collection.
 */
@Data
public class UserDetailDto {

    @Field("full_name")
    private String fullName;

    private String avatar;
}
