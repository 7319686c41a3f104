// Stand-in for the platform's com.we.biz.user.dto.UserSubjectDto (not served by any registry).
package com.we.biz.user.dto;

import org.springframework.data.mongodb.core.mapping.Field;

import lombok.Data;

/**
 * Read from the b_user_subject collection.
 */
@Data
public class UserSubjectDto {

    @Field("subject_name")
    private String subjectName;
}
