package net.calvevan.statis.dto;

import com.we.base.common.dto.GroupCountBaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 总数
 */
@Data
public class UsageAmountDto extends GroupCountBaseDto implements Serializable {
  
}
