package com.elvatix.adunion.core.nativead.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.model.NativeAdEntity;

public interface NativeAdApi {

    void preload(Activity activity, PlatformData data);

    NativeAdEntity getNativeAdEntity(PlatformData data);

    void onAdExposure(ViewGroup adContainer, NativeAdEntity entity);

    void onAdClick(View adView, NativeAdEntity entity);

    void onAdClose(View adView, NativeAdEntity entity);
}
