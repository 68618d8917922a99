package cn.m4399.recharge.model;

import cn.m4399.recharge.provider.AppContext;
import cn.m4399.recharge.provider.PayCONST;
import cn.m4399.recharge.provider.PayTypeRegistry;
import cn.m4399.recharge.utils.common.FtnnRes;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 支付类型图标
 */
public class PayIco {
    public boolean sms;
    /**
     * 该图标包含的支付类型 id
     */
    public Set<Integer> channels;
    /**
     * 支付方式(渠道)名
     */
    public String name;
    /**
     * 支付方式排名
     */
    private int rank;
    /**
     * 支付方式是否可用, 短信类型在不支持短信时不可用
     */
    public boolean enabled;
    /**
     * 支付方式图标链接地址
     */
    public String icoUrl;
    /**
     * 本地图片名
     */
    private String icoName;
    
    private String handMoney;
    /**
     * 支付方式额度约束
     */
    public String allowMoney;
    /**
     * 公告
     */
    public String tips;
    private String startTime;
    private String endTime;

    public PayIco(int channel, JSONObject json) {
        name = json.optString("sdk_name");
        rank = json.optInt("sdk_rank");
        channels = new HashSet<Integer>();
        channels.add(channel);
        enabled = true;
        if (PayCONST.SMS_SET.contains(channel)) {
            if (AppContext.getSmsOperator() == -1) {  // 不支持短信
                enabled = false;
            }
        }
        // 图片
        icoUrl = json.optString("ico_url");
        icoName = icoUrl.substring(icoUrl.lastIndexOf('/') + 1);
        // 手机额度
        handMoney = json.optString("sdk_hand_money");
        // 允许额度
        allowMoney = json.optString("sdk_allow_money");
        // 公告
        if (json.isNull("shutdown")) {
            tips = String.format(FtnnRes.RStringStr("m4399_rec_mt_title"), json.optString("name"));
        } else {
            tips = json.optString("shutdown");
        }
        // 通道开启时间
        startTime = json.optString("starttime");
        // 通道结束时间
        endTime = json.optString("endtime");
        // 是否为短信支付类型
        sms = PayCONST.SMS_SET.contains(channel) || PayCONST.SMS_EXTENTION == channel;
    }

    public boolean isAvailable() {
        boolean ret = true;
        for (Integer channel : channels) {
            PayType type = PayTypeRegistry.getPayType(channel);
            if (type != null) {
                ret = ret && type.isAvailable();
            }
        }
        return ret;
    }

    public void addChannel(int channel, String allow, String tip) {
        allowMoney += "," + allow;
        tips += "\n" + tip;
        channels.add(channel);
    }

    public void setEnabled(boolean able) {
        enabled = able;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PayIco: [").append(name).append(", ").append(rank)
                .append(", ").append(channels.toString()).append(", ").append(enabled)
                .append(", ").append(handMoney).append(", ").append(allowMoney)
                .append(", ").append(icoName).append(", ").append(icoUrl)
                .append(", ").append(startTime).append(", ").append(endTime)
                .append(", ").append(tips).append("]");
        return builder.toString();
    }
}
