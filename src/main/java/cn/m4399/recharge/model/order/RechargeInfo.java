package cn.m4399.recharge.model.order;

/**
 * 当前充值的订单信息: 商品名、金额、扩展信息、签名字段及用户标识.
 */
public class RechargeInfo {
    private static RechargeInfo info;

    private String subject;
    private String money;
    private String extension;
    private String signField;
    private String uid;

    public static RechargeInfo getInstance() {
        if (info == null) {
            info = new RechargeInfo();
        }
        return info;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSignField() {
        return signField;
    }

    public void setSignField(String signField) {
        this.signField = signField;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
