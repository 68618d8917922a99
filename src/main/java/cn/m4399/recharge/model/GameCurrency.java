package cn.m4399.recharge.model;

/**
 * 游戏币: 1 元兑换的数量及名称.
 */
public class GameCurrency {
    private final int ratio;
    private final String name;

    public GameCurrency(int ratio, String name) {
        this.ratio = ratio;
        this.name = name;
    }

    public int getRatio() {
        return ratio;
    }

    public String getName() {
        return name;
    }
}
