package com.elvatix.library.util;

public class ObjectUtil {

    public static boolean checkObjectNotNull(Object object) {
        return object != null;
    }
}
