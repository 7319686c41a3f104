/*
 * Reads login log records for statistics. It builds an example entity from the scope and date
 * range, optionally narrows it to one role, and passes it with the range to the inherited
 * findList.
 */
package net.calvevan.statis.dao;

import com.we.base.common.param.ScopeDateRangeParam;
import com.we.core.common.util.Util;
import com.we.core.web.annotation.NotValid;

import java.util.List;

import net.calvevan.mongo.base.dao.BaseDaoImpl;
import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.statis.entity.UserLoginLogEntity;

import org.springframework.stereotype.Service;

@Service
public class UserLoginLogDao extends BaseDaoImpl<UserLoginLogEntity> {

    @Override
    protected Class<UserLoginLogEntity> getEntityClass() {
        return UserLoginLogEntity.class;
    }

    public List<UserLoginLogEntity> queryLoginRecord(ScopeDateRangeParam param, @NotValid Long roleId) {
        UserLoginLogEntity entity = EntityBuildUtil.buildEntityWithScope(param,
                UserLoginLogEntity.class);
        // Only a positive roleId becomes a filter; null or 0 leaves logins of all roles in the
        // result.
        if (!Util.isEmpty(roleId) && roleId > 0) {
            entity.setRoleId(roleId);
        }
        return super.findList(entity, param);
    }


}
