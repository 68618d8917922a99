/*
 * Thin static facade over the TalkingData analytics SDK. It covers session lifecycle, an anonymous
 * account keyed by the SDK's device id, virtual-currency charges and rewards, item purchase and
 * use, and mission progress. Many of the calls log their arguments through LogUtils before
 * forwarding them unchanged. The ad and payment counters build a one-entry map and route it
 * through onEvent under fixed event ids, so every counter event is logged as well.
 */
package com.beldevia.natives;

import android.app.Activity;

import com.calretro.log.LogUtils;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class Statistics {
    public static void onResume(Activity activity) {
        TalkingDataGA.onResume(activity);
    }

    public static void onPause(Activity activity) {
        TalkingDataGA.onPause(activity);
    }

    /**
     * The account id is the SDK's device id for this activity, the same value getTDDeviceId
     * returns, and its type is ANONYMOUS.
     */
    public static void onAccount(Activity activity) {
        TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity))
                .setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }

    public static String getTDDeviceId(Activity activity) {
        return TalkingDataGA.getDeviceId(activity);
    }

    /**
     * The orderId given here is the key that a later onChargeSuccess(orderId) must repeat to
     * complete the same charge.
     */
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
                                       String currencyType, double virtualCurrencyAmount, String paymentType) {
        TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount,
                paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        LogUtils.e("onChargeSuccess:orderId=" + orderId);
        TDGAVirtualCurrency.onChargeSuccess(orderId);
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        LogUtils.e("onChargeSuccess:virtualCurrencyAmount=" + virtualCurrencyAmount + ";reason=" + reason);
        TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
    }

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        LogUtils.e("onPurchase:item=" + item + ";itemNumber=" + itemNumber + ";priceInVirtualCurrency=" + priceInVirtualCurrency);
        TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        LogUtils.e("onUse:item=" + item + ";itemNumber=" + itemNumber);
        TDGAItem.onUse(item, itemNumber);
    }

    public static void onBegin(String missionId) {
        LogUtils.e("onBegin:missionId=" + missionId);
        TDGAMission.onBegin(missionId);
    }

    public static void onCompleted(String missionId) {
        LogUtils.e("onCompleted:missionId=" + missionId);
        TDGAMission.onCompleted(missionId);
    }

    public static void onFailed(String missionId, String cause) {
        LogUtils.e("onFailed:missionId=" + missionId + ";cause=" + cause);
        TDGAMission.onFailed(missionId, cause);
    }

    /**
     * eventData.toString() is evaluated for the log first, so a null map throws
     * NullPointerException before anything reaches the SDK.
     */
    public static void onEvent(String eventId, Map<String, Object> eventData) {
        LogUtils.e("onEvent:eventId=" + eventId + ";eventData=" + eventData.toString());
        TalkingDataGA.onEvent(eventId, eventData);
    }

    //广告展示的次数
    public static void onAdShowCount(String code) {
        // Builds one entry keyed by the caller's ad code: code "3" yields event hykb_ad with
        // {ad_3=show}. The click and fail counters below differ only in the value.
        Map<String, Object> adMap  = new HashMap();
        adMap.put("ad_"+code,"show");
        Statistics.onEvent("hykb_ad",adMap);
    }

    //广告被点击的次数
    public static void onAdClickCount(String code) {
        Map<String, Object> adMap = new HashMap();
        adMap.put("ad_"+code,"click");
        Statistics.onEvent("hykb_ad",adMap);
    }

    //广告填充失败
    public static void onAdFailCount(String code) {
        Map<String, Object> adMap  = new HashMap();
        adMap.put("ad_"+code,"fail");
        Statistics.onEvent("hykb_ad",adMap);
    }



    //成功购买的次数
    public static void onPaySuccess(int payId){
        // The pay counters share event hykb_Pay with key pay_<payId>. payId 5 gives
        // {pay_5=success}, and a cancel gives {pay_5=cancel}.
        Map<String, Object> payMap  = new HashMap();
        payMap .put("pay_"+payId,"success");
        Statistics.onEvent("hykb_Pay",payMap);
    }

    //取消购买的次数
    public static void onPayCancel(int payId){
        Map<String, Object> payMap = new HashMap();
        payMap.put("pay_"+payId,"cancel");
        Statistics.onEvent("hykb_Pay",payMap);
    }

    //失败的原因和次数
    public static void onPayError(int payId,String error){
        // The error text is appended to the value, so onPayError(5, "111") records
        // {pay_5=fail_111}; "111" is the code Agent4399 passes for any failure that is not a
        // cancel.
        Map<String, Object> payMap  = new HashMap();
        payMap .put("pay_"+payId,"fail_"+error);
        Statistics.onEvent("hykb_Pay",payMap);
    }


}
