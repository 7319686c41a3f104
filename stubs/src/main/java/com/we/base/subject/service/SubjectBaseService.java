// Stand-in for the platform's subject server (not served by any registry): reads the b_subject collection.
package com.we.base.subject.service;

import com.we.base.subject.dto.SubjectDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class SubjectBaseService implements ISubjectBaseService {

    @Autowired
    private MongoTemplate mgt;

    @Override
    public SubjectDto get(long id) {
        return mgt.findById(id, SubjectDto.class, "b_subject");
    }
}
