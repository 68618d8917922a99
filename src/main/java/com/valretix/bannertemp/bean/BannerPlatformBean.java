package com.valretix.bannertemp.bean;

import com.valretix.bannertemp.strategy.BannerChooseStrategy;

/**
 * Config of one banner platform
 */
public class BannerPlatformBean {

    private BannerChooseStrategy.Type type;
    private String thirdAppKey;
    private String thirdBlockId;
    private double probability = -1;
    private int priority = -1;

    public BannerChooseStrategy.Type getType() {
        return type;
    }

    public void setType(BannerChooseStrategy.Type type) {
        this.type = type;
    }

    public String getThirdAppKey() {
        return thirdAppKey;
    }

    public void setThirdAppKey(String thirdAppKey) {
        this.thirdAppKey = thirdAppKey;
    }

    public String getThirdBlockId() {
        return thirdBlockId;
    }

    public void setThirdBlockId(String thirdBlockId) {
        this.thirdBlockId = thirdBlockId;
    }

    public double getProbability() {
        return probability;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
