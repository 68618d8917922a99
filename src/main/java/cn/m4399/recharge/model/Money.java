package cn.m4399.recharge.model;

import android.text.TextUtils;

import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 解析充值可选金额，或者选中的充值金额是否可用.
 */
public class Money {
    private final String expression;
    private final int min;
    private final int max;

    /**
     * 创建可选金额的解析对象，以便方便判断某一金额是否可用.
     * @param optionsMoney 可选金额字符串，如：500,1000,5000 或 10-10000
     */
    public Money(String optionsMoney) {
        if (TextUtils.isEmpty(optionsMoney)) {
            throw new IllegalArgumentException("Cannot create Money using empty string");
        }

        expression = optionsMoney.replace(" ", "");
        String[] pieces = expression.split("[,\\-]");
        int first = Integer.MAX_VALUE;
        int last = 1;
        for (String i : pieces) {
            int it = StringUtils.str2Int(i, 0);
            if (it < first) {
                first = it;
            }
            if (it > last) {
                last = it;
            }
        }
        min = first;
        max = last;
    }

    /**
     * true 表示可选金额为 "10-1000" 这样的区间范围; false 表示可选金额为 "1,100,200" 具体的金额列表.
     *
     * @return 可选金额是否为区间范围
     */
    public boolean hasRange() {
        return expression.contains("-");
    }

    public final int getMin() {
        return min;
    }

    public final int getMax() {
        return max;
    }

    /**
     * 查询给定金额对应的可选金额: 若为金额列表, 返回第一个不小于该金额的可选金额; 若为区间范围且金额在范围内, 返回该金额; 否则返回 -1.
     * @param money 选中的具体充值额
     * @return 对应的可选金额, 或 -1
     */
    public final int findCeiling(int money) {
        if (expression.contains(",")) {
            for (String i : expression.split(",")) {
                int option = StringUtils.str2Int(i, 0);
                if (money > 0 && money <= option) {
                    return option;
                }
            }
        } else if (expression.contains("-")) {
            if (money >= min && money <= max) {
                return money;
            }
        }
        return -1;
    }

    /**
     * 查询给定金额对应的可选金额: 若为金额列表, 从第二项起返回第一个不小于该金额的可选金额; 若为区间范围且金额在范围内, 返回该金额; 否则返回 -1.
     * @param money 选中的具体充值额
     * @return 对应的可选金额, 或 -1
     */
    public final int findNext(int money) {
        if (expression.contains(",")) {
            int previous = 0;
            String[] pieces = expression.split(",");
            for (int i = 1; i < pieces.length; i++) {
                int next = StringUtils.str2Int(pieces[i], 0);
                if (money > previous && money <= next) {
                    return next;
                }
                previous = next;
            }
        } else if (expression.contains("-")) {
            if (money >= min && money <= max) {
                return money;
            }
        }
        return -1;
    }

    /**
     * 判断给定金额是否可选，在可选金额范围内则可选.
     * @param money 给定的金额
     * @return 可选或不可选
     */
    public final boolean isAllowed(int money) {
        if (expression.contains(",")) {
            for (String i : expression.split(",")) {
                if (money == StringUtils.str2Int(i, 0)) {
                    return true;
                }
            }
        } else if (expression.contains("-")) {
            return !(money < min || money > max);
        }
        return false;
    }

    @Override
    public String toString() {
        return expression;
    }
}
