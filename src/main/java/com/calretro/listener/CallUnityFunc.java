/*
 * Static relay that forwards ad, banner, payment, exit and reward-code events to Unity through one
 * shared SendMessageToUnityListener. Each event becomes a message to the fixed game object
 * "metoo", carrying a callback name and a string payload. setSendMsgToUnityListener must be called
 * before events are raised. Until it is, every event, and unityInitSuccess too, is dropped without
 * error. Most ad and banner methods also log the event before sending it.
 */
package com.calretro.listener;

import com.calretro.log.LogUtils;

/**
 * 功能描述 ： 向unity3d发送回调
 */
public class CallUnityFunc {
    /**
     * Static, so one listener serves the whole process, and a later set replaces the earlier one.
     */
    private static SendMessageToUnityListener sendMsgToUnityListener;

    /**
     * Passing null switches all forwarding off again.
     */
    public static void setSendMsgToUnityListener(SendMessageToUnityListener listener) {
        sendMsgToUnityListener = listener;
    }

    //=============================================================================================
    public static void sendMessageToUnity(String callBackName, String message) {
        if (sendMsgToUnityListener != null) {
            // The game object name is fixed, so only the callback name and the payload differ
            // between events.
            sendMsgToUnityListener.sendMessageToUnity("metoo", callBackName, message);
        }
    }

    //广告
    public static void onVideoAdReady() {
        LogUtils.d("onVideoAdReady");
        // Events without data send an empty string rather than null, so the Unity method still
        // receives a string argument.
        sendMessageToUnity("onVideoAdReady", "");
    }

    public static void onVideoAdFailed(String msg) {
        LogUtils.d("onVideoAdFailed:" + msg);
        sendMessageToUnity("onVideoAdFailed", msg);
    }

    public static void onVideoAdPlayStart() {
        LogUtils.d("onVideoAdPlayStart");
        sendMessageToUnity("onVideoAdPlayStart", "");
    }

    public static void onVideoAdPlayComplete(String msg) {
        LogUtils.d("onVideoAdPlayComplete:" + msg);
        sendMessageToUnity("onVideoAdPlayComplete", msg);
    }

    public static void onVideoAdPlayFailed(String msg) {
        LogUtils.d("onVideoAdPlayFailed:" + msg);
        sendMessageToUnity("onVideoAdPlayFailed", msg);
    }

    public static void onVideoAdClose(String result) {
        LogUtils.e("onVideoAdClose:" + result);
        sendMessageToUnity("onVideoAdClose", result);
    }

    public static void onInterstitialAdShow(String data) {
        LogUtils.d("onInterstitialAdShow:" + data);
        sendMessageToUnity("onInterstitialAdShow", data);
    }

    public static void onInterstitialAdReady() {
        LogUtils.d("onInterstitialAdReady");
        sendMessageToUnity("onInterstitialAdReady", "");
    }

    public static void onInterstitialAdFailed() {
        LogUtils.d("onInterstitialAdFailed");
        sendMessageToUnity("onInterstitialAdFailed", "");
    }

    public static void onInterstitialClick() {
        LogUtils.d("onInterstitialAdClick");
        // The Java method name differs from the callback that is sent: Unity receives
        // "onInterstitialAdClick".
        sendMessageToUnity("onInterstitialAdClick", "");
    }

    public static void onInterstitialAdClose() {
        LogUtils.d("onInterstitialAdClose");
        sendMessageToUnity("onInterstitialAdClose", "");
    }
    //banner广告
    public static void onAdShow() {
        LogUtils.d("onAdShow");
        sendMessageToUnity("onAdShow", "");
    }

    public static void onAdClick() {
        LogUtils.d("onAdClick");
        sendMessageToUnity("onAdClick", "");
    }

    public static void onAdFailed() {
        LogUtils.d("onAdFailed");
        sendMessageToUnity("onAdFailed", "");
    }

    public static void isShowAd(String data) {
        LogUtils.d("isShowAd:"+data);
        sendMessageToUnity("isShowAd", data);
    }
    public static void isShowAdBtn(String data) {
        LogUtils.d("isShowAdBtn:"+data);
        sendMessageToUnity("isShowAdBtn", data);
    }

    //支付
    public static void onPayFinish(String result) {
        // Payment, repair, quit and reward results pass the caller's string through unchanged. The
        // first three are sent without logging.
        sendMessageToUnity("onPayFinish", result);
    }
    public static void onRepairPayFinish(String order) {
        sendMessageToUnity("onRepairPayFinish", order);
    }

    //退出
    public static void onQuitCallBack(String content) {
        sendMessageToUnity("onQuitCallBack", content);
    }
    //奖励码
    public static void onRewardCodeBack(String content) {
        LogUtils.d("onRewardCodeBack");
        sendMessageToUnity("onRewardCodeBack", content);
    }

    public static void unityInitSuccess(){
        if(sendMsgToUnityListener!=null){
            // Unlike the other methods, this sends no named message and instead calls the
            // listener's own unityInitSuccess.
            sendMsgToUnityListener.unityInitSuccess();
        }
    }
}
