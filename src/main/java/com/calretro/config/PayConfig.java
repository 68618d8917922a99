/*
 * Holds the app's fixed pay and ad settings as constants, plus enums for ad playback and payment
 * states.
 */
package com.calretro.config;

public class PayConfig {
    //计费地暗码APP_ID & APP_KEY
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String APP_NAME = "迷你火柴人：拳皇2019";
    public static final String PAYMENT_QUDAO = "hykb";//渠道

    public static final String PAY_POSITION = "position";
    /**
     * Matches the asset name that AgentBase reads the pay catalogue from.
     */
    public static final String FILENAME = "metoodata.dat";

    //广告位
    public static final String videoPosId = "1789";
    public static final String bannerPosId = "785";
    public static final String insertPosId = "1791";


    public enum ADState {
        INIT(),//准备阶段
        START(),//一开始播放
        COMPLETED();//播放完成
    }

    public enum PAY_STATE {
        PAY_SUCCESS(),//支付成功
        PAY_CANCEL(),//支付取消
        PAY_ERROR();//支付失败
    }
}
