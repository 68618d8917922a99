package com.elvatix.adunion.model;

/**
 * <p>
 * 原生广告的内容, 由平台的原生广告转换而来
 */

public class NativeAdEntity {
    public String platformName;
    public String ourBlockId;
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String clickUrl;
    public String adId;
    public float score;
    public String actionText;
    public String icon;
    public String appName;
    public String appDesc;
    // main colour of the ad image
    public int red;
    public int green;
    public int blue;
}
