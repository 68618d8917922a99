package cn.m4399.recharge.model;

/**
 * 支付标识: 标识名称及控制台名称(字符串资源名), 标识值.
 */
public class IdentityInfo {
    public final String name;
    public final String consoleName;
    public final String value;

    public IdentityInfo(String name, String consoleName, String value) {
        this.name = name;
        this.consoleName = consoleName;
        this.value = value;
    }
}
