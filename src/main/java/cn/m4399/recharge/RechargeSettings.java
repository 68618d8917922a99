package cn.m4399.recharge;

import cn.m4399.recharge.model.GameCurrency;

/**
 * 充值设置: 游戏联运标识、游戏币及是否支持多充.
 */
public class RechargeSettings {
    private static RechargeSettings settings;

    private String gameUnion;
    private GameCurrency gameCurrency;
    private boolean supportExcess;

    public static RechargeSettings getSettings() {
        if (settings == null) {
            settings = new RechargeSettings();
        }
        return settings;
    }

    public String getGameUnion() {
        return gameUnion;
    }

    public void setGameUnion(String union) {
        this.gameUnion = union;
    }

    public GameCurrency getGameCurrency() {
        return gameCurrency;
    }

    public void setGameCurrency(GameCurrency currency) {
        this.gameCurrency = currency;
    }

    public boolean isSupportExcess() {
        return supportExcess;
    }

    public void setSupportExcess(boolean support) {
        this.supportExcess = support;
    }
}
