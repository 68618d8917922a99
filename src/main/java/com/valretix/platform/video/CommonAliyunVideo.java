/*
 * Plays video ads from the NGA SDK behind the BaseVideoPlatform interface. preload checks its
 * arguments, makes sure the SDK is initialised through AliyunInitManager, and then starts the load
 * on the activity's UI thread. AliyunVideoListener receives the SDK events, keeps the ready
 * controller and forwards each stage to the VideoEventListener and to ReportHelper. show plays the
 * cached ad through that controller. Play flags and mStatusCode are shared by preload, show and
 * the listener, and a full cycle is preload, then ready, then show, then close.
 */
package com.valretix.platform.video;

import android.app.Activity;
import android.text.TextUtils;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.ReportHelper;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.VideoEventListener;
import com.valretix.platform.aliyun.AliyunInitManager;
import com.valretix.platform.core.IUIDestroy;
import com.valretix.platform.core.LogMsgConstants;

public class CommonAliyunVideo extends BaseVideoPlatform implements IUIDestroy{

    private static final String TAG = "ValretixAds_" + CommonAliyunVideo.class.getSimpleName();

    /**
     * Values set in this class: 0 initially, 1 once preload passes its checks, 2 when an ad is
     * ready, 3 on close, and 4 on config, show or SDK errors. A null activity returns without
     * changing it.
     */
    private int mStatusCode = 0;

    /**
     * Block id used in callbacks and reports, overwritten by both preload and show.
     */
    private String mOurBlockId = "";

    /**
     * Set when playback completes and read at close to decide whether a reward is granted.
     */
    private boolean isReward = false;
    /**
     * Limits the start event to one per play, and is reset on close and by preload.
     */
    private boolean isFirstShow = true;
    /**
     * Set by show and reset only by preload. It decides whether onErrorAd reports a play failure
     * or a load failure.
     */
    private boolean isSdkShow = false;

    private NGAVideoController mController;

    private AliyunVideoListener mAliyunVideoListener;

    private VideoEventListener mVideoEventListener;

    public CommonAliyunVideo(String appId,String appSecret,String blockId,int weight){
        super(appId,appSecret,blockId,weight);
    }


    @Override
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public void preload(final Activity activity, final String appKey, final String blockId, String extraKey, VideoEventListener callback) {
        LogUtil.i(TAG, "preload aliyun : [appKey=" + appKey + ",blockId=" + blockId + "]");

        mVideoEventListener = callback;
        mOurBlockId = blockId;
        // Resets the play flags so state left from an earlier play or failed show does not carry
        // into this load.
        isReward = false;
        isFirstShow = true;
        isSdkShow = false;

        // Checks run in the order blockId, appKey, activity. The first failure is reported to the
        // listener and preload returns without starting init.
        if (TextUtils.isEmpty(blockId)) {
            mStatusCode = 4;
            String msg = LogMsgConstants.getParameterEmptyLogger("blockId");
            LogUtil.w(TAG, msg);
            callbackLoadFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.CONFIG_ERROR, msg);
            return;
        }

        if (TextUtils.isEmpty(appKey)) {
            mStatusCode = 4;
            String msg = LogMsgConstants.getParameterEmptyLogger("appKey");
            LogUtil.w(TAG, msg);
            callbackLoadFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.CONFIG_ERROR, msg);
            return;
        }

        if (activity == null) {
            String msg = LogMsgConstants.getParameterEmptyLogger("activity");
            LogUtil.w(TAG, msg);
            callbackLoadFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.INVALID_ARGUMENT, msg);
            return;
        }
        mStatusCode = 1;
        // Init gets this.appKey, the field held by the base class, while loadAd gets the appKey
        // parameter. The InitCallback may run at once on this thread if the SDK is already
        // initialised.
        AliyunInitManager.getInstance().execute(this.appKey, activity, new AliyunInitManager.InitCallback() {
            @Override
            public void onSuccessful() {
                LogUtil.v(TAG, "init success");
                loadAd(activity, appKey, blockId);
            }

            @Override
            public void onFailed(String msg) {
                LogUtil.w(TAG, "init failed : " + msg);
                callbackLoadFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, msg);
            }
        });
    }

    /**
     * Reports event 03, then builds the load request on the UI thread with a new listener, so the
     * events of each load go to a fresh listener instance.
     */
    private void loadAd(final Activity activity, final String appKey, final String blockId) {
        reportEvent("03");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAliyunVideoListener = new AliyunVideoListener();
                NGAVideoProperties videoProperties = new NGAVideoProperties(activity, appKey, blockId);
                videoProperties.setListener(mAliyunVideoListener);
                NGASDKFactory.getNGASDK().loadAd(videoProperties);
            }
        });
    }

    @Override
    public void show(Activity activity, String appKey, String blockId) {
        LogUtil.i(TAG, "Aliyun show: " + blockId);
        mOurBlockId = blockId;
        isSdkShow = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mController != null && mController.hasCacheAd()) {
                    reportEvent("14");
                    mController.showAd();
                } else {
                    mStatusCode = 4;
                    callbackPlayFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.SHOW_ERROR, "No ready but call show");
                }
            }
        });
    }

    /**
     * Event codes as used in this class: 03 load start, 04 ready, 05 first start, 06 click, 07
     * close, 08 close after completion, 14 show. Each report carries the current block id, the
     * platform name and a fixed version string.
     */
    private void reportEvent(String eventType){
        ReportHelper.Builder builder = new ReportHelper.Builder()
                .setEventType(eventType)
                .setBlockId(mOurBlockId)
                .setDspId(getPlatformName())
                .setDspVersion("2.4.31");

        ReportHelper.getInstance().reportVideo(builder);
    }

    /**
     * Releases the cached ad. Until a new onReadyAd, show then reports "No ready but call show".
     */
    @Override
    public void onDestroy() {
        if(mController != null){
            mController.destroyAd();
            mController = null;
        }
    }

    @Override
    public String[] requiredPermission() {
        // An empty array: this platform declares no extra permissions.
        return new String[0];
    }

    @Override
    public String getPlatformName() {
        return "Aliyun-common";
    }

    private class AliyunVideoListener implements NGAVideoListener {
        @Override
        public void onRequestAd() {
            LogUtil.v(TAG, "Aliyun Video onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            LogUtil.i(TAG, "Aliyun Video onReadyAd");

            // Kept for show and onDestroy. The cast assumes a video load always hands back an
            // NGAVideoController.
            mController = (NGAVideoController) controller;

            mStatusCode = 2;

            reportEvent("04");
            if (mVideoEventListener != null) {
                mVideoEventListener.onAdLoaded(mOurBlockId);
            }
        }

        @Override
        public void onShowAd() {
            LogUtil.i(TAG, "Aliyun Video onShowAd");

            // onShowAd can fire more than once in one play, and the flag makes sure the start
            // event and callback go out only once until onCloseAd resets it.
            if (isFirstShow) {
                reportEvent("05");
                isFirstShow = false;

                if (mVideoEventListener != null) {
                    mVideoEventListener.onVideoStarted(mOurBlockId, getPlatformName());
                }
            }
        }

        @Override
        public void onCompletedAd() {
            LogUtil.v(TAG, "Aliyun Video onCompletedAd");
            // Only marks eligibility, and the reward is reported at close.
            isReward = true;
        }

        @Override
        public void onClickAd() {
            LogUtil.i(TAG, "Aliyun Video onClickAd");
            reportEvent("06");
            if (mVideoEventListener != null) {
                mVideoEventListener.onVideoClicked(mOurBlockId);
            }
        }

        @Override
        public void onCloseAd() {
            LogUtil.i(TAG, "onCloseAd");

            mStatusCode = 3;

            // Dropping the controller makes a second show without a new load fail instead of
            // replaying.
            mController = null;

            reportEvent("07");
            // Reports 08 after 07 only if playback completed before the close.
            if (isReward) {
                reportEvent("08");
            }

            if (mVideoEventListener != null) {
                mVideoEventListener.onVideoFinished(mOurBlockId, isReward);
            }

            // Reset after the listener is notified, so the next play starts with no reward and a
            // fresh start event.
            isFirstShow = true;
            isReward = false;
        }

        @Override
        public void onErrorAd(int code, String message) {
            LogUtil.w(TAG, "Aliyun Video onErrorAd code-->" + code + "  msg-->" + message);
            mStatusCode = 4;
            // Chooses between play failure and load failure by isSdkShow, which only preload
            // resets.
            if (isSdkShow) {
                callbackPlayFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "code:" + code + "   message:" + message);
            } else {
                callbackLoadFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "code:" + code + "   message:" + message);
            }
        }
    }
}
