/*
 * Holds the Activity given at init and offers two kinds of calls. checkGiftCode is static: it
 * posts app and device fields to a fixed server asynchronously and passes the reply text back to
 * Unity. The ad show and close methods are posted onto the Activity's UI thread and then reach
 * AgentAdSdk. The ad methods depend on init having stored an Activity, which AgentBase.initBase
 * does.
 */
package com.calretro.agent;

import android.app.Activity;
import android.text.TextUtils;

import com.calretro.http.OkHttpClientManager;
import com.calretro.http.ResultCallback;
import com.calretro.listener.CallUnityFunc;
import com.calretro.log.LogUtils;
import com.calretro.utils.JAndroidUtils;
import com.calretro.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GameInterface {
    private static GameInterface mInstance;
    private static String GIFT_CODE_URL = "http://www.giftcode-server.example:8090/cdkey/checkCdkey";
    private Activity mActivity;

    public GameInterface() {
    }

    public static GameInterface getInstance() {
        if (mInstance == null) {
            mInstance = new GameInterface();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public static void checkGiftCode(Activity activity, String uId, String giftCode) {
        // Fields are sent as a form map, and their values come from Utility and JAndroidUtils
        // lookups on the given Activity.
        Map paramsMap = new HashMap<>();
        paramsMap.put("cdkey", giftCode);
        paramsMap.put("appid", Utility.getMTPid(activity));
        paramsMap.put("chanMerchant", Utility.getMTAppId(activity));
        paramsMap.put("os", "android");
        paramsMap.put("gameVersion", JAndroidUtils.getVersionCode(activity));
        paramsMap.put("uid", uId);
        paramsMap.put("imsi", JAndroidUtils.getIMSI(activity));
        paramsMap.put("iccid", JAndroidUtils.getICCID(activity));
        LogUtils.e("checkGiftCode cdkey=" + giftCode);
        OkHttpClientManager.getInstance().postAsyn(GIFT_CODE_URL, paramsMap, new ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure and an empty reply both send this same fixed JSON status, so
                // Unity gets a callback either way.
                CallUnityFunc.onRewardCodeBack("{\"status\":\"9\"}");
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // A non-empty reply is forwarded as is, without checking its content.
                    CallUnityFunc.onRewardCodeBack(response);
                } else {
                    CallUnityFunc.onRewardCodeBack("{\"status\":\"9\"}");
                }
            }
        }, null);
    }

    /**
     * 视频广告
     */
    public void showVideoAd(final int adPosition) {
        // runOnUiThread runs the call on the main thread no matter which thread invoked this
        // method. It runs at once if already on that thread, and is queued otherwise.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AgentAdSdk.getInstance().showVideoAd(adPosition);
            }
        });
    }


    /**
     * 自定义广告
     */
    public void showBannerAd(final int adPosition) {
        // Uses the same UI-thread hand-off as showVideoAd.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AgentAdSdk.getInstance().showBannerAd(adPosition);
            }
        });
    }


    /**
     * 插屏广告
     */
    public void showInsertAd(final int adPosition) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AgentAdSdk.getInstance().showInsertAd(adPosition);
            }
        });
    }


    /**
     * 关闭自定义广告
     */
    public void closeBannerAd(final int adPosition) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AgentAdSdk.getInstance().closeBannerAd();
            }
        });
    }


}
