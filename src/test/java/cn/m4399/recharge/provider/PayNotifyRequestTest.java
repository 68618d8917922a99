package cn.m4399.recharge.provider;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.m4399.recharge.control.request.PaymentRequest;
import cn.m4399.recharge.model.order.RechargeInfo;
import cn.m4399.recharge.server.PaymentServer;
import cn.m4399.recharge.ui.widget.CaptchaDialog;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PayNotifyRequestTest {
    private Activity activity;
    private Object[] result;
    private int requestCode;

    @Before
    public void setUp() {
        PaymentServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity);
        RechargeInfo.getInstance().setUid(null);
    }

    @AfterClass
    public static void tearDown() {
        PaymentServer.stop();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    private PayNotifyRequest<String> request() {
        result = null;
        return new PayNotifyRequest<String>(activity, new PaymentRequest<String>() {
            public String getUrl() {
                return "http://m.payment.example/pay/sdk_pay_notify.php?ac=notify";
            }

            public RequestParams getParams() {
                return new RequestParams("order", "o1");
            }

            public String parseResult(JSONObject response) {
                return response.optString("order");
            }

            public void setResult(boolean success, int code) {
                requestCode = code;
            }
        }, new PayNotifyRequest.ResultCallback2<String>() {
            public void onResult(boolean success, int code, String message, String extra) {
                if (result == null) {
                    result = new Object[]{success, code, extra};
                }
            }
        });
    }

    private Object[] notify(String stat, String uid) throws Exception {
        PaymentServer.answerNext(stat, uid);
        request().startRequest("loading");
        await(() -> result != null);
        return result;
    }

    @Test
    public void answers() throws Exception {
        assertArrayEquals(new Object[]{true, 0, "o1"}, notify("success", "u1"));
        assertEquals("u1", RechargeInfo.getInstance().getUid());
        assertEquals(5002, notify("success", "u2")[1]);
        assertEquals(5001, notify("success", null)[1]);
        assertEquals(3009, notify("error", null)[1]);
        assertEquals(5006, notify("mark_repeat", null)[1]);
        assertEquals(5006, requestCode);
    }

    @Test
    public void captchaThenResend() throws Exception {
        PaymentServer.answerNext("request_unusual", null);
        PaymentServer.answerNext("success", "u1");
        request().startRequest("loading");
        await(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ImageView image = find(root, ImageView.class);
        EditText input = find(root, EditText.class);
        await(() -> image.getDrawable() != null);

        input.setText("wrong");
        find(root, Button.class).performClick();
        await(() -> input.getText().length() == 0);
        assertNull(result);
        input.setText(PaymentServer.captcha());
        find(root, Button.class).performClick();
        await(() -> result != null);
        assertArrayEquals(new Object[]{true, 0, "o1"}, result);
    }

    @Test
    public void noServer() throws Exception {
        PaymentServer.stop();
        request().startRequest("loading");
        await(() -> result != null);
        assertEquals(3002, result[1]);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
