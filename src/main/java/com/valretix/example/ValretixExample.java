package com.valretix.example;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.bannertemp.bean.BannerPlatformBean;
import com.valretix.bannertemp.strategy.BannerChooseStrategy;
import com.valretix.listener.VideoEventListener;
import com.valretix.platform.banner.BaseBannerPlatform;
import com.valretix.platform.video.CommonAliyunVideo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Chooses a banner platform under each strategy, then preloads and shows an Aliyun video
 */
public class ValretixExample {

    public static String run(final Activity activity) {
        Set<BaseBannerPlatform> candidates = new HashSet<>();
        Set<BannerPlatformBean> config = new HashSet<>();
        for (String blockId : Arrays.asList("blockA", "blockB")) {
            candidates.add(new BaseBannerPlatform("bannerKey", blockId) {
            });
            BannerPlatformBean prior = new BannerPlatformBean();
            prior.setType(BannerChooseStrategy.Type.Prior);
            prior.setThirdAppKey("bannerKey");
            prior.setThirdBlockId(blockId);
            prior.setPriority(blockId.equals("blockB") ? 5 : 1);
            config.add(prior);
        }
        BannerPlatformBean normal = new BannerPlatformBean();
        normal.setType(BannerChooseStrategy.Type.Normal);
        normal.setThirdAppKey("bannerKey");
        normal.setThirdBlockId("blockA");
        normal.setProbability(1);
        config.add(normal);

        StringBuilder chosen = new StringBuilder();
        for (BannerChooseStrategy.Type type : BannerChooseStrategy.Type.values()) {
            BannerChooseStrategy.Strategy strategy = BannerChooseStrategy.Factory.crateStrategy(type);
            strategy.refreshConfig(config);
            BaseBannerPlatform platform = strategy.choose(candidates);
            chosen.append(type).append(" banner: ").append(platform == null ? "none" : platform.getId()).append("; ");
        }

        final CommonAliyunVideo video = new CommonAliyunVideo("aliyunKey", "", "aliyunBlock", 100);
        video.preload(activity, "aliyunKey", "aliyunBlock", null, new VideoEventListener() {
            @Override
            public void onAdLoaded(String blockId) {
                System.out.println("video loaded");
                video.show(activity, "aliyunKey", "aliyunBlock");
            }

            @Override
            public void onAdLoadFailed(String blockId, ValretixAdsError error, String msg) {
                System.out.println("video load failed: " + error + " " + msg);
            }

            @Override
            public void onVideoStarted(String blockId, String platformName) {
                System.out.println("video " + blockId + " started on " + platformName);
            }

            @Override
            public void onVideoClicked(String blockId) {
                System.out.println("video " + blockId + " clicked");
            }

            @Override
            public void onVideoFinished(String blockId, boolean isReward) {
                System.out.println("video " + blockId + " finished, reward " + isReward);
            }

            @Override
            public void onVideoPlayFailed(String blockId, ValretixAdsError error, String msg) {
                System.out.println("video play failed: " + error + " " + msg);
            }
        });
        return chosen + "video preloading";
    }
}
