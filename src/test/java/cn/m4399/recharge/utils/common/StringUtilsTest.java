package cn.m4399.recharge.utils.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void numbersAndMatching() {
        assertEquals(12, StringUtils.str2Int("12", 0));
        assertEquals(7, StringUtils.str2Int("1.5", 7));
        assertEquals(3, StringUtils.str2Int(null, 3));
        assertEquals(5L, StringUtils.str2Long("x", 5L));
        assertEquals(1.5, StringUtils.str2Double("1.5", 0), 0);
        assertEquals(2.0, StringUtils.str2Double("x", 2.0), 0);

        assertTrue(StringUtils.match("5", "4-5"));
        assertFalse(StringUtils.match("6", "4-5"));
        assertTrue(StringUtils.match("2", "1,2,3"));
        assertFalse(StringUtils.match("4", "1,2,3"));
        assertFalse(StringUtils.match("4", null));

        String[] golds = {"10", "", "30", "50"};
        assertEquals(2, StringUtils.findMatchestSum("25", golds));
        assertEquals(2, StringUtils.findMatchestSum("30", golds));
        assertEquals(3, StringUtils.findMatchestSum("60", golds));
    }

    @Test
    public void textRules() {
        assertEquals("b", StringUtils.extractSubstring("a[b]c[d]", "\\[", "\\]"));
        assertNull(StringUtils.extractSubstring("", "\\[", "\\]"));
        assertEquals("AB1 a", StringUtils.pucToSBC("ＡＢ１　a"));
        assertTrue(StringUtils.checkDigitalString("0123"));
        assertFalse(StringUtils.checkDigitalString("12a"));
        assertFalse(StringUtils.checkDigitalString(""));
    }

    @Test
    public void smsTypeFromImsi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        String[] imsis = {"460001", "460071", "460011", "460031", "460111", ""};
        int[] types = {84, 84, 80, 79, -1, -1};
        for (int i = 0; i < imsis.length; i++) {
            shadowOf(tm).setSubscriberId(imsis[i]);
            assertEquals(imsis[i], types[i], SystemUtils.getSMSType(app));
        }
    }
}
