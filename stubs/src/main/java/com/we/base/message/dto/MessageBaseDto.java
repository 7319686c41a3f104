// Stand-in for the platform's com.we.base.message.dto.MessageBaseDto (not served by any registry).
package com.we.base.message.dto;

import org.springframework.data.mongodb.core.mapping.Field;

import java.util.Date;

import lombok.Data;

/**
 * Read from the b_message collection.
 */
@Data
public class MessageBaseDto {

    @Field("create_time")
    private Date createTime;

    private String content;

    @Field("send_id")
    private Long sendId;
}
