/*
 * Singleton factory that builds the video-ad implementation for a position. It reads the
 * position's PlatformData, turns the platform name into an implementation class name through
 * classNames, and creates it via the inherited createInstance as a VideoApi. An exception there is
 * logged and null is returned.
 */
package com.elvatix.adunion.video;

import com.elvatix.adunion.core.base.BaseApiFactory;
import com.elvatix.adunion.core.video.api.VideoApi;
import com.elvatix.adunion.video.impl.MintegralVideoApi;
import com.elvatix.adunion.video.impl.ValretixVideoApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoApiFactory extends BaseApiFactory<VideoApi> {

    // platform name -> implementation class name
    private static Map<String, String> classNames = new HashMap<>();

    static {
        // Only names "2" and "3" are mapped; any other platform name gives a null class name to
        // createInstance.
        classNames.put("2", ValretixVideoApi.class.getName());
        classNames.put("3", MintegralVideoApi.class.getName());
    }

    private static final String TAG = VideoApiFactory.class.getSimpleName();

    private VideoApiFactory() {
    }

    public static VideoApiFactory getInstance() {
        return VideoApiFactory.SingletonHolder.INSTANCE;
    }

    @Override
    public VideoApi createApi(String positionId) {
        // An empty id or missing platform data returns null.
        if (TextUtil.isEmpty(positionId) || getPlatformData(positionId) == null) {
            return null;
        }

        PlatformData platformData = getPlatformData(positionId);
        VideoApi adApi = null;
        try {
            adApi = createInstance(positionId, classNames.get(platformData.name), VideoApi.class);
            LogUtil.e(TAG, "video ad instantiate success");
        } catch (Exception e) {
            LogUtil.e(TAG, "video ad instantiate failed," + e.getMessage());
        }
        return adApi;
    }

    @Override
    protected PlatformData getPlatformData(String positionId) {
        // Video positions are read under the fixed key "5", distinct from the "2" used by
        // SplashApiFactory.
        return PlatformDataManager.getPlatformData("5", positionId);
    }

    private static class SingletonHolder {
        public final static VideoApiFactory INSTANCE = new VideoApiFactory();
    }

}
