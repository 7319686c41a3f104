// Stand-in for the platform framework's com.we.core.common.util.EnumUtil (not served by any registry).
package com.we.core.common.util;

public class EnumUtil {

    /**
     * What the platform's enums carry: an int key and a display value.
     */
    public interface KeyValue {
        int intKey();

        String value();
    }

    /**
     * The constant whose intKey() is key, or null.
     */
    public static <E extends Enum<E> & KeyValue> E get(Class<E> enumClass, int key) {
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.intKey() == key) {
                return constant;
            }
        }
        return null;
    }

    /**
     * The value() of the constant with that key, or null.
     */
    public static <E extends Enum<E> & KeyValue> String getValue(Class<E> enumClass, int key) {
        E constant = get(enumClass, key);
        return constant == null ? null : constant.value();
    }
}
