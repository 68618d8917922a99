package cn.m4399.recharge.model;

import static org.junit.Assert.*;

import android.os.Parcel;

import cn.m4399.recharge.provider.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
    @Test
    public void messagesSuccessAndParcel() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        assertEquals("网络连接失败，请检查网络后重试", PayResult.messageFor(3002));
        assertEquals("充值失败，原因未知", PayResult.messageFor(1234));
        assertEquals("用户取消支付操作", PayResult.userCanceled.getMsg());

        assertTrue(new PayResult(68, 9000, "ok", null, null).isSuccess());
        assertTrue(new PayResult(68, 5003, "ok", null, null).isSuccess());
        assertFalse(new PayResult(68, 6001, "no", null, null).isSuccess());
        assertFalse(new PayResult().isSuccess());

        PayResult result = new PayResult(84, 9002, "msg", "extra", "tips");
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(result.toString(), PayResult.CREATOR.createFromParcel(parcel).toString());
    }
}
