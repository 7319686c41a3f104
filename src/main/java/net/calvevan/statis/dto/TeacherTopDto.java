package net.calvevan.statis.dto;

import com.we.base.common.dto.GroupCountBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * @Description 教师排行: a teacher's record count in the range, with the school (outside school scope) and subjects.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TeacherTopDto extends GroupCountBaseDto implements Serializable {

    private Long userId;

    private String fullName;

    private String avatar;

    private String schoolName;

    private String subjectName;
}
