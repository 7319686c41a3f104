// Stand-in for the platform's com.we.base.common.dto.GroupCountBaseDto (not served by any registry).
package com.we.base.common.dto;

import lombok.Data;

@Data
public class GroupCountBaseDto {

    protected long countNumber;
}
