package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.core.video.api.VideoApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.error.AdErrorFactory;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.adunion.video.VideoApiFactory;
import com.elvatix.library.util.ObjectUtil;

/**
 * <p>
 * 视频广告: 创建时按广告位预加载, show() 播放
 */

public class AdUnionVideo {

    private Activity activity;
    private String positionId;
    private OnAuVideoAdListener listener;
    private VideoApi videoApi;

    public AdUnionVideo(Activity activity, String positionId, OnAuVideoAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
        videoApi = VideoApiFactory.getInstance().obtainApi(positionId);
        if (videoApi == null) {
            onNoPlatform();
            return;
        }
        videoApi.preloadVideoAd(activity, getPlatformData(), listener);
    }

    public void show() {
        if (videoApi == null) {
            onNoPlatform();
            return;
        }
        videoApi.show(activity, getPlatformData());
    }

    private PlatformData getPlatformData() {
        // "5" is the ad type of video ads
        return PlatformDataManager.getPlatformData("5", positionId);
    }

    private void onNoPlatform() {
        if (ObjectUtil.checkObjectNotNull(listener)) {
            listener.onVideoAdFailed(AdErrorFactory.getPlatformNoAd("position " + positionId));
        }
    }
}
