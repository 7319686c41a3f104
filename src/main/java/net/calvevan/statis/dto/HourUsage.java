/*
 * Usage count for one hour value, built through its two-argument constructor.
 */
package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 小时维度
 */
@Data
public class HourUsage extends UsageAmountDto implements Serializable {

  public int hourValue;

  /**
   * Sets the inherited countNumber field; declaring this constructor leaves the class without a
   * no-argument one.
   */
  public HourUsage(int hourValue, long countNumber) {
    this.hourValue = hourValue;
    this.countNumber = countNumber;
  }

  
}
