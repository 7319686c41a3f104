// Stand-in for the platform's com.we.base.subject.dto.SubjectDto (not served by any registry).
package com.we.base.subject.dto;

import lombok.Data;

/**
 * Read from the b_subject collection: _id and name.
 */
@Data
public class SubjectDto {

    private Long id;

    private String name;
}
