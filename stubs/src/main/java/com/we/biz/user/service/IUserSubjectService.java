// Stand-in for the platform's user-subject service interface (not served by any registry); UserSubjectService answers it.
package com.we.biz.user.service;

import com.we.base.common.service.ObjectIdParam;
import com.we.biz.user.dto.UserSubjectDto;

import java.util.List;

public interface IUserSubjectService {

    List<UserSubjectDto> list(ObjectIdParam param);
}
