// Stand-in for the platform's com.we.base.common.dto.SchoolTopDto (not served by any registry).
package com.we.base.common.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SchoolTopDto extends GroupCountBaseDto {

    private Long schoolId;

    private String schoolName;
}
