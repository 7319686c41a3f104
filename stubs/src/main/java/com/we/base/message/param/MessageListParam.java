// Stand-in for the platform's com.we.base.message.param.MessageListParam (not served by any registry).
package com.we.base.message.param;

import java.util.List;

import lombok.Data;

@Data
public class MessageListParam {

    private long organizationId;

    private List<Long> moduleTypes;
}
