// Stand-in for the platform framework's com.we.core.redis.IRedisDao (not served by any registry); RedisDao runs it on the real Redis.
package com.we.core.redis;

public interface IRedisDao {

    String get(String key);

    void set(String key, String value);
}
