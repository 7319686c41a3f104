// Stand-in for the maker's user-log service interface (not served by any registry); UserLogMongoService answers it.
package net.calvevan.resourcehome.service.base;

import com.we.base.common.param.ScopeDateRangeParam;

import java.util.List;

import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.resourcehome.dto.JUserLogDto;

public interface IUserLogMongoService {

    List<JUserLogDto> queryMicrolectureCreateRecord(ScopeDateRangeParam param);

    List<JUserLogDto> queryMicrolectureViewRecord(ScopeDateRangeParam param);

    List<DynamicDto> queryDynamicFromMicroLecture(long schoolId, int topNumber);
}
