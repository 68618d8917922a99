/*
 * Connects the game's purchase flow to a single-player recharge SDK. init4399 configures the SDK
 * and registers the listener. doSdkPay then starts a recharge from the base class's mPayData. The
 * listener turns the SDK's delivery or failure callbacks into onPayFinish, which sends a Gson JSON
 * result through CallUnityFunc and records statistics. mPayData must stay unchanged from doSdkPay
 * until the callback, because the result reads its id and order id. exitApp overrides the base
 * exit with a confirm dialog.
 */
package com.calretro.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.google.gson.Gson;
import com.beldevia.natives.Statistics;
import com.calretro.config.PayConfig;
import com.calretro.listener.CallUnityFunc;
import com.calretro.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class Agent4399 extends AgentBase {

    /**
     * Created by getInstance on the first call. mOpeCenter is static and is set only by init4399.
     */
    private static Agent4399 mInstance;
    private static SingleOperateCenter mOpeCenter;
    private final SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
        @Override
        public void onRechargeFinished(boolean status, String message) {
            LogUtils.e("Pay: [" + message + "]_success:" + status);
            // Only failures are handled here; a successful recharge reports through
            // notifyDeliverGoods. A message ending in the cancel phrase counts as a user cancel,
            // and any other failure as error "111".
            if (!status) {
                if (message.endsWith("取消支付操作")) {
                    onPayFinish(PayConfig.PAY_STATE.PAY_CANCEL, "");
                } else {
                    onPayFinish(PayConfig.PAY_STATE.PAY_ERROR, "111");
                }
            }
        }

        @Override
        public synchronized boolean notifyDeliverGoods(boolean shouldDeliver, RechargeOrder order) {
            LogUtils.e("shouldDeliver, [" + shouldDeliver + "]");
            if (shouldDeliver) {
                LogUtils.e("单机充值发放物品, [" + order + "]");
                onPayFinish(PayConfig.PAY_STATE.PAY_SUCCESS, "");
                return true;
            } else {
                LogUtils.e("单机充值查询到的订单状态不正常，建议不要发放物品");
                return false;
            }
        }
    };

    public static Agent4399 getInstance() {
        if (mInstance == null) {
            mInstance = new Agent4399();
        }
        return mInstance;
    }

    /**
     * Must run after mActivity is set and before doSdkPay, which otherwise dereferences a null
     * mOpeCenter.
     */
    public void init4399() {
        mOpeCenter = SingleOperateCenter.getInstance();
        new OperateCenterConfig.Builder(mActivity).setDebugEnabled(false) // 是否打开调试
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                .setSupportExcess(false) // 设置充值页面是否支持超额
                .setGameKey("YOUR_GAME_KEY") // 设置游戏的GameKey
                .setGameName("迷你火柴人：拳皇2019")
                .build();
        mOpeCenter.init(mActivity, singleRechargeListener);
    }


    //支付接口
    public void doSdkPay(Activity activity) {
        // The SDK receives the price as a string after integer division by 100, so price 600
        // becomes "6".
        LogUtils.e("price:" + String.valueOf(mPayData.getPrice() / 100));
        mOpeCenter.recharge(activity, String.valueOf(mPayData.getPrice() / 100), mPayData.getGood_name(), mPayData.getPay_order_id());
    }

    /**
     * The result map carries mPayData's id and a status that is true only for PAY_SUCCESS. Id 5
     * succeeding sends id 5 with status true, completes the charge by order id and counts pay_5 as
     * success. A cancel or error sends status false and counts that outcome.
     */
    private void onPayFinish(PayConfig.PAY_STATE status, String code) {
        Gson gson = new Gson();
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("id", mPayData.getId());
        switch (status) {
            case PAY_SUCCESS:
                resultMap.put("status", true);
                CallUnityFunc.onPayFinish(gson.toJson(resultMap));
                Statistics.onChargeSuccess(mPayData.getPay_order_id());
                Statistics.onPaySuccess(mPayData.getId());
                break;
            case PAY_CANCEL:
                resultMap.put("status", false);
                Statistics.onPayCancel(mPayData.getId());
                CallUnityFunc.onPayFinish(gson.toJson(resultMap));
                break;
            case PAY_ERROR:
                resultMap.put("status", false);
                CallUnityFunc.onPayFinish(gson.toJson(resultMap));
                Statistics.onPayError(mPayData.getId(), code);
                break;
            default:
                break;
        }

    }


    @Override
    public void exitApp() {
        // Posted to the UI thread so the dialog is built there. The buttons only report the choice
        // to the game as "true" or "false" and do not close the app themselves.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder exitDialog = new AlertDialog.Builder(mActivity);
                exitDialog.setMessage("退出游戏");
                exitDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CallUnityFunc.onQuitCallBack("false");
                    }
                });
                exitDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CallUnityFunc.onQuitCallBack("true");
                    }
                });
                exitDialog.show();
            }
        });
    }

}
