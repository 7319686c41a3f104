// Stand-in for the maker's resource service (not served by any registry): net.calvevan.resourcehome.dto.JUserLogDto.
package net.calvevan.resourcehome.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

/**
 * A user-log record with the base record properties and the user's role.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class JUserLogDto extends BaseBizEntity {

    private Long roleId;
}
