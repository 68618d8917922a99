package cn.uc.gamesdk.loader;

import android.app.Application;
import android.util.Log;

import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.log.LogUtils;

/**
 * SDK内核加载器
 * 
 */
public class SdkLoader {
    private static final String TAG = "SdkLoader";
    private static final String SDK_CLASS_NAME = "cn.uc.gamesdk.core.SdkCore";
    private static SdkLoader instance = null;

    public static synchronized SdkLoader getInstance() {
        if (instance == null) {
            instance = new SdkLoader();
        }
        return instance;
    }

    public ISdk loadSdk(Application application) {
        try {
            Class<?> sdkClass = application.getClassLoader().loadClass(SDK_CLASS_NAME);
            return (ISdk) sdkClass.newInstance();
        } catch (Exception e) {
            Log.e(TAG, LogUtils.getErrorMessage(String.format("加载SDK内核: %s 失败", SDK_CLASS_NAME), e));
            return null;
        }
    }
}
