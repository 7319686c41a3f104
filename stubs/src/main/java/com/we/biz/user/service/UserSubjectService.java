// Stand-in for the platform's user-subject server (not served by any registry): reads the b_user_subject collection.
package com.we.biz.user.service;

import com.we.base.common.service.ObjectIdParam;
import com.we.biz.user.dto.UserSubjectDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class UserSubjectService implements IUserSubjectService {

    @Autowired
    private MongoTemplate mgt;

    /**
     * The subjects of the user param.objectId, in stored order.
     */
    @Override
    public List<UserSubjectDto> list(ObjectIdParam param) {
        return mgt.find(new Query(Criteria.where("user_id").is(param.getObjectId())), UserSubjectDto.class, "b_user_subject");
    }
}
