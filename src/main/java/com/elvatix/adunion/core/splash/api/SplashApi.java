package com.elvatix.adunion.core.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

public interface SplashApi {

    void loadSplash(Activity activity, ViewGroup adContainer, PlatformData data, OnAuSplashAdListener listener);

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();
}
