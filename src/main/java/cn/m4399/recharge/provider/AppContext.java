package cn.m4399.recharge.provider;

import android.content.Context;

import cn.m4399.recharge.utils.common.SystemUtils;

/**
 * 充值模块使用的应用上下文
 */
public class AppContext {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * @return SIM 卡对应的短信支付类型, 不支持短信时为 -1
     */
    public static int getSmsOperator() {
        return SystemUtils.getSMSType(context);
    }
}
