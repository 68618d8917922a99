package cn.m4399.recharge.control.strategy.subject;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.order.RechargeInfo;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 生成用于格式化商品名称的实例，为了充值界面上获取商品名称时进行多充处理利用，或者对未进行多充处理的商品名称进行格式化.
 */
public class FormatterFactory {
    public interface Formatter {
        String format(String money);
    }

    public static Formatter create() {
        if (hasSubject()) {
            if (RechargeSettings.getSettings().isSupportExcess()) {
                return new ExcessFormatter();
            }
            return new SubjectFormatter();
        }
        return new CurrencyFormatter();
    }

    private static boolean hasSubject() {
        return !StringUtils.isEmpty(RechargeInfo.getInstance().getSubject());
    }
}
