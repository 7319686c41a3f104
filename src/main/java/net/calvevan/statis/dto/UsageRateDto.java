/*
 * Count with a share rate; the base for the grade, module and work-type rows.
 */
package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 占比率
 */
@Data
public class UsageRateDto extends UsageAmountDto implements Serializable {

  public double rate;
  
}
