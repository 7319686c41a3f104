// Stand-in for the platform's organization cache service (not served by any registry): reads the b_organization collection.
package com.we.service;

import com.we.base.organization.dto.OrganizationDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class OrganizationCacheUtilService {

    @Autowired
    private MongoTemplate mgt;

    public OrganizationDto getOrganizationDto(long organizationId) {
        return mgt.findById(organizationId, OrganizationDto.class, "b_organization");
    }
}
