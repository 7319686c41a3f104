/*
 * Extends the scoped date-range query parameters with a size limit for top lists.
 */
package net.calvevan.statis.param;

import com.we.base.common.param.ScopeDateRangeParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;

@Data
public class TopScopeDateRangeParam extends ScopeDateRangeParam {
    // 允许最小值为9
    @DecimalMin(value = "9")
    Long topNumber;
}
