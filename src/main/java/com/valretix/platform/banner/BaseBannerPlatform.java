package com.valretix.platform.banner;

/**
 * Base of banner platforms, known to the strategies by its id
 */
public abstract class BaseBannerPlatform {

    protected String appKey;
    protected String blockId;

    public BaseBannerPlatform(String appKey, String blockId) {
        this.appKey = appKey;
        this.blockId = blockId;
    }

    public static String generateId(String appKey, String blockId) {
        return appKey + "_" + blockId;
    }

    public String getId() {
        return generateId(appKey, blockId);
    }
}
