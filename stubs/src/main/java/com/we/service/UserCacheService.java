// Stand-in for the platform's user cache service (not served by any registry): reads b_user, and the user's links to b_organization and b_class.
package com.we.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.statis.dao.base.UserClassDao;
import net.calvevan.statis.dao.base.UserOrganizationDao;
import net.calvevan.statis.entity.base.UserClassEntity;
import net.calvevan.statis.entity.base.UserOrganizationEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class UserCacheService {

    @Autowired
    private MongoTemplate mgt;

    @Autowired
    private UserOrganizationDao userOrganizationDao;

    @Autowired
    private UserClassDao userClassDao;

    public UserDetailDto getUserDetailDto(long userId) {
        return mgt.findById(userId, UserDetailDto.class, "b_user");
    }

    /**
     * The school the user belongs to, or null.
     */
    public SchoolInfoDto getSchoolInfo(long userId) {
        UserOrganizationEntity link = userOrganizationDao.getUserOrganization(userId);
        return Util.isEmpty(link) ? null : mgt.findById(link.getSlaveId(), SchoolInfoDto.class, "b_organization");
    }

    /**
     * The first class the user belongs to, or null.
     */
    public ClassDto getUserOfficialClass(long userId) {
        List<UserClassEntity> links = userClassDao.getUserClasses(userId);
        return Util.isEmpty(links) ? null : mgt.findById(links.get(0).getSlaveId(), ClassDto.class, "b_class");
    }
}
