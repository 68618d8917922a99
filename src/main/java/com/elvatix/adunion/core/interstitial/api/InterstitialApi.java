package com.elvatix.adunion.core.interstitial.api;

import android.app.Activity;

import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

public interface InterstitialApi {

    void loadInterstitial(Activity activity, PlatformData data, OnAuInterstitialAdListener listener);

    void show();
}
