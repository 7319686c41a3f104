// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.util.EntityBuildUtil.
package net.calvevan.mongo.base.util;

import com.we.base.common.param.ScopeDateRangeParam;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.beans.BeanUtils;

public class EntityBuildUtil {

    /**
     * A new probe of the type carrying the param's scope filters.
     */
    public static <T extends BaseBizEntity> T buildEntityWithScope(ScopeDateRangeParam param, Class<T> type) {
        T entity = BeanUtils.instantiateClass(type);
        entity.setSchoolId(param.getSchoolId());
        entity.setAreaCode(param.getAreaCode());
        entity.setCityCode(param.getCityCode());
        entity.setProvinceCode(param.getProvinceCode());
        entity.setClassId(param.getClassId());
        entity.setGradeId(param.getGradeId());
        entity.setTermId(param.getTermId());
        entity.setSubjectId(param.getSubjectId());
        return entity;
    }
}
