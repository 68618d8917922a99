package com.beldevia.smfighting;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.beldevia.GameBoot;
import com.beldevia.natives.Pay;
import com.calretro.agent.AgentAdSdk;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.prime31.UnityPlayerNativeActivity;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void logoLeadsToTheGameWhichStartsTalkingDataAndTheSdks() {
        Activity game = GameBoot.boot();

        assertEquals(LogoActivity.class, game.getClass());
        assertTrue(GameBoot.recorded("init appId=TD_SMFIGHTING_APPID channel=m4399"));
        assertTrue(GameBoot.recorded("account " + TalkingDataGA.getDeviceId(game)));
        assertTrue(GameBoot.recorded("accountType ANONYMOUS"));
        assertNotNull(PlatformDataManager.getPlatformData("3", "1791"));
    }

    @Test
    public void startGameSetsTheAgentsUpAgainAndStartsTheUnityPlayer() {
        LogoActivity game = (LogoActivity) GameBoot.boot();
        TalkingDataGA.events.clear();
        game.startGame();

        assertTrue(GameBoot.recorded("account " + TalkingDataGA.getDeviceId(game)));
        assertEquals(UnityPlayerNativeActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerIsLoadedIntoItsWindowFrame() {
        Activity game = GameBoot.boot();
        Pay.showBannerAd(7);
        AgentAdSdk.getInstance().onShowBanner();

        ShadowWindowManagerImpl windows = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        FrameLayout frame = (FrameLayout) windows.getViews().get(windows.getViews().size() - 1);
        assertTrue(GameBoot.await(() -> frame.getChildCount() == 1));
        assertTrue(GameBoot.recorded("event hykb_ad {ad_7=show}"));
    }
}
