package com.elvatix.adunion.example;

import android.app.Activity;
import android.widget.FrameLayout;

import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.model.NativeAdEntity;
import com.elvatix.adunion.nativead.NativeAdManager;
import com.elvatix.adunion.splash.SplashApiFactory;

/**
 * <p>
 * 示例: 初始化后展示两个开屏广告 (valretix 1786, 广点通 1787) 并点击, 再取一个原生广告 (1790)
 */

public class AdUnionExample {

    public static void run(final Activity activity) {
        AdUnionSDK.init(activity, "YOUR_AD_APP_ID", new OnAuInitListener() {
            @Override
            public void onSucceed() {
                System.out.println("adunion init succeed");
                showSplash(activity, "1786");
                showSplash(activity, "1787");
                showNativeAd(activity, "1790");
            }

            @Override
            public void onFailed(String reason) {
                System.out.println("adunion init failed: " + reason);
            }
        });
    }

    private static void showSplash(Activity activity, final String positionId) {
        FrameLayout container = new FrameLayout(activity);
        SplashApiFactory.getInstance().obtainApi(positionId).loadSplash(activity, container,
                PlatformDataManager.getPlatformData("2", positionId), new OnAuSplashAdListener() {
                    @Override
                    public void onSplashExposure() {
                        System.out.println("splash " + positionId + " exposure");
                    }

                    @Override
                    public void onSplashClicked() {
                        System.out.println("splash " + positionId + " clicked");
                    }

                    @Override
                    public void onSplashDismissed() {
                        System.out.println("splash " + positionId + " dismissed");
                    }

                    @Override
                    public void onSplashLoadFailed(String reason) {
                        System.out.println("splash " + positionId + " failed: " + reason);
                    }
                });
        // the player taps the splash
        container.getChildAt(0).performClick();
    }

    private static void showNativeAd(Activity activity, String positionId) {
        PlatformData data = PlatformDataManager.getPlatformData("4", positionId);
        NativeAdApi nativeAdApi = NativeAdManager.getInstance().obtainApi(positionId);
        nativeAdApi.preload(activity, data);
        NativeAdEntity entity = nativeAdApi.getNativeAdEntity(data);
        System.out.println("native ad " + entity.adId + " from " + entity.platformName + ": "
                + entity.title + " / " + entity.desc + " [" + entity.actionText + "]");
        FrameLayout adContainer = new FrameLayout(activity);
        nativeAdApi.onAdExposure(adContainer, entity);
        nativeAdApi.onAdClick(adContainer, entity);
        nativeAdApi.onAdClose(adContainer, entity);
    }
}
