package cn.m4399.recharge.control.strategy.sign;

import cn.m4399.recharge.model.order.RechargeInfo;

/**
 * 请求生成 sdk_sign 参数及标识符.
 */
public interface Signer {
    String encode(String mark, RechargeInfo info);
    
    String getMark(String extension, String orderId);
}
