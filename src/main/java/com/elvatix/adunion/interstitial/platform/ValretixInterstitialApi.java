package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.valretix.ValretixInterstitialAd;

public class ValretixInterstitialApi implements InterstitialApi {

    private PlatformData positionData;
    private OnAuInterstitialAdListener listener;
    private Activity activity;
    private ValretixInterstitialAd valretixAd;

    @Override
    public void loadInterstitial(Activity activity, PlatformData positionData,
                                 final OnAuInterstitialAdListener listener) {

        if (ClassUtils.isClassNotExists("com.valretix.ValretixInterstitialAd")) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixInterstitialAd"));
            }
            return;
        }
        this.positionData = positionData;
        this.activity = activity;
        this.listener = listener;

        if (valretixAd == null) {
            valretixAd = new ValretixInterstitialAd(activity);
        }

        if (ObjectUtils.checkObjectNotNull(listener)) {
            this.listener.onInterstitialLoaded();
        }
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists("com.valretix.ValretixInterstitialAd")) {
            if (listener != null) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixInterstitialAd"));
            }
            return;
        }

        if (ObjectUtils.checkObjectNotNull(valretixAd) && valretixAd.isReady(positionData.positionId)) {
            valretixAd.show(activity, positionData.positionId, new ValretixInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialClicked();
                    }
                }

                @Override
                public void onAdDisplayed() {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialLoaded();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialClosed();
                    }
                }

                @Override
                public void onAdError(int code, String errMsg) {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialLoadFailed(errMsg);
                    }
                }
            });
        } else {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed("no ad filling");
            }
        }
    }
}
