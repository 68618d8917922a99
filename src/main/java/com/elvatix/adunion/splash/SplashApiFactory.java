/*
 * Singleton factory that picks and builds the splash-ad implementation for a position. It looks up
 * the position's PlatformData, maps the platform name through classNames to an implementation
 * class name, and asks the inherited createInstance to build it as a SplashApi. Any exception
 * there is logged and yields null.
 */
package com.elvatix.adunion.splash;

import com.elvatix.adunion.core.base.BaseApiFactory;
import com.elvatix.adunion.core.splash.api.SplashApi;
import com.elvatix.adunion.splash.impl.GdtSplashApi;
import com.elvatix.adunion.splash.impl.ValretixSplashApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 用于生成splashapi的工厂类
 */

public class SplashApiFactory extends BaseApiFactory<SplashApi> {

    // platform name -> implementation class name
    private static Map<String, String> classNames = new HashMap<>();

    static {
        // Keys are compared with PlatformData.name; a name not listed here makes get return null,
        // and that null goes to createInstance as the class name.
        classNames.put("1", GdtSplashApi.class.getName());
        classNames.put("2", ValretixSplashApi.class.getName());
    }

    private static final String TAG = SplashApiFactory.class.getSimpleName();

    private SplashApiFactory() {
    }

    public static SplashApiFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public SplashApi createApi(String positionId) {
        // An empty id or missing platform data returns null before anything is instantiated.
        if (TextUtil.isEmpty(positionId) || getPlatformData(positionId) == null) {
            return null;
        }

        PlatformData platformData = getPlatformData(positionId);
        SplashApi adApi = null;
        try {
            adApi = createInstance(positionId, classNames.get(platformData.name), SplashApi.class);
            LogUtil.e(TAG, "splash instantiate success");
        } catch (Exception e) {
            LogUtil.e(TAG, "splash instantiate failed," + e.getMessage());
        }
        return adApi;
    }

    @Override
    protected PlatformData getPlatformData(String positionId) {
        return PlatformDataManager.getPlatformData("2", positionId);
    }

    private static class SingletonHolder {
        /**
         * The instance is built when getInstance first touches SingletonHolder, and class
         * initialization makes that creation happen once.
         */
        public final static SplashApiFactory INSTANCE = new SplashApiFactory();
    }

}
