/*
 * Drives banner, interstitial and video ads through the imported ad SDK, and reports each event to
 * the game via CallUnityFunc and to Statistics. initAdSdk must come first, and its success
 * callback preloads an interstitial. The listeners' statistics calls read the shared mAdId, and
 * the interstitial listener also checks the static adState. So the values the show methods set at
 * request time decide what is reported when the SDK later calls back. Video ad objects are created
 * on demand and shown once.
 */
package com.calretro.agent;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.AdUnionVideo;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.beldevia.natives.Statistics;
import com.calretro.config.PayConfig;
import com.calretro.listener.CallUnityFunc;
import com.calretro.log.LogUtils;

public class AgentAdSdk extends AgentBase {

    /**
     * START marks a pending showInsertAd request, so only a load that follows it reports ready;
     * otherwise the state is INIT.
     */
    private static PayConfig.ADState adState = PayConfig.ADState.INIT;
    private static boolean VIDEO_AD_READY = false;
    private static boolean VIDEO_AD_FIRST = false;

    private AdUnionInterstitial adUnionInterstitial;
    private AdUnionBanner adUnionBanner;
    private AdUnionVideo videoAd;
    private FrameLayout currentBanner;
    private WindowManager.LayoutParams params;
    private ViewManager mWindowManager;
    /**
     * Set only by showBannerAd and showInsertAd. The video listeners also read it, so video
     * statistics carry the last banner or interstitial index.
     */
    private int mAdId = 0;
    private static AgentAdSdk mInstance;

    public static AgentAdSdk getInstance() {
        if (mInstance == null) {
            mInstance = new AgentAdSdk();
        }
        return mInstance;
    }

    /**
     * AdUnionSDK.init is posted to the UI thread, and the interstitial preload starts only in its
     * success callback.
     */
    public void initAdSdk() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnionSDK.init(mActivity, "YOUR_AD_APP_ID", onAuInitListener);
            }
        });
    }

    /**
     * The banner gets its own window added through WindowManager, centred at the top and sized to
     * its content. FLAG_NOT_FOCUSABLE leaves key input with the game window beneath.
     */
    public void onShowBanner() {
        currentBanner = new FrameLayout(mActivity);//自定义View的布局
        params = new WindowManager.LayoutParams();//自定义View布局的父布局参数
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//不可获得焦点
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);//获取WindowManger
        mWindowManager.addView(currentBanner, params);
        adUnionBanner = new AdUnionBanner();
        adUnionBanner.loadBanner(mActivity, PayConfig.bannerPosId, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View view) {
                // A View can have only one parent, so the loaded view is detached from any
                // previous parent before addView, which would otherwise throw
                // IllegalStateException.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                currentBanner.addView(view);
                Statistics.onAdShowCount(""+mAdId);
            }

            @Override
            public void onBannerFailed(String s) {
                LogUtils.i("加载失败");
                Statistics.onAdFailCount(""+mAdId);
            }

            @Override
            public void onBannerClicked() {
                LogUtils.i("广告被点击");
                Statistics.onAdClickCount(""+mAdId);
            }

            @Override
            public void onBannerClosed() {
                LogUtils.i("广告被关闭");
            }
        });
    }

    //加载插屏广告
    private void onLoadInsert() {
        adUnionInterstitial = new AdUnionInterstitial(mActivity, PayConfig.insertPosId, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                LogUtils.e("Intertitial loaded and show");
                // The preload after init leaves adState at INIT, so it notifies nobody. Only a
                // load while a showInsertAd request is pending reports ready, counts a show and
                // resets the state to INIT.
                if (adState == PayConfig.ADState.START) {
                    CallUnityFunc.onInterstitialAdReady();
                    Statistics.onAdShowCount(""+mAdId);
                    adState = PayConfig.ADState.INIT;
                }
            }

            @Override
            public void onInterstitialLoadFailed(String message) {
                LogUtils.e(message);
                // A failure is reported and counted whatever adState is, and adState stays START.
                CallUnityFunc.onInterstitialAdFailed();
                Statistics.onAdFailCount(""+mAdId);
            }

            @Override
            public void onInterstitialClicked() {
                LogUtils.e("Intertitial clicked");
                CallUnityFunc.onInterstitialClick();
                Statistics.onAdClickCount(""+mAdId);
            }

            @Override
            public void onInterstitialClosed() {
                LogUtils.e("Intertitial closed");
                CallUnityFunc.onInterstitialAdClose();
            }
        });
    }

    private OnAuVideoAdListener getOnAuVideoAdListener() {
        return new OnAuVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                LogUtils.e("VideoAd loaded");
                CallUnityFunc.onVideoAdReady();
            }

            @Override
            public void onVideoAdShow() {
                LogUtils.e("VideoAd show");
                CallUnityFunc.onVideoAdPlayStart();
                Statistics.onAdShowCount(""+mAdId);
            }

            @Override
            public void onVideoAdFailed(String reason) {
                LogUtils.e(reason);
                CallUnityFunc.onVideoAdFailed(reason);
                Statistics.onAdFailCount(""+mAdId);
                CallUnityFunc.onVideoAdClose("fail");
            }

            @Override
            public void onVideoAdClicked() {
                LogUtils.e("VideoAd clicked");
                Statistics.onAdClickCount(""+mAdId);
            }

            @Override
            public void onVideoAdClosed() {
                LogUtils.e("VideoAd closed");
                CallUnityFunc.onVideoAdPlayComplete("true");
                CallUnityFunc.onVideoAdClose("success");
            }
        };
    }

    public void onLoadVideo() {
        videoAd = new AdUnionVideo(mActivity, PayConfig.videoPosId, getOnAuVideoAdListener());
    }

    public void showBannerAd(int cmdCode) {
        this.mAdId = cmdCode;
    }

    public void showInsertAd(int index) {
        this.mAdId = index;
        adState = PayConfig.ADState.START;
        LogUtils.e("showInsertAd:"+index);
        // An existing interstitial is shown directly. With none yet, this call only starts a load,
        // and readiness then arrives through onInterstitialLoaded.
        if (adUnionInterstitial != null) {
            adUnionInterstitial.show();
        } else {
            onLoadInsert();
        }
    }

    private void showVideo(){
        if (videoAd != null) {
            LogUtils.e("showVideoAd0");
            videoAd.show();
        }else {
            CallUnityFunc.onVideoAdClose("loading");
        }
    }

    public void showVideoAd(int index) {
            // Each video object is shown once and then dropped. With none present, a call creates
            // one and reports close "loading"; once it has loaded, the next call shows it and
            // nulls it; the call after that loads again.
            if (videoAd != null) {
                LogUtils.e("showVideoAd0");
                videoAd.show();
                videoAd =null;
            } else {
                onLoadVideo();
                CallUnityFunc.onVideoAdClose("loading");
            }
    }

    private OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            // Resets the state before preloading, so the preload's load callback does not fire
            // onInterstitialAdReady.
            adState = PayConfig.ADState.INIT;
            onLoadInsert();
        }

        @Override
        public void onFailed(String value) {
            LogUtils.d(value);
        }
    };


    public void closeBannerAd() {

    }

    public void closeAd() {

    }

    public void destroyAd() {

    }
}
