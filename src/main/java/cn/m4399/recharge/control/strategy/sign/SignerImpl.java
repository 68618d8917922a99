package cn.m4399.recharge.control.strategy.sign;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.order.RechargeInfo;
import cn.m4399.recharge.utils.common.FtnnLog;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 通过本地库生成签名及标识.
 */
public class SignerImpl implements Signer {
    @Override
    public String encode(String mark, RechargeInfo info) {
        String union = RechargeSettings.getSettings().getGameUnion();
        FtnnLog.v(mark + ", " + union + ", " + info);
        String extension = info.getExtension();
        extension = StringUtils.isEmpty(extension) ? "" : extension;
        return SignUtils.nativeEncode(new String[]{
                String.valueOf(mark),
                union,
                info.getSignField(),
                info.getMoney(),
                extension
        });
    }

    @Override
    public String getMark(String extension, String orderId) {
        String[] paras = new String[]{
                extension, orderId,
        };
        return SignUtils.nativeGetMark(paras);
    }
}
