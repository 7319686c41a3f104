/*
 * Per-day usage count, adding a day label to the inherited count fields.
 */
package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 按日使用量
 */
@Data
public class DayUsage extends UsageAmountDto implements Serializable {
  public String dayTime;

  
}
