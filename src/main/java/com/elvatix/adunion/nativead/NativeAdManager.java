/*
 * Builds native ad adapters in the same way as the interstitial factory, but looks up PlatformData
 * under ad type "4" and maps only the platform name "2", to ValretixNativeApi. createApi returns
 * null for an empty or unknown id, and also when instantiation throws.
 */
package com.elvatix.adunion.nativead;

import com.elvatix.adunion.core.base.BaseApiFactory;
import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.core.nativead.valretix.ValretixNativeApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager extends BaseApiFactory<NativeAdApi> {

    private static final String TAG = NativeAdManager.class.getSimpleName();
    /**
     * Any PlatformData name other than "2" yields a null class name for createInstance; if that
     * call throws, the exception is logged and null is returned.
     */
    private static Map<String, String> classNameMap = new HashMap<>();

    static {
        classNameMap.put("2", ValretixNativeApi.class.getName());
    }

    private NativeAdManager() {
    }

    private static class SingletonHolder {
        public static final NativeAdManager INSTANCE = new NativeAdManager();
    }

    public static NativeAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public NativeAdApi createApi(String apiId) {

        // getPlatformData runs twice, once for the null check and once to read the data used
        // below.
        if (!TextUtil.isEmpty(apiId) && getPlatformData(apiId) != null) {
            PlatformData data = getPlatformData(apiId);
            NativeAdApi nativeAdApi = null;

            try {
                nativeAdApi = createInstance(apiId, classNameMap.get(data.name), NativeAdApi.class);
                LogUtil.e(TAG, "native ad instantiate success");
            } catch (Exception e) {
                LogUtil.e(TAG, "native ad instantiate failed," + e.getMessage());
            }

            return nativeAdApi;
        }
        return null;
    }

    @Override
    protected PlatformData getPlatformData(String apiId) {
        // "4" is the ad type of native ads
        return PlatformDataManager.getPlatformData("4", apiId);
    }
}
