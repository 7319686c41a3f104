/*
 * Work-type usage: type code and name, plus the inherited count and share rate.
 */
package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 作业类型使用量和使用占比
 */
@Data
public class WorkTypeUsage extends UsageRateDto implements Serializable {

  public int workType;

  public String workTypeName;

  
}
