// Stand-in for the platform's subject service interface (not served by any registry); SubjectBaseService answers it.
package com.we.base.subject.service;

import com.we.base.subject.dto.SubjectDto;

public interface ISubjectBaseService {

    SubjectDto get(long id);
}
