// Stand-in for the platform's message server (not served by any registry): reads the b_message collection.
package com.we.base.message.service;

import com.we.base.message.dto.MessageBaseDto;
import com.we.base.message.param.MessageListParam;
import com.we.core.db.page.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class MessageBaseService implements IMessageBaseService {

    @Autowired
    private MongoTemplate mgt;

    /**
     * The organization's messages of those module types, newest first, at most the page size.
     */
    @Override
    public Page<MessageBaseDto> list4scope(MessageListParam param, Page page) {
        Query query = new Query(Criteria.where("organization_id").is(param.getOrganizationId())
                .and("module_type").in(param.getModuleTypes()))
                .with(new Sort(Sort.Direction.DESC, "create_time"))
                .limit(page.getPageSize());
        page.setList(mgt.find(query, MessageBaseDto.class, "b_message"));
        return page;
    }
}
