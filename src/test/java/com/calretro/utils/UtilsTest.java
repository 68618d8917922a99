package com.calretro.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void orderIdIsTimeChannelProductAndGood() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        String time = Utility.leftPad(Long.toString(System.currentTimeMillis() / 1000, 36), "0", 7);
        assertEquals(time + "001" + "002" + "g9", Utility.createMgParam(activity, "g9"));
        assertEquals("007", Utility.leftPad("7", "0", 3));
        assertEquals("345", Utility.leftPad("12345", "0", 3));
        assertEquals("00", Utility.leftPad(null, "0", 2));
    }

    @Test
    public void preferencesKeepEachTypeAndMeasureTime() {
        SharePreferenceUtil prefs = SharePreferenceUtil.getNewInstance(context);
        prefs.save("i", 3);
        prefs.save("b", true);
        prefs.save("f", 1.5f);
        prefs.save("l", 9L);
        prefs.save("s", 2.25);
        assertEquals(3, prefs.getInt("i", 0));
        assertTrue(context.getSharedPreferences("METOO_FILE", 0).getBoolean("b", false));
        assertEquals(1.5f, prefs.getFloat("f", 0), 0);
        assertEquals(9L, prefs.getLong("l", 0));
        assertEquals(2.25, prefs.getDouble("s", 0), 0);

        assertEquals(-1, prefs.getSaveTimeDif("never", SharePreferenceUtil.DIF_TIME_SS));
        assertTrue(prefs.isTimeOutDay("never"));
        prefs.saveCurrTime("now");
        assertFalse(prefs.isTimeOutDay("now"));
        prefs.save("then", System.currentTimeMillis() / 1000 - 2 * 24 * 3600 - 30);
        assertEquals(2, prefs.getSaveTimeDif("then", SharePreferenceUtil.DIF_TIME_DAY));
        assertEquals(48, prefs.getSaveTimeDif("then", SharePreferenceUtil.DIF_TIME_HOUR));
        assertTrue(prefs.isTimeOutDay("then"));
    }

    @Test
    public void netTypeAndOperatorFollowTheDevice() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int[][] cases = {
                {ConnectivityManager.TYPE_WIFI, 0, JAndroidUtils.NETTYPE_WIFI},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, JAndroidUtils.NETTYPE_NETWORK_CLASS_2_G},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, JAndroidUtils.NETTYPE_NETWORK_CLASS_3_G},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, JAndroidUtils.NETTYPE_NETWORK_CLASS_4_G},
        };
        for (int[] c : cases) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, NetworkInfo.State.CONNECTED));
            assertEquals(c[2], JAndroidUtils.getNetType(context));
        }
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(JAndroidUtils.NETTYPE_UNKNOWN, JAndroidUtils.getNetType(context));

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String[] imsis = {"460020000000001", "460060000000001", "460110000000001", "310000000000001"};
        for (int i = 0; i < imsis.length; i++) {
            shadowOf(telephony).setSubscriberId(imsis[i]);
            assertEquals((i + 1) % 4, JAndroidUtils.getMNO(context));
        }
    }

    @Test
    public void md5HasThirtyTwoOrSixteenDigits() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Secret.MD5Encrypt("abc", 32));
        assertEquals("3cd24fb0d6963f7d", Md5Secret.MD5Encrypt("abc", 16));
    }
}
