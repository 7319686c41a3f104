// Stand-in for the platform's com.we.base.organization.dto.OrganizationDto (not served by any registry).
package com.we.base.organization.dto;

import lombok.Data;

/**
 * Read from the b_organization collection.
 */
@Data
public class OrganizationDto {

    private String name;
}
