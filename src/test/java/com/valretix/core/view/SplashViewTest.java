package com.valretix.core.view;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SplashViewTest {

    @Test
    public void buildsItsViews() throws Exception {
        SplashView view = new SplashView(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"mAdImageLayout", "mAppInfoLayout", "mTvAppTitle", "mTvAppSlogan"}) {
            assertNotNull(name, field(view, name));
        }
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) field(view, "mIvAppIcon")).getScaleType());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
