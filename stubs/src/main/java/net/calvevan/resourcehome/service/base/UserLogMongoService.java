// Stand-in for the maker's user-log server (not served by any registry): reads the j_userlog collection,
// whose opertypecode tells micro-lecture uploads from views.
package net.calvevan.resourcehome.service.base;

import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.common.param.ScopeDateRangeParam;
import com.we.core.common.util.EnumUtil;
import com.we.core.db.util.BeanTransferUtil;

import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.mongo.base.util.EntityBuildUtil;
import net.calvevan.mongo.base.util.QueryUtil;
import net.calvevan.resourcehome.dto.DynamicDto;
import net.calvevan.resourcehome.dto.JUserLogDto;
import net.calvevan.statis.entity.resource.UserLogEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class UserLogMongoService implements IUserLogMongoService {

    public static final String MICROLECTURE_UPLOAD = "microlecture_upload";

    public static final String MICROLECTURE_VIEW = "microlecture_view";

    @Autowired
    private MongoTemplate mgt;

    @Override
    public List<JUserLogDto> queryMicrolectureCreateRecord(ScopeDateRangeParam param) {
        return queryRecord(param, MICROLECTURE_UPLOAD);
    }

    @Override
    public List<JUserLogDto> queryMicrolectureViewRecord(ScopeDateRangeParam param) {
        return queryRecord(param, MICROLECTURE_VIEW);
    }

    /**
     * The school's newest micro-lecture uploads and views; the user is the log's creater_id.
     */
    @Override
    public List<DynamicDto> queryDynamicFromMicroLecture(long schoolId, int topNumber) {
        UserLogEntity probe = new UserLogEntity();
        probe.setSchoolId(schoolId);
        Query query = QueryUtil.createQuery(probe)
                .addCriteria(Criteria.where(UserLogEntity.FIELD_OPERTYPECODE).in(MICROLECTURE_UPLOAD, MICROLECTURE_VIEW))
                .with(new Sort(Sort.Direction.DESC, probe.returnDateFieldName()))
                .limit(topNumber);
        return mgt.find(query, UserLogEntity.class).stream().map(log -> {
            DynamicDto dynamicDto = new DynamicDto();
            dynamicDto.setUserId(log.getCreaterId());
            dynamicDto.setCreateTime(log.getCreateTime());
            dynamicDto.setRoleId(log.getRoleId());
            dynamicDto.setRoleName(log.getRoleId() == null ? null : EnumUtil.getValue(RoleTypeEnum.class, log.getRoleId().intValue()));
            dynamicDto.setOperateDesc((MICROLECTURE_UPLOAD.equals(log.getOpertypecode()) ? "上传了微课《" : "观看了微课《")
                    .concat(log.getObjname() == null ? "" : log.getObjname()).concat("》"));
            return dynamicDto;
        }).collect(Collectors.toList());
    }

    private List<JUserLogDto> queryRecord(ScopeDateRangeParam param, String opertypecode) {
        UserLogEntity probe = EntityBuildUtil.buildEntityWithScope(param, UserLogEntity.class);
        probe.setOpertypecode(opertypecode);
        Query query = QueryUtil.createQuery(probe, probe.returnDateFieldName(), param);
        return BeanTransferUtil.toList(mgt.find(query, UserLogEntity.class), JUserLogDto.class);
    }
}
