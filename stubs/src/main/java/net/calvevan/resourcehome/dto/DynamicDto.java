// Stand-in for the maker's resource service (not served by any registry): net.calvevan.resourcehome.dto.DynamicDto.
package net.calvevan.resourcehome.dto;

import java.util.Date;

import lombok.Data;

/**
 * One line of a school's activity feed.
 */
@Data
public class DynamicDto {

    private Long userId;

    private Date createTime;

    private Long roleId;

    private String roleName;

    private String operateDesc;

    private String userAvatar;

    private String userFullName;

    private String schoolName;

    private String className;

    private String subjectName;
}
