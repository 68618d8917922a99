package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.interstitial.InterstitialAdManager;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ObjectUtil;

/**
 * <p>
 * 插屏广告: 创建时按广告位加载, show() 展示
 */

public class AdUnionInterstitial {

    private String positionId;
    private OnAuInterstitialAdListener listener;
    private InterstitialApi interstitialApi;

    public AdUnionInterstitial(Activity activity, String positionId, OnAuInterstitialAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
        interstitialApi = InterstitialAdManager.getInstance().getApi(positionId);
        if (interstitialApi == null) {
            onNoPlatform();
            return;
        }
        // "3" is the ad type of interstitial ads
        interstitialApi.loadInterstitial(activity, PlatformDataManager.getPlatformData("3", positionId), listener);
    }

    public void show() {
        if (interstitialApi == null) {
            onNoPlatform();
            return;
        }
        interstitialApi.show();
    }

    private void onNoPlatform() {
        if (ObjectUtil.checkObjectNotNull(listener)) {
            listener.onInterstitialLoadFailed(AdErrorFactory.getPlatformNoAd("position " + positionId));
        }
    }
}
