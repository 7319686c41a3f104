// Stand-in for the platform's com.we.biz.user.dto.SchoolInfoDto (not served by any registry).
package com.we.biz.user.dto;

import lombok.Data;

/**
 * Read from the b_organization collection.
 */
@Data
public class SchoolInfoDto {

    private String name;
}
