/*
 * Treats null and "" alike; a whitespace-only string counts as non-empty.
 */
package com.jalromex.popjam.ui.new_structure.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || "".equals(value);
    }

}
