package net.calvevan.statis.dto;

import com.we.base.common.dto.GroupCountBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * @Description 学生排行: a student's record count in the range, with the class (school scope) or the school.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StudentTopDto extends GroupCountBaseDto implements Serializable {

    private Long userId;

    private String fullName;

    private String avatar;

    private String schoolName;

    private String className;
}
