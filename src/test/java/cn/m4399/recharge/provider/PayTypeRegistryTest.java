package cn.m4399.recharge.provider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.PayIco;
import cn.m4399.recharge.model.PayType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayTypeRegistryTest {
    private static final String OPEN = "\"status\":\"0\",\"starttime\":\"2019-01-01 00:00:00\"";

    private void setImsi(String imsi) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
        AppContext.setContext(app);
    }

    @Test
    public void loadsRefreshesAndChecksChannels() throws Exception {
        setImsi("460012345678901");
        JSONObject online = new JSONObject("{\"68\":{" + OPEN + ",\"endtime\":\"2099-01-01 00:00:00\",\"sdk_hand_money\":\"10,30,50\",\"sdk_allow_money\":\"1-5000\"},"
                + "\"80\":{\"status\":\"1\",\"sdk_hand_money\":\"10-20\",\"sdk_allow_money\":\"10,20\"},"
                + "\"84\":{" + OPEN + "},\"82\":{" + OPEN + "},\"0\":{" + OPEN + "}}");
        assertTrue(new PayTypeRegistry().loadOnline(online));
        assertNull(PayTypeRegistry.getPayType(84));
        assertNull(PayTypeRegistry.getPayType(82));
        assertNull(PayTypeRegistry.getPayType(0));
        PayType alipay = PayTypeRegistry.getPayType(68);
        PayType unicom = PayTypeRegistry.getPayTypeById("80");
        assertEquals("支付宝充值", alipay.config.shortName);
        assertEquals("元", alipay.config.unit);
        assertEquals("联通短信充值说明", unicom.config.insTitle);
        assertEquals("10010", unicom.config.telephone);

        RechargeSettings.getSettings().setSupportExcess(false);
        PayTypeRegistry.refreshAvailability("15");
        assertFalse(alipay.enabled);
        assertTrue(unicom.enabled);
        RechargeSettings.getSettings().setSupportExcess(true);
        PayTypeRegistry.refreshAvailability("15");
        assertTrue(alipay.enabled);
        PayTypeRegistry.refreshAvailability("51");
        assertFalse(alipay.enabled);

        assertTrue(alipay.isAvailable());
        assertFalse(unicom.isAvailable());
        alipay.config.endTime = "2020-01-01 00:00:00";
        assertFalse(alipay.isAvailable());
        alipay.config.endTime = "";
        assertTrue(alipay.isAvailable());
        alipay.config.startTime = "";
        assertFalse(alipay.isAvailable());
        assertTrue(alipay.matchesRange("5000"));
        assertFalse(alipay.matchesRange("5001"));
        assertTrue(unicom.isWithinLimit("20"));
        assertFalse(unicom.isWithinLimit("21"));

        PayIco ico = new PayIco(80, new JSONObject("{\"name\":\"联通\",\"sdk_allow_money\":\"10,20\",\"ico_url\":\"http://a/b/lt.png\"}"));
        assertTrue(ico.enabled);
        assertTrue(ico.sms);
        assertEquals("联通通道正在维护，请选择其他充值方式", ico.tips);
        assertFalse(ico.isAvailable());
        setImsi("310260000000000");
        PayIco alipayIco = new PayIco(68, new JSONObject("{\"shutdown\":\"暂停\",\"sdk_allow_money\":\"1-5000\",\"ico_url\":\"\"}"));
        assertEquals("暂停", alipayIco.tips);
        alipay.config.startTime = "2019-01-01 00:00:00";
        assertTrue(alipayIco.isAvailable());
        alipayIco.addChannel(80, "10,20", "联通维护");
        assertEquals("1-5000,10,20", alipayIco.allowMoney);
        assertEquals("暂停\n联通维护", alipayIco.tips);
        assertFalse(alipayIco.isAvailable());
        assertFalse(new PayIco(84, new JSONObject("{\"ico_url\":\"\"}")).enabled);
    }
}
