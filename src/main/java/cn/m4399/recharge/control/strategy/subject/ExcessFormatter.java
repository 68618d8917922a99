package cn.m4399.recharge.control.strategy.subject;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.GameCurrency;
import cn.m4399.recharge.model.order.RechargeInfo;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 格式化开放多充的商品名称，若多充，在原本商品名称后面拼接多充内容.
 */
public class ExcessFormatter implements FormatterFactory.Formatter {

    @Override
    public String format(String onlineMoney) {
        int online = StringUtils.str2Int(onlineMoney, 0);
        int offline = StringUtils.str2Int(RechargeInfo.getInstance().getMoney(), 0);
        GameCurrency rate = RechargeSettings.getSettings().getGameCurrency();
        String subject = RechargeInfo.getInstance().getSubject();
        if (offline < online) {
            subject += "+" + (online - offline) * rate.getRatio() + rate.getName();
        }
        return subject;
    }
}
