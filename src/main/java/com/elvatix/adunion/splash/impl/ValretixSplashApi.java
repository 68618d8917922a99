/*
 * Shows a Valretix splash ad in the given container and translates IValretixAdsListener events
 * into OnAuSplashAdListener calls. A missing SDK class gives an immediate load failure. Otherwise
 * a ValretixSplashAd is built for the position and kept in a field. Present, click, dismiss and
 * failure events each post their listener call through ThreadUtil.runOnMainThread, with the null
 * check inside the posted Runnable, while the ready event is only logged.
 */
package com.elvatix.adunion.splash.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.splash.api.SplashApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.ObjectUtil;
import com.elvatix.library.util.ThreadUtil;
import com.valretix.IValretixAdsListener;
import com.valretix.ValretixAds;
import com.valretix.ValretixAdsError;
import com.valretix.ValretixSplashAd;

public class ValretixSplashApi implements SplashApi {
    /**
     * Holds the SDK ad built by the latest loadSplash; each call replaces it, and the empty
     * lifecycle hooks never use it.
     */
    private ValretixSplashAd valretixSplashAd;

    @Override
    public void loadSplash(Activity activity, ViewGroup adContainer, PlatformData data, final OnAuSplashAdListener listener) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixSplashAd")) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixSplashAd"));
            }
            return;
        }
        valretixSplashAd = new ValretixSplashAd(activity, adContainer, data.positionId, new IValretixAdsListener() {
            // Readiness is not reported to the listener; exposure comes from onAdsPresent.
            @Override
            public void onAdsReady(String placementId) {
                //开屏广告已准备就绪
                LogUtil.i("LeDouSplash", "-onAdsReady-" + placementId);
            }

            @Override
            public void onAdsPresent(String placementId) {
                //开屏广告展示给用户
                LogUtil.i("LeDouSplash", "-onAdsPresent-" + placementId);
                // The listener call is wrapped in a Runnable for ThreadUtil.runOnMainThread;
                // listener is declared final so the anonymous classes can capture it.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtil.checkObjectNotNull(listener)) {
                            listener.onSplashExposure();
                        }
                    }
                });
            }

            @Override
            public void onAdsClick(String placementId) {
                //开屏广告被点击
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtil.checkObjectNotNull(listener)) {
                            listener.onSplashClicked();
                        }
                    }
                });
                LogUtil.i("LeDouSplash", "-onAdsClick-" + placementId);
            }

            // The finish state is ignored, so every dismissal maps to onSplashDismissed.
            @Override
            public void onAdsDismissed(String placementId, ValretixAds.FinishState finishState) {
                //开屏广告关闭
                LogUtil.i("LeDouSplash", "-onAdsDismissed-" + placementId);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtil.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }
                });
            }

            @Override
            public void onAdsFailure(String placementId, ValretixAdsError error, final String errorMsg) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtil.checkObjectNotNull(listener)) {
                            listener.onSplashLoadFailed(errorMsg);
                        }
                    }
                });

                //开屏广告Failure
                LogUtil.i("LeDouSplash", "-onAdsFailure-" + placementId);
            }
        });
    }


    /**
     * All lifecycle hooks are empty; the splash ad is driven only by the SDK object's own
     * callbacks.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onDestroy() {

    }
}
