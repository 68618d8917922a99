/*
 * Shows a GDT splash ad in the given container and relays the SDK's SplashADListener events to an
 * OnAuSplashAdListener. If the SDK class is reported missing, the listener gets a load failure at
 * once. Otherwise a SplashAD is built with the position's appId and positionId, and present,
 * dismiss, no-ad and click events are forwarded, each only when the listener is not null.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashApi implements SplashApi {
    @Override
    public void loadSplash(Activity activity, ViewGroup adContainer, PlatformData data, final OnAuSplashAdListener listener) {
        if (ClassUtil.isClassNotExists("com.qq.e.ads.splash.SplashAD")) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrorFactory.getPlatformNoAd("com.qq.e.ads.splash.SplashAD"));
            }
            return;
        }
        // The SplashAD object is not kept in a field, so nothing here can reach it after this
        // call; the activity lifecycle hooks below are empty.
        new SplashAD(activity, adContainer,
                data.appId, data.positionId, new SplashADListener() {
            // Presentation, not onADExposure, is what reports exposure to the listener.
            @Override
            public void onADPresent() {
                LogUtil.i("GDT_SPLASH", "-onADPresent-");
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onSplashExposure();
                }
            }

            @Override
            public void onADDismissed() {
                LogUtil.i("GDT_SPLASH", "-onADDismissed-");
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onSplashLoadFailed(adError.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onSplashClicked();
                }
            }

            // Countdown ticks and the SDK's own exposure event are only logged.
            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtil.i("GDT_SPLASH", "-onADTick-");
            }

            @Override
            public void onADExposure() {
                LogUtil.i("GDT_SPLASH", "-onADExposure-");
            }
        });
    }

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
