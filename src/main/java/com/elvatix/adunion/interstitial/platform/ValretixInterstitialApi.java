/*
 * Adapts ValretixInterstitialAd to InterstitialApi by checking readiness rather than starting a
 * network load. loadInterstitial stores the activity, position and listener, creates the SDK
 * object once, and reports either loaded or "no ad filling" based on isReady for the position.
 * show checks readiness again. If the ad is ready, it displays it with an interaction listener
 * that forwards click, display, dismiss and error events; otherwise it reports "no ad filling".
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.ObjectUtil;
import com.valretix.ValretixInterstitialAd;

public class ValretixInterstitialApi implements InterstitialApi {

    /**
     * Set only after the SDK class check passes; show reads positionData only when valretixAd
     * exists, which requires an earlier loadInterstitial that got past that check.
     */
    private PlatformData positionData;
    private OnAuInterstitialAdListener listener;
    private Activity activity;
    private ValretixInterstitialAd valretixAd;

    @Override
    public void loadInterstitial(Activity activity, PlatformData positionData,
                                 final OnAuInterstitialAdListener listener) {

        if (ClassUtil.isClassNotExists("com.valretix.ValretixInterstitialAd")) {
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixInterstitialAd"));
            }
            return;
        }
        this.positionData = positionData;
        this.activity = activity;
        this.listener = listener;

        // Built with the first call's activity and then reused; later calls update the activity
        // field used by show, but not this object.
        if (valretixAd == null) {
            valretixAd = new ValretixInterstitialAd(activity);
        }

        // With a null listener, isReady is not queried here at all; show rechecks readiness in
        // either case.
        if (ObjectUtil.checkObjectNotNull(listener)) {
            if (valretixAd.isReady(positionData.positionId)) {
                this.listener.onInterstitialLoaded();
            } else {
                this.listener.onInterstitialLoadFailed("no ad filling");
            }
        }
    }

    @Override
    public void show() {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixInterstitialAd")) {
            if (listener != null) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixInterstitialAd"));
            }
            return;
        }

        if (ObjectUtil.checkObjectNotNull(valretixAd) && valretixAd.isReady(positionData.positionId)) {
            valretixAd.show(activity, positionData.positionId, new ValretixInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (ObjectUtil.checkObjectNotNull(listener)) {
                        listener.onInterstitialClicked();
                    }
                }

                @Override
                public void onAdDisplayed() {
                    // Display is reported through onInterstitialLoaded, so a listener can receive
                    // that callback twice: once from loadInterstitial and once here.
                    if (ObjectUtil.checkObjectNotNull(listener)) {
                        listener.onInterstitialLoaded();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (ObjectUtil.checkObjectNotNull(listener)) {
                        listener.onInterstitialClosed();
                    }
                }

                @Override
                public void onAdError(int code, String errMsg) {
                    if (ObjectUtil.checkObjectNotNull(listener)) {
                        listener.onInterstitialLoadFailed(errMsg);
                    }
                }
            });
        } else {
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed("no ad filling");
            }
        }
    }
}
