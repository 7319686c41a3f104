/*
 * One grade's usage: grade id and name on top of the inherited count and share rate.
 */
package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 年级使用情况
 */
@Data
public class GradeUsage extends UsageRateDto implements Serializable {

  public long gradeId;

  public String gradeName;

  
}
