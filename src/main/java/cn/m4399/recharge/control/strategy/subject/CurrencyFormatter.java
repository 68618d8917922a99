package cn.m4399.recharge.control.strategy.subject;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.GameCurrency;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 商品名称为多少游币，不用进行多充处理.
 */
public class CurrencyFormatter implements FormatterFactory.Formatter {

    @Override
    public String format(String money) {
        int yuan = StringUtils.str2Int(money, 0);
        GameCurrency rate = RechargeSettings.getSettings().getGameCurrency();
        return yuan * rate.getRatio() + rate.getName();
    }
}
