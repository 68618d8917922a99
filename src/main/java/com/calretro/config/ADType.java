package com.calretro.config;

/**
 * Three ad kinds; each constant's trailing comment names it.
 */
public enum ADType {
    VIDEO_AD(),//视频广告
    BANNER_AD(),//游戏内banner广告条/自定义广告
    INSERT_AD();//插屏广告
}
