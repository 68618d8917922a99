package cn.m4399.recharge.utils.common;

import android.util.Log;

/**
 * 日志工具类
 */
public class FtnnLog {
    private static final String TAG = "4399SDK";

    public static void v(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void wtf(String tag, String msg) {
        Log.wtf(tag, msg);
    }
}
