/*
 * Adapts the Valretix native-ad SDK to the NativeAdApi interface. preload must run first to create
 * the shared ValretixNativeAd. getNativeAdEntity then fetches an SDK bean for the position id,
 * copies its fields into a NativeAdEntity and records the entity-to-bean pair. The exposure, click
 * and close callbacks look the bean back up by entity and forward it to the SDK. Every method
 * first asks ClassUtil for the SDK class and returns early when it is reported missing.
 */
package com.elvatix.adunion.core.nativead.valretix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.model.NativeAdEntity;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.LogUtil;
import com.valretix.ValretixNativeAd;
import com.valretix.adutil.parser.NativeAdBeanPro;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * <p>
 * Desc:adunion 和 sdk 交互的处理类
 * <p>
 */

public class ValretixNativeApi implements NativeAdApi {
    /**
     * Links each entity handed out to the SDK bean it was copied from. As a WeakHashMap, an entry
     * drops once the entity key is no longer held elsewhere, and a lookup for an unknown entity
     * yields null, which is passed on to the SDK as is.
     */
    private Map<NativeAdEntity, NativeAdBeanPro> nativeAdBeans = new WeakHashMap<>();
    /**
     * Created only by preload and shared by every later call; until then getNativeAdEntity returns
     * null.
     */
    private ValretixNativeAd valretixNativeAd;

    @Override
    public void preload(Activity activity, PlatformData data) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixNativeAd")) {
            return;
        }

        valretixNativeAd = new ValretixNativeAd(activity);

    }

    @Override
    public NativeAdEntity getNativeAdEntity(PlatformData data) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixNativeAd")) {
            return null;
        }
        if (data == null) {
            return null;
        }
        NativeAdEntity nativeAdEntity = null;

        if (valretixNativeAd == null) {
            LogUtil.e("LeDouNativeAd", "ValretixNativeAd is null");
            return null;
        }
        // When the SDK has no bean for the position, nothing is stored and null is returned.
        NativeAdBeanPro nativeAdBean = valretixNativeAd.getNativeAdBeanPro(data.positionId);

        if (nativeAdBean != null) {
            nativeAdEntity = new NativeAdEntity();
            nativeAdEntity.platformName = nativeAdBean.platformName;
            nativeAdEntity.ourBlockId = nativeAdBean.ourBlockId;
            nativeAdEntity.title = nativeAdBean.title;
            nativeAdEntity.desc = nativeAdBean.desc;
            nativeAdEntity.iconUrl = nativeAdBean.iconUrl;
            nativeAdEntity.imageUrl = nativeAdBean.imageUrl;
            nativeAdEntity.clickUrl = nativeAdBean.clickUrl;
            nativeAdEntity.adId = nativeAdBean.adId;
            nativeAdEntity.score = nativeAdBean.score;
            nativeAdEntity.actionText = nativeAdBean.actionText;
            nativeAdEntity.icon = nativeAdBean.icon;
            nativeAdEntity.appName = nativeAdBean.appName;
            nativeAdEntity.appDesc = nativeAdBean.appDesc;
            nativeAdEntity.red = nativeAdBean.red;
            nativeAdEntity.green = nativeAdBean.green;
            nativeAdEntity.blue = nativeAdBean.blue;
            // Recorded so the later callbacks, which receive only the entity, can hand the SDK its
            // own bean.
            nativeAdBeans.put(nativeAdEntity, nativeAdBean);
        }
        return nativeAdEntity;
    }

    @Override
    public void onAdExposure(ViewGroup adContainer, NativeAdEntity entity) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixNativeAd")) {
            return;
        }
        // exposure
        if (entity != null) {
            valretixNativeAd.onAdExposure(adContainer, nativeAdBeans.get(entity));
        }
    }

    @Override
    public void onAdClick(View adView, NativeAdEntity entity) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixNativeAd")) {
            return;
        }
        // click callback
        if (entity != null) {
            valretixNativeAd.onAdClick(adView, nativeAdBeans.get(entity));
        }
    }

    @Override
    public void onAdClose(View adView, NativeAdEntity entity) {
        if (ClassUtil.isClassNotExists("com.valretix.ValretixNativeAd")) {
            return;
        }
        // close callback
        if (entity != null) {
            valretixNativeAd.onAdClose(adView, nativeAdBeans.get(entity));
        }
    }
}
