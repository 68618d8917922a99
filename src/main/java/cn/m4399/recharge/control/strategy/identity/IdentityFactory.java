package cn.m4399.recharge.control.strategy.identity;

import cn.m4399.recharge.model.IdentityInfo;
import cn.m4399.recharge.model.order.RechargeInfo;

/**
 * 获取即将支付给支付中心的标识.
 */
public class IdentityFactory {
    public static IdentityInfo createIdentity() {
        return new IdentityInfo("m4399_rec_identity", "m4399_rec_identity_console", RechargeInfo.getInstance().getExtension());
    }
}
