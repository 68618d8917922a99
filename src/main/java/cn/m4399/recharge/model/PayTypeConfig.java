package cn.m4399.recharge.model;

import org.json.JSONObject;

/**
 * 支付类型配置: 在线的状态、时段与额度, 本地的名称、单位、页面标题、说明与客服电话.
 */
public class PayTypeConfig {
    public String status;
    public String startTime;
    public String endTime;
    public String allowMoney;
    public String moneyRange;
    public String shortName;
    public String unit;
    public String pageTitle;
    public String insLink;
    public String insTitle;
    public String telephone;

    public PayTypeConfig() {
    }

    public PayTypeConfig(JSONObject json) {
        status = json.optString("status");
        startTime = json.optString("starttime");
        endTime = json.optString("endtime");
        allowMoney = json.optString("sdk_allow_money");
        moneyRange = json.optString("sdk_hand_money");
    }
}
