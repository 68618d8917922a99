// Stands in for the valretix ad SDK's native ad: gives a plain text ad for a block id and logs the exposure, click and close it is told of.
package com.valretix;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valretix.adutil.parser.NativeAdBeanPro;

public class ValretixNativeAd {
    private static final String TAG = "ValretixNativeAd";
    private int count;

    public ValretixNativeAd(Activity activity) {
    }

    public NativeAdBeanPro getNativeAdBeanPro(String blockId) {
        NativeAdBeanPro bean = new NativeAdBeanPro();
        bean.platformName = "valretix";
        bean.ourBlockId = blockId;
        bean.adId = blockId + "-" + (++count);
        bean.title = "原生广告 " + blockId;
        bean.desc = "原生广告内容";
        bean.actionText = "查看";
        return bean;
    }

    public void onAdExposure(ViewGroup adContainer, NativeAdBeanPro bean) {
        Log.i(TAG, "exposure " + bean.adId);
    }

    public void onAdClick(View adView, NativeAdBeanPro bean) {
        Log.i(TAG, "click " + bean.adId);
    }

    public void onAdClose(View adView, NativeAdBeanPro bean) {
        Log.i(TAG, "close " + bean.adId);
    }
}
