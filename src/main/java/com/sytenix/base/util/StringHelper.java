/*
 * Null-tolerant string helpers.
 */
package com.sytenix.base.util;

public class StringHelper {

    public static String null2String(Object o) {
        return o == null ? "" : o.toString();
    }

    public static boolean isEmpty(String s) {
        // Null and whitespace-only input, such as "  ", both count as empty.
        return s == null || s.trim().length() == 0;
    }
}
