package com.beldevia.smfighting;

import android.app.Activity;

import com.beldevia.GameBoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void logoLeadsToTheGameWhichStartsTalkingDataAndTheSdks() {
        Activity game = GameBoot.boot();

        assertEquals(LogoActivity.class, game.getClass());
        assertTrue(GameBoot.recorded("init appId=TD_SMFIGHTING_APPID channel=m4399"));
        assertTrue(GameBoot.recorded("accountType ANONYMOUS"));
    }
}
