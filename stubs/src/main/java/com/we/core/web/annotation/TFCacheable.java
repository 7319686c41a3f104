// Stand-in for the platform framework's com.we.core.web.annotation.TFCacheable (not served by any registry): an annotation only, it caches nothing here.
package com.we.core.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TFCacheable {

    String groupName();

    int[] cacheTime();
}
