package com.elvatix.library.util;

public class ClassUtil {

    /**
     * 判断某个平台的 sdk 类是否没有打进包里
     */
    public static boolean isClassNotExists(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
