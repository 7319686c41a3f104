// Stand-in for the platform framework's com.we.core.common.util.ExceptionUtil (not served by any registry).
package com.we.core.common.util;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

public class ExceptionUtil {

    /**
     * A business error: its message is the "message" of the HTTP error answer, status 400.
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public static class BizException extends RuntimeException {
        public BizException(String message) {
            super(message);
        }
    }

    public static BizException bEx(String message) {
        return new BizException(message);
    }
}
