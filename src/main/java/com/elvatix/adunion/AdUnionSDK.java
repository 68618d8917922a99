package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.ObjectUtil;

import java.io.IOException;

public class AdUnionSDK {

    private static final String TAG = "AdUnionSDK";

    /**
     * 读入随包的广告位表, 之后各类广告才能按广告位找到平台
     */
    public static void init(Activity activity, String appId, OnAuInitListener listener) {
        LogUtil.i(TAG, "init " + appId);
        try {
            PlatformDataManager.load(activity);
        } catch (IOException e) {
            LogUtil.e(TAG, "position table not loaded," + e.getMessage());
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onFailed(e.getMessage());
            }
            return;
        }
        if (ObjectUtil.checkObjectNotNull(listener)) {
            listener.onSucceed();
        }
    }
}
