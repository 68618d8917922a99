package cn.m4399.recharge.provider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 支付常量
 */
public class PayCONST {
    /**
     * 短信支付类型: 84 移动, 80 联通, 79 电信
     */
    public static final Set<Integer> SMS_SET = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(84, 80, 79)));
    /**
     * 扩展的短信支付类型, -1 表示没有
     */
    public static final int SMS_EXTENTION = -1;
}
