/*
 * Static entry points that forward the game's requests for payment, exit, gift codes and ads to
 * the AgentBase and GameInterface singletons. androidInit must run first. It stores the activity
 * that onBackPressed, repairPay and onRewardCode dereference to post work to the UI thread, and it
 * reports init success through CallUnityFunc. The ad calls run on the caller's thread.
 */
package com.beldevia.natives;

import android.app.Activity;

import com.calretro.agent.AgentBase;
import com.calretro.agent.GameInterface;
import com.calretro.listener.CallUnityFunc;
import com.calretro.log.LogUtils;

public class Pay {
    private static Activity mActivity;

    /**
     * Casts the argument to Activity, so passing any other type throws ClassCastException here.
     */
    public static void androidInit(Object activity) {
        mActivity = (Activity) activity;
        LogUtils.e("androidInit");
        CallUnityFunc.unityInitSuccess();
    }

    public static void doPay(int cmdCode) {
        doPayNormol(cmdCode);
    }

    private static void doPayNormol(int cmdCode) {
        AgentBase.getInstance().requestPay(cmdCode);
    }

    public static void onBackPressed() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AgentBase.getInstance().exitApp();
            }
        });
    }

    public static void repairPay() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }


    /**
     * The parameters are final so the anonymous Runnable can capture them for the UI-thread call
     * to checkGiftCode.
     */
    public static void onRewardCode(final String account, final String code) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameInterface.getInstance().checkGiftCode(mActivity, account, code);
            }
        });

    }

    public static void showInterstitialAd(int adIndex) {
        LogUtils.e("showInterstitialAd");
        GameInterface.getInstance().showInsertAd(adIndex);
    }

    public static void showVideoAd(int adIndex) {
        LogUtils.e("showVideoAd");
        GameInterface.getInstance().showVideoAd(adIndex);
    }

    public static void showBannerAd(int adIndex) {
        GameInterface.getInstance().showBannerAd(adIndex);
    }

    public static void closeBannerAd(int adIndex) {
        GameInterface.getInstance().closeBannerAd(adIndex);

    }

    public static void isShowAd(int code) {
    }

    public static void isShowAdBtn(int code) {
    }
}
