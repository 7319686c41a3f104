// Stand-in for the platform's com.we.base.term.dto.TermDto (not served by any registry).
package com.we.base.term.dto;

import lombok.Data;

@Data
public class TermDto {

    private Long id;

    private String name;
}
