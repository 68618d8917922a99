package cn.uc.gamesdk.log.params;

import static org.junit.Assert.*;

import android.util.Base64;
import cn.uc.gamesdk.AppContext;
import cn.uc.gamesdk.network.params.Params;
import cn.uc.gamesdk.util.ByteTransform;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogParamsTest {
    static class StatParams extends Params {
        @Key("action")
        String action = "login";
        @Key("cost")
        int cost = 42;
        String notSent = "x";
    }

    @Test
    public void contentDecodesToDeviceAndCallerJson() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        LogParams params = new LogParams(new StatParams());

        JSONObject json = new JSONObject(new String(ByteTransform.transform(
                Base64.decode(params.getContent(), Base64.DEFAULT))));
        assertEquals("android", json.getString("os"));
        assertEquals("7.0.0", json.getString("sdkVer"));
        assertTrue(json.has("utdid") && json.has("installId") && json.has("gameId"));
        assertEquals("login", json.getString("action"));
        assertEquals(42, json.getInt("cost"));
        assertFalse(json.has("notSent"));
    }
}
