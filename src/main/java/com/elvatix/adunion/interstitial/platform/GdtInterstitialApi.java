/*
 * Adapts the GDT InterstitialAD SDK object to the InterstitialApi callbacks. loadInterstitial
 * stores the listener, builds the SDK ad once per adapter and installs an SDK listener that
 * forwards no-ad, click and close events. show calls loadAD, and the SDK's receive callback then
 * reports loaded and displays the ad. Both entry points first check that the SDK class is on the
 * classpath, and when it is not they report a no-ad error through the listener.
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.ObjectUtil;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialApi implements InterstitialApi {

    /**
     * Created on the first loadInterstitial and reused afterwards, so later calls keep the first
     * call's activity, appId and positionId.
     */
    private InterstitialAD interstitialAd;
    private OnAuInterstitialAdListener listener;

    @Override
    public void loadInterstitial(Activity activity, PlatformData positionData,
                                 final OnAuInterstitialAdListener listener) {
        this.listener = listener;

        if (ClassUtil.isClassNotExists("com.qq.e.ads.interstitial.InterstitialAD")) {
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.qq.e.ads.interstitial.InterstitialAD"));
            }
            return;
        }

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAD(activity, positionData.appId, positionData.positionId);
        }

        // Each load installs a new SDK listener that captures the listener parameter, so events go
        // to the listener passed most recently.
        interstitialAd.setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {

                if (adError != null) {
                    LogUtil.e("GDT", String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));
                }
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
                // Because display happens here, show only starts loading, and the ad appears once
                // this callback fires.
                if (interstitialAd != null) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onADClicked() {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialClicked();
                }
            }

            @Override
            public void onADClosed() {
                super.onADClosed();
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialClosed();
                }
            }

        });

        // Loaded is reported as soon as the SDK listener is attached, before loadAD has been
        // called for this load.
        if (ObjectUtil.checkObjectNotNull(listener)) {
            listener.onInterstitialLoaded();
        }
    }

    @Override
    public void show() {
        if (ClassUtil.isClassNotExists("com.qq.e.ads.interstitial.InterstitialAD")) {
            if (listener != null) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.qq.e.ads.interstitial.InterstitialAD"));
            }
            return;
        }

        // the ad is shown from onADReceive once loading finishes
        if (interstitialAd != null) {
            interstitialAd.loadAD();
        }
    }
}
