/*
 * Subject record extended with an overall count and its per-grade usage rows.
 */
package net.calvevan.statis.dto;

import com.we.base.subject.dto.SubjectDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 学科年级
 */
@Data
public class SubjectGradeUsage extends SubjectDto implements Serializable {

  public long totalCountNumber;

  List<GradeUsage> gradeUsageList;

  
}
