package cn.m4399.recharge.utils.common.network;

import static org.junit.Assert.*;

import cn.m4399.recharge.server.PaymentServer;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {
    @Test
    public void returnsJsonOrNull() {
        PaymentServer.start();
        try {
            String url = "http://m.payment.example/pay/sdk_pay_notify.php?ac=notify";
            JSONObject posted = HttpStack.newHttpStack().performRequest(url, Collections.singletonMap("order", "o9"));
            assertEquals("o9", posted.optString("order"));
            assertEquals("unpaid", posted.optString("stat"));
            assertEquals("unpaid", HttpStack.newHttpStack().performRequest(url).optString("stat"));
            assertNull(HttpStack.newHttpStack().performRequest("http://m.payment.example/pay/missing.php"));
        } finally {
            PaymentServer.stop();
        }
    }
}
