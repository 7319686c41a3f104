/*
 * Adds a term identifier to the scoped date-range query parameters.
 */
package net.calvevan.statis.param;

import com.we.base.common.param.ScopeDateRangeParam;
import lombok.Data;

@Data
public class TermScopeDateRangeParam extends ScopeDateRangeParam {

    public Long termId;

}
