// Stand-in for the platform framework's com.we.core.redis.util.RedisDaoUtil (not served by any registry).
package com.we.core.redis.util;

import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.redis.IRedisDao;

public class RedisDaoUtil {

    /**
     * The JSON value under the key parsed into the type, or null when there is none.
     */
    public static <T> T getObjectValue(IRedisDao redisDao, String key, Class<T> type) {
        String json = redisDao.get(key);
        return Util.isEmpty(json) ? null : JsonUtil.fromJson(json, type);
    }

    public static void setKeyValue(IRedisDao redisDao, String key, String value) {
        redisDao.set(key, value);
    }
}
