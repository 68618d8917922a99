package cn.m4399.recharge.control.strategy.subject;

import cn.m4399.recharge.model.order.RechargeInfo;

/**
 * 格式化没有开启支付多充的商品名.
 */
public class SubjectFormatter implements FormatterFactory.Formatter {

    @Override
    public String format(String money) {
        return RechargeInfo.getInstance().getSubject();
    }
}
