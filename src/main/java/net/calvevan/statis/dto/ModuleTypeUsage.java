/*
 * Module usage: module type code, module name and count, with the share rate inherited from
 * UsageRateDto.
 */
package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 模块使用量和使用占比
 */
@Data
public class ModuleTypeUsage extends UsageRateDto implements Serializable {

  public int moduleType;

  public String moduleName;

  /**
   * Fills the type, the name and the inherited countNumber; rate stays 0.0 until set, and no
   * no-argument constructor exists.
   */
  public ModuleTypeUsage(int moduleType, String moduleName, long countNumber) {
    this.moduleType = moduleType;
    this.moduleName = moduleName;
    this.countNumber = countNumber;
  }

  
}
