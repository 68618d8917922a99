package cn.uc.gamesdk.log;

import android.util.Log;

/**
 * 错误信息
 * 
 */
public class LogUtils2 {
    public static String getErrorMessage(String message, Exception e) {
        return message + "\n" + Log.getStackTraceString(e);
    }
}
