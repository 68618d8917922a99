/*
 * Holds one process-wide time string, empty until setTime replaces it, and reports a fixed SDK
 * version string.
 */
package cn.uc.gamesdk;

/**
 * 常用工具类
 */
public class CommonUtils {

    private static String time = "";

    public static void setTime(String date) {
        time = date;
    }

    public static String getTime() {
        return time;
    }

    public static String getSdkVersion() {
        return "7.0.0";
    }

}
