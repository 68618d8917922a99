package cn.uc.gamesdk.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;
import cn.uc.gamesdk.bridge.IProxyActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyBridgeTest {
    static final List<String> calls = new ArrayList<>();

    /** The caller's plug-in activity. */
    public static class Plugin implements IProxyActivity {
        boolean on(String call) { return calls.add(call); }
        public void attach(Activity a) { on("attach" + a.getClass().getSimpleName()); }
        public void onCreate(Bundle b) { on("create"); }
        public void onStart() { on("start"); }
        public void onRestart() { on("restart"); }
        public void onResume() { on("resume"); }
        public void onPause() { on("pause"); }
        public void onStop() { on("stop"); }
        public void onDestroy() { on("destroy"); }
        public void onNewIntent(Intent i) { on("intent"); }
        public void onActivityResult(int req, int res, Intent d) { on("result" + req); }
        public void onRequestPermissionsResult(int r, String[] p, int[] g) { on("perm"); }
        public void onSaveInstanceState(Bundle b) { on("save"); }
        public void onRestoreInstanceState(Bundle b) { on("restore"); }
        public void onConfigurationChanged(Configuration c) { on("config"); }
        public boolean onKeyDown(int k, KeyEvent e) { return on("keyDown" + k); }
        public boolean onKeyUp(int k, KeyEvent e) { return on("keyUp" + k); }
        public boolean dispatchKeyEvent(KeyEvent e) { return on("key"); }
        public boolean onTouchEvent(MotionEvent e) { return on("touch"); }
        public void onWindowAttributesChanged(WindowManager.LayoutParams p) { on("attrs"); }
        public void onWindowFocusChanged(boolean f) { on("focus" + f); }
        public void onBackPressed() { on("back"); }
        public boolean onCreateOptionsMenu(Menu m) { return on("menu"); }
        public boolean onOptionsItemSelected(MenuItem i) { return on("item"); }
    }

    @Test
    public void hostCallsReachThePlugin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProxyBridge bridge = new ProxyBridge(host);
        assertFalse(bridge.init("no.such.pkg", Plugin.class.getName()));
        assertTrue(bridge.init(host.getPackageName(), Plugin.class.getName()));

        bridge.onCreate(null);
        bridge.onResume();
        assertTrue(bridge.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(bridge.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(bridge.onCreateOptionsMenu(null));
        bridge.onActivityResult(7, Activity.RESULT_OK, null);
        bridge.onPause();
        assertEquals("[attachActivity, create, resume, keyDown4, touch, menu, result7, pause]", calls.toString());
        assertFalse(host.isFinishing());

        bridge.init(host.getPackageName(), "no.such.Plugin");
        bridge.onCreate(null);
        assertTrue(host.isFinishing());
    }
}
