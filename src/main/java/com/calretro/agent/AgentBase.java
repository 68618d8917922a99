/*
 * Bridges the game to the platform and keeps shared state in static fields: the Activity, the pay
 * catalogue, the current pay record, and the province and city found by IP lookup. initBase stores
 * the Activity and the Unity message listener, then starts the ad layer, Agent4399, GameInterface
 * and Statistics. Lifecycle callbacks forward to Statistics and the ad layer. requestPay loads the
 * catalogue from an asset on first use, stamps an order number on the chosen record, starts the
 * SDK payment and reports the charge. initBase must run before any method that reads mActivity.
 */
package com.calretro.agent;

import android.app.Activity;

import com.beldevia.natives.MTPayData;
import com.beldevia.natives.Statistics;
import com.calretro.config.AssetReader;
import com.calretro.listener.CallUnityFunc;
import com.calretro.listener.SendMessageToUnityListener;
import com.calretro.location.GetIPLoction;
import com.calretro.location.IpResultListener;
import com.calretro.location.LocationIPResult;
import com.calretro.log.LogUtils;
import com.calretro.utils.Utility;

import java.util.Map;

public class AgentBase {
    private static AgentBase mInstance;

    public static Activity mActivity;
    public static MTPayData mPayData;
    public static Map<Integer, MTPayData> mArrPayData;
    public static String mProvinceId = "";
    public static String mCity = "";

    /*********************************SDK特有函数开始********************************************/
    public static AgentBase getInstance() {
        // The instance is created lazily on the first call, and later calls return the same one.
        if (mInstance == null) {
            mInstance = new AgentBase();
        }
        return mInstance;
    }

    public static void onResume(Activity activity) {
        Statistics.onResume(activity);
    }

    public static void onPause(Activity activity) {
        Statistics.onPause(activity);
    }

    public static void onStart(Activity activity) {

    }

    public static void onDestroy(Activity activity) {
        // Tears down the ads through AgentAdSdk when the Activity is destroyed.
        AgentAdSdk.getInstance().destroyAd();
    }

    public static void onStop(Activity activity) {

    }


    public Activity getActivity() {
        return mActivity;
    }
    /*********************************SDK特有函数结束********************************************/

    //初始化
    public void initBase(Activity activity, SendMessageToUnityListener sendMsgToUnityListener) {
        CallUnityFunc.setSendMsgToUnityListener(sendMsgToUnityListener);
        // mActivity must be set before GameInterface.init and Statistics.onAccount below, because
        // both receive it.
        mActivity = activity;
        AgentAdSdk.getInstance().initAdSdk();
        Agent4399.getInstance().init4399();
        GameInterface.getInstance().init(mActivity);
        Statistics.onAccount(mActivity);
    }


    public void getCityInfo() {
        GetIPLoction.getResult("", new IpResultListener() {
            @Override
            public void onResult(LocationIPResult result) {
                // This runs when the IP lookup answers; until then mProvinceId and mCity keep
                // their empty defaults.
                mProvinceId = result.getProvince_id();
                mCity = result.getCity_name();
                LogUtils.e("mProvinceId=" + mProvinceId + ",mCity=" + mCity);
            }
        });
    }


    private void initPayData() {
        // jsonToMap returns a non-null map even when parsing fails, so the asset is read at most
        // once and the cached map is reused after that.
        if (mArrPayData == null) {
            String payJsonStr = AssetReader.getJson(mActivity.getBaseContext(), "metoodata.dat");
            LogUtils.e("payJsonStr:" + payJsonStr);
            mArrPayData = AssetReader.jsonToMap(payJsonStr);
        }
    }

    public void requestPay(int payId) {
        initPayData();
        // The chosen record is kept in the shared static mPayData.
        mPayData = mArrPayData.get(payId);
        String orderNo = Utility.createMgParam(mActivity, mPayData.getGood_id());
        // The order number is set on the record before doSdkPay is called.
        mPayData.setPay_order_id(orderNo);
        LogUtils.e("mPayData = " + mPayData.toString());
        Agent4399.getInstance().doSdkPay(mActivity);

        // The price is divided by 100, so 600 gives 6.0. Going through the float's string form
        // gives a double such as 0.1 rather than picking up extra digits from widening a float
        // directly.
        double currencyAmount = Double.parseDouble(String.valueOf(mPayData.getPrice() / 100f));
        LogUtils.e("currencyAmount" + currencyAmount);
        Statistics.onChargeRequest(mPayData.getPay_order_id(), mPayData.getGood_name() + "-" + mPayData.getGood_id(), currencyAmount, "CNY", mPayData.getVirtual_currency(), mPayData.getPay_type());
    }


    public void exitApp() {
        Agent4399.getInstance().exitApp();
    }
}
