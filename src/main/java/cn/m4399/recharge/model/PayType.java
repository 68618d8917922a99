package cn.m4399.recharge.model;

import cn.m4399.recharge.utils.common.FtnnTimeUtils;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 某渠道所对应的支付类型.
 *
 */
public class PayType {
    public int typeId;
    public boolean enabled;
    private String rawId;
    public PayTypeConfig config;

    public PayType() {
        enabled = true;
    }

    public PayType(String type, PayTypeConfig typeConfig) {
        this.rawId = type;
        this.typeId = StringUtils.str2Int(rawId, -1);
        this.enabled = true;
        this.config = typeConfig;
    }

    public void setEnabled(boolean val) {
        this.enabled = val;
    }

    public boolean isAvailable() {
        if ("1".equals(config.status)) {
            return false;
        }
        if ("0".equals(config.status)) {
            boolean hasStart = !StringUtils.isEmpty(config.startTime);
            boolean hasEnd = !StringUtils.isEmpty(config.endTime);
            if (hasStart && hasEnd) { // 存在上下限
                return FtnnTimeUtils.between(config.startTime, config.endTime);
            } else if (hasStart && !hasEnd) {
                return FtnnTimeUtils.after(config.startTime);
            }
        }
        return false;
    }

    /**
     * 判断金额在某个区间内.
     * @param val 选中的具体金额
     * @return 可选或不可选
     */
    public boolean matchesRange(String val) {
        return StringUtils.match(val, config.allowMoney);
    }

    /**
     * 判断选中的金额是否不大于可充金额上限.
     * @param val 选中的具体金额
     * @return 是或否
     */
    public boolean isWithinLimit(String val) {
        if (config.allowMoney != null) {
            String[] arr = config.allowMoney.split(",|-");
            int max = -1;
            for (int i = arr.length; i > 0; i--) {
                int next = StringUtils.str2Int(arr[i - 1], 0);
                if (max <= next) {
                    max = next;
                }
            }
            return StringUtils.str2Int(val, 0) <= max;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PayType: [").append(typeId).append(", ").append(rawId)
                .append(", ").append(enabled).append(", ").append(config)
                .append("]");
        return builder.toString();
    }
}
