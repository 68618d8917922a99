/*
 * Bridges the Valretix video SDK to VideoApi, with this class itself registered as the SDK's
 * AdListener. preloadVideoAd stores the listener and creates a single ValretixVideoAd on first
 * use. show plays the position's ad only when the SDK reports it ready. The six AdListener
 * callbacks each forward to the stored OnAuVideoAdListener when it is not null.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import com.elvatix.adunion.core.video.api.VideoApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.ObjectUtil;
import com.valretix.ValretixVideoAd;

public class ValretixVideoApi implements VideoApi, ValretixVideoAd.AdListener {
    private ValretixVideoAd valretixVideoAd;

    /**
     * Replaced on every preloadVideoAd, so SDK events go to the listener of the latest call.
     */
    private OnAuVideoAdListener videoListener;

    @Override
    public void preloadVideoAd(Activity context, PlatformData data, OnAuVideoAdListener listener) {
        videoListener = listener;
        if (ClassUtil.isClassNotExists("com.valretix.ValretixVideoAd")) {
            if (listener != null) {
                listener.onVideoAdFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixVideoAd"));
            }
            return;
        }
        // Built once and reused: later preloads keep the first activity and make no request per
        // position; the position id is first used in show.
        if (valretixVideoAd == null) {
            valretixVideoAd = new ValretixVideoAd(context, this);
        }
    }

    @Override
    public void show(Activity context, PlatformData data) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixVideoAd")) {
            if (videoListener != null) {
                videoListener.onVideoAdFailed(AdErrorFactory.getPlatformNoAd("com.valretix.ValretixVideoAd"));
            }
            return;
        }
        // A missing or unready ad makes show return silently.
        if (valretixVideoAd != null && valretixVideoAd.isReady(data.positionId)) {
            valretixVideoAd.show(context, data.positionId);
        }
    }

    @Override
    public void onAdLoaded() {
        if (ObjectUtil.checkObjectNotNull(videoListener)) {
            videoListener.onVideoAdLoaded();
        }
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        if (ObjectUtil.checkObjectNotNull(videoListener)) {
            videoListener.onVideoAdFailed(errorMsg);
        }
    }

    @Override
    public void onAdDisplayed(String adId) {
        if (ObjectUtil.checkObjectNotNull(videoListener)) {
            videoListener.onVideoAdShow();
        }
    }

    @Override
    public void onAdClicked(String adId) {
        if (ObjectUtil.checkObjectNotNull(videoListener)) {
            videoListener.onVideoAdClicked();
        }
    }

    /**
     * Whether the video played fully is not passed on.
     */
    @Override
    public void onAdDismissed(String adId, boolean isFullPlayed) {
        if (ObjectUtil.checkObjectNotNull(videoListener)) {
            videoListener.onVideoAdClosed();
        }
    }

    /**
     * Both onAdError and onAdLoadFailed end in onVideoAdFailed; their codes and ids are dropped.
     */
    @Override
    public void onAdError(String slotId, int errorCode, String msg) {
        if (ObjectUtil.checkObjectNotNull(videoListener)) {
            videoListener.onVideoAdFailed(msg);
        }
    }
}
