package com.elvatix.adunion.error;

public class AdErrorFactory {

    /**
     * 平台没有广告可给: 平台 sdk 没有打进包里, 或广告位没有配置平台
     */
    public static String getPlatformNoAd(String name) {
        return "platform no ad: " + name;
    }
}
