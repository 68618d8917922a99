/*
 * Wraps the Mintegral interstitial video handler behind InterstitialApi. Each loadInterstitial
 * creates a fresh handler for the position, attaches a listener that forwards load, failure, click
 * and close events, and starts a load. show asks the current handler to display on the main
 * thread. After a close, the handler is reloaded on the main thread, and reloadPending then
 * suppresses load-success and video-load-failure reports until the next loadInterstitial clears
 * it.
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.ObjectUtil;
import com.elvatix.library.util.ThreadUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class MintegralInterstitialApi implements InterstitialApi {

    private MTGInterstitialVideoHandler videoHandler;

    private OnAuInterstitialAdListener listener;
    /**
     * Cleared at the start of each loadInterstitial and set by each close-triggered reload; only
     * onLoadSuccess and onVideoLoadFail read it, so show failures, clicks and closes always reach
     * the listener.
     */
    private AtomicBoolean reloadPending = new AtomicBoolean(false);

    @Override
    public void loadInterstitial(Activity activity, PlatformData data, final OnAuInterstitialAdListener listener) {
        this.listener = listener;
        if (ClassUtil.isClassNotExists("com.mintegral.msdk.out.MTGInterstitialHandler")) {
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.mintegral.msdk.out.MTGInterstitialHandler"));
            }
            return;
        }

        // Reset before the new handler is built, so this explicit load's results are reported even
        // if an earlier close left the flag set.
        reloadPending.set(false);
        // Replaces any handler from an earlier call; show and the reload after a close both read
        // this field, so they use whichever handler is current.
        videoHandler = new MTGInterstitialVideoHandler(activity, data.positionId);
        //设置监听
        videoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {

            //广告信息加载成功
            @Override
            public void onLoadSuccess(String unitId) {
                LogUtil.i("MobvistaInterstitial", "-onLoadSuccess-");
                if (reloadPending.get()) return;
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
            }

            //视频资源已经缓存完成
            @Override
            public void onVideoLoadSuccess(String unitId) {
                LogUtil.i("MobvistaInterstitial", "-onVideoLoadSuccess-");
            }

            //视频资源加载缓存失败
            @Override
            public void onVideoLoadFail(String errorMsg) {
                LogUtil.i("MobvistaInterstitial", "-onVideoLoadFail-");
                if (reloadPending.get()) return;
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(errorMsg);
                }
            }

            //视频广告展示
            @Override
            public void onAdShow() {
                LogUtil.i("MobvistaInterstitial", "-onAdShow-");
            }

            //关闭视频播放，之后重新预加载，预加载的结果不再通知监听器
            @Override
            public void onAdClose(boolean isCompleteView) {
                LogUtil.i("MobvistaInterstitial", "-onAdClose-");
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialClosed();
                }
                // The reload and the flag update run together in one posted task, after the close
                // has already been reported to the listener.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        videoHandler.load();
                        reloadPending.set(true);
                    }
                });
            }

            //视频广告播放失败
            @Override
            public void onShowFail(String errorMsg) {
                LogUtil.i("MobvistaInterstitial", "-onShowFail-" + errorMsg);
                // Display failures go to the same load-failure callback as load errors and are not
                // gated by reloadPending.
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(errorMsg);
                }
            }

            //视频广告点击
            @Override
            public void onVideoAdClicked(String unitId) {
                LogUtil.i("MobvistaInterstitial", "-onVideoAdClicked-");
                if (ObjectUtil.checkObjectNotNull(listener)) {
                    listener.onInterstitialClicked();
                }
            }
        });
        videoHandler.load();
    }

    @Override
    public void show() {
        if (ClassUtil.isClassNotExists("com.mintegral.msdk.out.MTGInterstitialHandler")) {
            if (ObjectUtil.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("com.mintegral.msdk.out.MTGInterstitialHandler"));
            }
            return;
        }
        if (videoHandler != null) {
            // Display is posted to the main thread, so show returns before the handler is asked to
            // show.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    videoHandler.show();
                }
            });
        }
    }
}
