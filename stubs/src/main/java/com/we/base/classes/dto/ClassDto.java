// Stand-in for the platform's com.we.base.classes.dto.ClassDto (not served by any registry).
package com.we.base.classes.dto;

import lombok.Data;

/**
 * Read from the b_class collection.
 */
@Data
public class ClassDto {

    private String name;
}
