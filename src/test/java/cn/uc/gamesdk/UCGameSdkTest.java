package cn.uc.gamesdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import cn.uc.gamesdk.even.BaseReceiver;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.log.ShellLogger;
import cn.uc.gamesdk.param.SDKParams;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UCGameSdkTest {
    static final List<String> events = new ArrayList<>();
    static Activity activity;

    static {
        EventPublisher.instance().register(new Receiver());
    }

    static class Receiver extends BaseReceiver {
        @Subscribe(event = 1)
        void onInitSucc(String data) { events.add("1 " + data); }

        @Subscribe(event = 2)
        void onInitFailed(String data) { events.add("2 " + data); }
    }

    /** An app whose class loader holds no SDK core. */
    public static class NoCoreApp extends Application {
        @Override
        public ClassLoader getClassLoader() {
            return new ClassLoader(null) {};
        }
    }

    static String init(Integer gameId) throws Exception {
        events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKParams params = new SDKParams();
        params.put("gameId", gameId);
        UCGameSdk.defaultSdk().initSdk(activity, params);
        for (int i = 0; i < 300 && events.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return events.toString();
    }

    @Test
    public void initAnswersThroughEventsAndStats() throws Exception {
        UCGameSdk sdk = UCGameSdk.defaultSdk();
        List<Activity> called = new ArrayList<>();
        sdk.setActivityCallback(called::add);

        assertEquals("[1 {\"gameId\":123,\"ve\":\"7.0.0\"}]", init(123));
        assertEquals(UCGameSdk.InitState.INIT_SUCC, sdk.getInitState());
        assertNotNull(UCGameSdk.getSdk(sdk));
        assertEquals(List.of(activity), called);
        String stats = new String(Files.readAllBytes(ShellLogger.listLogFiles()[0].toPath()));
        assertTrue(stats, stats.matches("(?s).*`loadpre_succ`\\d+\r\n.*`init_succ`\\d+\r\n"));

        sdk.setActivityCallback(null);
        assertEquals("[2 gameId无效]", init(null));
        assertEquals(UCGameSdk.InitState.IDLE, sdk.getInitState());
        assertNull(UCGameSdk.getSdk(sdk));
        assertEquals(1, called.size());
    }

    @Test
    @Config(application = NoCoreApp.class)
    public void noCoreFails() throws Exception {
        assertEquals("[2 初始化失败]", init(123));
    }
}
