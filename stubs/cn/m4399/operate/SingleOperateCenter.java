// Stand-in for the 4399 operate SDK's SingleOperateCenter (4399's billing service, not rebuilt here):
// its init sets up the recharge module's context; it takes no payment, so every recharge answers unpaid,
// and only a test's own call to payNextRecharge() makes the next recharge paid.
package cn.m4399.operate;

import android.app.Activity;

import cn.m4399.recharge.RechargeOrder;
import cn.m4399.recharge.provider.AppContext;

public class SingleOperateCenter {
    private static SingleOperateCenter mInstance;
    private static boolean nextPaid;
    private SingleRechargeListener mListener;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean success, String msg);

        boolean notifyDeliverGoods(boolean shouldDeliver, RechargeOrder order);
    }

    public static SingleOperateCenter getInstance() {
        if (mInstance == null) {
            mInstance = new SingleOperateCenter();
        }
        return mInstance;
    }

    public static void payNextRecharge() {
        nextPaid = true;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        AppContext.setContext(activity);
        mListener = listener;
    }

    public void recharge(Activity activity, String money, String productName, String orderId) {
        if (nextPaid) {
            nextPaid = false;
            mListener.notifyDeliverGoods(true, new RechargeOrder(orderId, money, productName));
            mListener.onRechargeFinished(true, "充值成功");
        } else {
            mListener.onRechargeFinished(false, "未连接4399充值服务，订单未支付");
        }
    }
}
