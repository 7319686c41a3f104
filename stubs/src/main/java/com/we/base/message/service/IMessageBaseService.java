// Stand-in for the platform's message service interface (not served by any registry); MessageBaseService answers it.
package com.we.base.message.service;

import com.we.base.message.dto.MessageBaseDto;
import com.we.base.message.param.MessageListParam;
import com.we.core.db.page.Page;

public interface IMessageBaseService {

    Page<MessageBaseDto> list4scope(MessageListParam param, Page page);
}
