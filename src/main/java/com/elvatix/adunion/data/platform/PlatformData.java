package com.elvatix.adunion.data.platform;

/**
 * <p>
 * 一个广告位在某个平台上的配置
 */

public class PlatformData {
    // platform key: "1" GDT, "2" valretix, "3" Mintegral
    public String name;
    public String appId;
    public String positionId;
}
