/*
 * Loads and shows a Mintegral reward video and forwards MTGRewardVideoHandler events to an
 * OnAuVideoAdListener. preloadVideoAd must run first: it stores the listener, builds a handler for
 * the position, registers the event bridge and starts loading. show then plays the ad only once
 * the handler reports it ready. If the SDK class is reported missing, either method reports a
 * failure instead.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.elvatix.adunion.core.video.api.VideoApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.ObjectUtil;

public class MintegralVideoApi implements VideoApi {
    public static final String CLASS_NAME = "com.mintegral.msdk.out.MTGRewardVideoHandler";
    /**
     * Created by preloadVideoAd; while still null, show does nothing.
     */
    private MTGRewardVideoHandler mtgRewardVideoHandler;

    /**
     * Kept so that show, which gets no listener, can still report a missing SDK; stored before the
     * class check for that reason.
     */
    private OnAuVideoAdListener videoListener;

    @Override
    public void preloadVideoAd(Activity context, PlatformData data, final OnAuVideoAdListener listener) {
        videoListener = listener;
        if (ClassUtil.isClassNotExists(CLASS_NAME)) {
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onVideoAdFailed(AdErrorFactory.getPlatformNoAd(CLASS_NAME));
            }
            return;
        }
        mtgRewardVideoHandler = new MTGRewardVideoHandler(context, data.positionId);
        mtgRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {

            // Only onVideoLoadSuccess reports loaded; this earlier success event is ignored.
            @Override
            public void onLoadSuccess(String unitId) {

            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onVideoAdLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onVideoAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdShow() {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onVideoAdShow();
                }
            }

            // The completion flag and reward details are dropped; the listener only learns that
            // the ad closed.
            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onVideoAdClosed();
                }
            }

            // A show failure reaches the listener through the same onVideoAdFailed used for load
            // errors.
            @Override
            public void onShowFail(String errorMsg) {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onVideoAdFailed(errorMsg);
                }
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onVideoAdClicked();
                }
            }
        });
        // Called last, after the bridge is registered, so load events have a receiver.
        mtgRewardVideoHandler.load();
    }

    @Override
    public void show(Activity context, PlatformData data) {
        if (ClassUtil.isClassNotExists(CLASS_NAME)) {
            if (ObjectUtil.checkObjectNotNull(videoListener)) {
                videoListener.onVideoAdFailed(AdErrorFactory.getPlatformNoAd(CLASS_NAME));
            }
            return;
        }
        // If the handler is missing or not ready, show returns without playing and without
        // notifying the listener.
        if (ObjectUtil.checkObjectNotNull(mtgRewardVideoHandler) && mtgRewardVideoHandler.isReady()) {
            mtgRewardVideoHandler.show("1");
        }
    }
}
