package cn.m4399.recharge.example;

import android.app.Activity;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.control.request.PaymentRequest;
import cn.m4399.recharge.control.strategy.sign.Signer;
import cn.m4399.recharge.control.strategy.sign.SignerImpl;
import cn.m4399.recharge.control.strategy.subject.FormatterFactory;
import cn.m4399.recharge.model.GameCurrency;
import cn.m4399.recharge.model.PayType;
import cn.m4399.recharge.model.order.RechargeInfo;
import cn.m4399.recharge.provider.PayNotifyRequest;
import cn.m4399.recharge.provider.PayTypeRegistry;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值示例: 设置充值参数, 加载支付通道, 格式化商品名, 向支付中心发送充值通知.
 */
public class RechargeExample {
    private static final String NOTIFY_URL = "http://m.payment.example/pay/sdk_pay_notify.php?ac=notify";
    private static final String ONLINE_PAY_TYPES = "{"
            + "\"68\":{\"name\":\"支付宝\",\"status\":\"0\",\"starttime\":\"2019-01-01 00:00:00\",\"sdk_hand_money\":\"10,20,50\",\"sdk_allow_money\":\"1-5000\"},"
            + "\"84\":{\"name\":\"移动短信\",\"status\":\"0\",\"starttime\":\"2019-01-01 00:00:00\",\"sdk_hand_money\":\"10-30\",\"sdk_allow_money\":\"10-30\"},"
            + "\"82\":{\"name\":\"银联\",\"status\":\"0\"},"
            + "\"0\":{\"name\":\"游币\",\"status\":\"0\"}}";

    public static void run(final Activity activity) throws JSONException {
        RechargeSettings settings = RechargeSettings.getSettings();
        settings.setGameUnion("10086");
        settings.setGameCurrency(new GameCurrency(10, "金币"));
        settings.setSupportExcess(true);
        final RechargeInfo info = RechargeInfo.getInstance();
        info.setSubject("100金币");
        info.setMoney("10");
        info.setSignField("role_1");
        info.setExtension("order_20190101");

        new PayTypeRegistry().loadOnline(new JSONObject(ONLINE_PAY_TYPES));
        PayTypeRegistry.refreshAvailability("15");
        for (int id : new int[]{68, 84, 82, 0}) {
            PayType type = PayTypeRegistry.getPayType(id);
            System.out.println("channel " + id + ": " + (type == null ? "not offered"
                    : type.config.shortName + ", enabled for 15: " + type.enabled + ", open: " + type.isAvailable()));
        }
        System.out.println("product for 15: " + FormatterFactory.create().format("15"));

        final Signer signer = new SignerImpl();
        final String mark = signer.getMark(info.getExtension(), "o_1001");
        new PayNotifyRequest<String>(activity, new PaymentRequest<String>() {
            @Override
            public String getUrl() {
                return NOTIFY_URL;
            }

            @Override
            public RequestParams getParams() {
                RequestParams params = new RequestParams();
                params.put("order", "o_1001");
                params.put("money", info.getMoney());
                params.put("mark", mark);
                params.put("sdk_sign", signer.encode(mark, info));
                return params;
            }

            @Override
            public String parseResult(JSONObject response) {
                return response.optString("order");
            }

            @Override
            public void setResult(boolean success, int code) {
                // 结果由回调输出
            }
        }, new PayNotifyRequest.ResultCallback2<String>() {
            @Override
            public void onResult(boolean success, int code, String stateMessage, String extra) {
                System.out.println("notify: " + success + ", " + code + ", " + stateMessage + ", " + extra);
            }
        }).startRequest("正在通知支付中心");
    }
}
