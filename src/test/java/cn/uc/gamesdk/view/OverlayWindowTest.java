package cn.uc.gamesdk.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OverlayWindowTest {
    @Test
    public void closeTakesTheViewOffTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        OverlayWindow window = new OverlayWindow(activity, view);
        window.show();
        ShadowLooper.idleMainLooper();
        assertTrue(view.isAttachedToWindow());

        window.close();
        ShadowLooper.idleMainLooper();
        assertFalse(view.isAttachedToWindow());
    }
}
