package cn.m4399.recharge.provider;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest {
    @Test
    public void historyIsKept() {
        LaunchConfig.init(RuntimeEnvironment.getApplication());
        assertTrue(LaunchConfig.isFirstLaunch());
        assertEquals(0, LaunchConfig.getTimes());
        assertEquals(68, LaunchConfig.getType());
        LaunchConfig.incrementLaunch();
        assertTrue(LaunchConfig.isFirstLaunch());
        LaunchConfig.incrementLaunch();
        LaunchConfig.incrementTimes();
        LaunchConfig.incrementTimes();
        LaunchConfig.setType(84);

        LaunchConfig.init(RuntimeEnvironment.getApplication());
        assertFalse(LaunchConfig.isFirstLaunch());
        assertEquals(2, LaunchConfig.getTimes());
        assertEquals(84, LaunchConfig.getType());
    }
}
