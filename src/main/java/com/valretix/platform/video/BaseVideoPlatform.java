package com.valretix.platform.video;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.VideoEventListener;

/**
 * Base of video platforms
 */
public abstract class BaseVideoPlatform {

    private static final String TAG = "ValretixAds_" + BaseVideoPlatform.class.getSimpleName();

    protected String appKey;
    protected String appSecret;
    protected String blockId;
    protected int weight;

    public BaseVideoPlatform(String appKey, String appSecret, String blockId, int weight) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.blockId = blockId;
        this.weight = weight;
    }

    public abstract int getStatusCode();

    public abstract void preload(Activity activity, String appKey, String blockId, String extraKey, VideoEventListener callback);

    public abstract void show(Activity activity, String appKey, String blockId);

    public abstract String[] requiredPermission();

    public abstract String getPlatformName();

    protected void callbackLoadFailed(VideoEventListener listener, String blockId, ValretixAdsError error, String msg) {
        LogUtil.w(TAG, getPlatformName() + " load failed : " + error + ", " + msg);
        if (listener != null) {
            listener.onAdLoadFailed(blockId, error, msg);
        }
    }

    protected void callbackPlayFailed(VideoEventListener listener, String blockId, ValretixAdsError error, String msg) {
        LogUtil.w(TAG, getPlatformName() + " play failed : " + error + ", " + msg);
        if (listener != null) {
            listener.onVideoPlayFailed(blockId, error, msg);
        }
    }
}
