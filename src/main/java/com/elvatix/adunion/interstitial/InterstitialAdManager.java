/*
 * Builds interstitial ad adapters by mapping an ad position's platform name to an adapter class
 * name and passing that name to the inherited createInstance. createApi looks up the position's
 * PlatformData under ad type "3", picks the class name from classNameMap by the data's name, and
 * returns null when the id is empty or unknown, or when instantiation throws. getApi delegates to
 * the inherited obtainApi, and the factory itself is a lazily built singleton.
 */
package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.core.base.BaseApiFactory;
import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.interstitial.platform.GdtInterstitialApi;
import com.elvatix.adunion.interstitial.platform.MintegralInterstitialApi;
import com.elvatix.adunion.interstitial.platform.ValretixInterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager extends BaseApiFactory<InterstitialApi> {

    private static final String TAG = InterstitialAdManager.class.getSimpleName();
    /**
     * Keys are matched against PlatformData.name; a name that is not in this map yields a null
     * class name for createInstance.
     */
    private static Map<String, String> classNameMap;

    static {
        classNameMap = new HashMap<>();
        classNameMap.put("1", GdtInterstitialApi.class.getName());
        classNameMap.put("2", ValretixInterstitialApi.class.getName());
        classNameMap.put("3", MintegralInterstitialApi.class.getName());
    }

    private InterstitialAdManager() {
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the single instance
     * is built lazily without explicit locking.
     */
    private static class SingletonHolder {
        public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    }

    public static InterstitialAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public InterstitialApi createApi(String apiId) {
        if (!TextUtil.isEmpty(apiId) && getPlatformData(apiId) != null) {
            PlatformData data = getPlatformData(apiId);
            InterstitialApi interstitialApi = null;

            try {
                // Exceptions from createInstance are logged and swallowed, so callers get null
                // both for an unknown position and for a failed instantiation.
                interstitialApi = createInstance(apiId, classNameMap.get(data.name), InterstitialApi.class);
                LogUtil.e(TAG, "interstitial instantiate success");
            } catch (Exception e) {
                LogUtil.e(TAG, "interstitial instantiate failed," + e.getMessage());
            }
            return interstitialApi;
        }
        return null;
    }

    public InterstitialApi getApi(String apiId) {
        return obtainApi(apiId);
    }

    @Override
    protected PlatformData getPlatformData(String apiId) {
        // "3" is the ad type of interstitial ads
        return PlatformDataManager.getPlatformData("3", apiId);
    }
}
