package com.elvatix.adunion;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import com.elvatix.adunion.core.base.BaseApiFactory;
import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.core.nativead.valretix.ValretixNativeApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.interstitial.InterstitialAdManager;
import com.elvatix.adunion.interstitial.platform.GdtInterstitialApi;
import com.elvatix.adunion.interstitial.platform.MintegralInterstitialApi;
import com.elvatix.adunion.interstitial.platform.ValretixInterstitialApi;
import com.elvatix.adunion.listener.*;
import com.elvatix.adunion.model.NativeAdEntity;
import com.elvatix.adunion.nativead.NativeAdManager;
import com.elvatix.adunion.splash.SplashApiFactory;
import com.elvatix.adunion.splash.impl.GdtSplashApi;
import com.elvatix.adunion.splash.impl.ValretixSplashApi;
import com.elvatix.adunion.video.VideoApiFactory;
import com.elvatix.adunion.video.impl.MintegralVideoApi;
import com.elvatix.adunion.video.impl.ValretixVideoApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdUnionTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            events.add(m.getName());
            return null;
        }));
    }

    @Before
    public void initLoadsThePositionTable() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUnionSDK.init(activity, "YOUR_AD_APP_ID", recorder(OnAuInitListener.class));
        assertEquals(List.of("onSucceed"), events);
        events.clear();
    }

    @Test
    public void factoriesCreateTheTablesPlatformApiOncePerPosition() {
        Object[][] cases = {{InterstitialAdManager.getInstance(), "1791", ValretixInterstitialApi.class},
                {VideoApiFactory.getInstance(), "1789", ValretixVideoApi.class},
                {SplashApiFactory.getInstance(), "1786", ValretixSplashApi.class},
                {SplashApiFactory.getInstance(), "1787", GdtSplashApi.class},
                {NativeAdManager.getInstance(), "1790", ValretixNativeApi.class}};
        for (Object[] c : cases) {
            BaseApiFactory<?> factory = (BaseApiFactory<?>) c[0];
            Object api = factory.obtainApi((String) c[1]);
            assertEquals(c[2], api.getClass());
            assertSame(api, factory.obtainApi((String) c[1]));
            assertNull(factory.obtainApi("1788"));
        }
        // positions are looked up within their ad type
        assertNull(VideoApiFactory.getInstance().obtainApi("1791"));
    }

    @Test
    public void splashApisReportExposureClickAndDismissal() {
        for (String position : new String[]{"1786", "1787"}) {
            FrameLayout container = new FrameLayout(activity);
            SplashApiFactory.getInstance().obtainApi(position).loadSplash(activity, container,
                    PlatformDataManager.getPlatformData("2", position), recorder(OnAuSplashAdListener.class));
            container.getChildAt(0).performClick();
            assertEquals(List.of("onSplashExposure", "onSplashClicked", "onSplashDismissed"), events);
            events.clear();
        }
    }

    @Test
    public void nativeApiMapsTheAdAndPassesItsEventsOn() {
        PlatformData data = PlatformDataManager.getPlatformData("4", "1790");
        NativeAdApi api = NativeAdManager.getInstance().obtainApi("1790");
        api.preload(activity, data);
        NativeAdEntity entity = api.getNativeAdEntity(data);
        api.getNativeAdEntity(data);
        assertEquals("valretix 1790 原生广告 1790 查看", String.join(" ",
                entity.platformName, entity.ourBlockId, entity.title, entity.actionText));
        View view = new View(activity);
        api.onAdExposure(new FrameLayout(activity), entity);
        api.onAdClick(view, entity);
        api.onAdClose(view, entity);
        api.onAdClick(view, null);
        assertEquals(List.of("exposure " + entity.adId, "click " + entity.adId, "close " + entity.adId),
                ShadowLog.getLogsForTag("ValretixNativeAd").stream().map(l -> l.msg).toList());
    }

    @Test
    public void interstitialAndVideoLoadAndShowThroughTheirPlatform() {
        new AdUnionInterstitial(activity, "1791", recorder(OnAuInterstitialAdListener.class)).show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        new AdUnionVideo(activity, "1789", recorder(OnAuVideoAdListener.class)).show();
        // the video API is cached per position: only its first preload reports loaded
        events.remove("onVideoAdLoaded");
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialLoaded", "onInterstitialClicked",
                "onInterstitialClosed", "onVideoAdShow", "onVideoAdClosed"), events);
    }

    @Test
    public void platformsTheTableDoesNotNameLoadAndShow() {
        PlatformData data = new PlatformData();
        data.name = "1";
        data.appId = "1101152570";
        data.positionId = "8575134060152130849";
        GdtInterstitialApi gdt = new GdtInterstitialApi();
        gdt.loadInterstitial(activity, data, recorder(OnAuInterstitialAdListener.class));
        gdt.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialLoaded", "onInterstitialClicked",
                "onInterstitialClosed"), events);
        events.clear();

        data.name = "3";
        MintegralInterstitialApi mintegral = new MintegralInterstitialApi();
        mintegral.loadInterstitial(activity, data, recorder(OnAuInterstitialAdListener.class));
        ShadowLooper.idleMainLooper();
        mintegral.show();
        // the reload after closing is not reported
        ShadowLooper.idleMainLooper();
        MintegralVideoApi video = new MintegralVideoApi();
        video.preloadVideoAd(activity, data, recorder(OnAuVideoAdListener.class));
        ShadowLooper.idleMainLooper();
        video.show(activity, data);
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialClosed",
                "onVideoAdLoaded", "onVideoAdShow", "onVideoAdClosed"), events);
    }

    @Test
    public void positionWithoutPlatformOrReadyAdReportsFailureThroughTheListener() {
        new AdUnionInterstitial(activity, "1788", recorder(OnAuInterstitialAdListener.class)).show();
        new AdUnionVideo(activity, "1788", recorder(OnAuVideoAdListener.class)).show();
        // a platform with no ad ready says so at load
        new ValretixInterstitialApi().loadInterstitial(activity, new PlatformData(), recorder(OnAuInterstitialAdListener.class));
        assertEquals(List.of("onInterstitialLoadFailed", "onInterstitialLoadFailed",
                "onVideoAdFailed", "onVideoAdFailed", "onInterstitialLoadFailed"), events);
    }
}
