package com.beldevia.natives;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.beldevia.GameBoot;
import com.calretro.listener.CallUnityFunc;
import com.calretro.listener.SendMessageToUnityListener;
import com.sun.net.httpserver.HttpServer;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import cn.m4399.operate.SingleOperateCenter;
import servers.GiftCodeServer;

import static com.beldevia.GameBoot.recorded;
import static com.beldevia.GameBoot.unityGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Activity game;

    @Before
    public void boot() {
        game = GameBoot.boot();
        TalkingDataGA.events.clear();
    }

    @Test
    public void androidInitReachesTheListener() {
        final AtomicInteger inits = new AtomicInteger();
        CallUnityFunc.setSendMsgToUnityListener(new SendMessageToUnityListener() {
            @Override
            public void sendMessageToUnity(String gameObj, String callBack, String msg) {
            }

            @Override
            public void unityInitSuccess() {
                inits.incrementAndGet();
            }
        });
        Pay.androidInit(game);
        assertEquals(1, inits.get());
    }

    @Test
    public void doPayAnswersUnpaidUnlessTheRechargeIsPaid() {
        Pay.doPay(1);
        assertTrue(unityGot("metoo.onPayFinish({\"id\":1,\"status\":false})"));
        assertTrue(recorded("001002001 60钻石-001 6.0 CNY 60.0 4399"));
        assertTrue(recorded("event hykb_Pay {pay_1=fail_111}"));

        SingleOperateCenter.payNextRecharge();
        Pay.doPay(2);
        assertTrue(unityGot("metoo.onPayFinish({\"id\":2,\"status\":true})"));
        assertTrue(recorded("chargeSuccess " + com.calretro.agent.AgentBase.mPayData.getPay_order_id()));
        assertTrue(recorded("event hykb_Pay {pay_2=success}"));
    }

    @Test
    public void backPressedAsksBeforeQuitting() {
        Pay.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(unityGot("metoo.onQuitCallBack(true)"));

        Pay.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(unityGot("metoo.onQuitCallBack(false)"));
    }

    @Test
    public void rewardCodeReachesTheGiftCodeServer() throws Exception {
        HttpServer server = GiftCodeServer.start("stubs/giftcodes.txt");
        try {
            Pay.onRewardCode("u1", "SMFNEWBIE");
            assertTrue(unityGot("metoo.onRewardCodeBack({\"status\":\"0\",\"cdkey\":\"SMFNEWBIE\",\"reward\":\"金币x5000\"})"));
            // the SIM identifiers go to the server only, not to the log
            assertTrue(ShadowLog.getLogsForTag("metoo").stream().noneMatch(l -> l.msg.contains("imsi")));
        } finally {
            server.stop(0);
        }
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            Pay.onRewardCode("u1", "SMFNEWBIE");
            assertTrue(unityGot("metoo.onRewardCodeBack({\"status\":\"9\"})"));
        } finally {
            empty.stop(0);
        }
        UnityPlayer.messages.clear();
        Pay.onRewardCode("u1", "SMFNEWBIE");
        assertTrue(unityGot("metoo.onRewardCodeBack({\"status\":\"9\"})"));
    }

    @Test
    public void interstitialAdIsShownClickedAndClosed() {
        Pay.showInterstitialAd(3);
        assertTrue(unityGot("metoo.onInterstitialAdReady()"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(unityGot("metoo.onInterstitialAdClick()"));
        assertTrue(unityGot("metoo.onInterstitialAdClose()"));
        assertTrue(recorded("event hykb_ad {ad_3=show}"));
        assertTrue(recorded("event hykb_ad {ad_3=click}"));
    }

    @Test
    public void videoAdLoadsFirstThenPlays() {
        Pay.showVideoAd(5);
        assertTrue(unityGot("metoo.onVideoAdClose(loading)"));
        UnityPlayer.messages.clear();
        Pay.showVideoAd(5);
        assertTrue(unityGot("metoo.onVideoAdClose(success)"));
        assertEquals(Arrays.asList("metoo.onVideoAdPlayStart()", "metoo.onVideoAdPlayComplete(true)",
                "metoo.onVideoAdClose(success)"), UnityPlayer.messages);
    }

    @Test
    public void statisticsReachTalkingData() {
        Statistics.onBegin("m1");
        Statistics.onCompleted("m1");
        Statistics.onFailed("m2", "timeout");
        Statistics.onPurchase("sword", 2, 30);
        Statistics.onUse("sword", 1);
        Statistics.onReward(50, "daily");
        Statistics.onEvent("level", java.util.Collections.<String, Object>singletonMap("n", 3));
        com.calretro.agent.AgentBase.onResume(game);
        com.calretro.agent.AgentBase.onPause(game);

        for (String event : new String[]{"missionBegin m1", "missionCompleted m1", "missionFailed m2 timeout",
                "purchase sword 2 30.0", "use sword 1", "reward 50.0 daily", "event level {n=3}",
                "resume com.beldevia.smfighting.LogoActivity", "pause com.beldevia.smfighting.LogoActivity"}) {
            assertTrue(event, recorded(event));
        }
        assertEquals(Statistics.getTDDeviceId(game), Statistics.getTDDeviceId(game));
    }
}
