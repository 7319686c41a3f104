// Stand-in for the platform's com.we.base.common.service.ObjectIdParam (not served by any registry).
package com.we.base.common.service;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ObjectIdParam {

    private long objectId;

    private int relationType;

    private int relationMode;

    private int productType;
}
