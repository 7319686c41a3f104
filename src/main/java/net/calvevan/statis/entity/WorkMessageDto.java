/*
 * Serializable Lombok @Data holder of five strings, where endTime is text rather than a date.
 */
package net.calvevan.statis.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkMessageDto implements Serializable {
    String template;

    String senderName;

    String describe;

    String endTime;

    String senderRoleId;
}
