package net.calvevan.statis.entity.work;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.calvevan.mongo.base.entity.BaseBizEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 拍照批改结果 record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(collection = "be_capture_result")
public class CaptureResultEntity extends BaseBizEntity {
}
