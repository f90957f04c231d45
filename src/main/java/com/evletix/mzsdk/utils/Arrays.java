/*
 * Linear equals search; null matches a null element; a null array throws.
 */
package com.evletix.mzsdk.utils;

public class Arrays {
    public static boolean contain(String[] array, String value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
