// Stand-in for the platform's com.we.base.common.dto.DateTimeRangeDto (not served by any registry).
package com.we.base.common.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DateTimeRangeDto {

    private String beginTime;

    private String endTime;
}
