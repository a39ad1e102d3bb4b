/*
 * Null and the zero-length string count as empty; a string of only spaces does not.
 */
package com.calmeren.childfun.util;

public class StringUtils {
    public static boolean isEmpty(String s){
        return s == null || s.equals("");
    }
}
