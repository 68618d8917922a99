package com.elvatix.adunion.core.video.api;

import android.app.Activity;

import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.listener.OnAuVideoAdListener;

public interface VideoApi {

    void preloadVideoAd(Activity context, PlatformData data, OnAuVideoAdListener listener);

    void show(Activity context, PlatformData data);
}
