package cn.m4399.recharge.utils.common;

import android.content.Context;

import cn.m4399.recharge.provider.AppContext;

/**
 * 按名称获取资源
 */
public class FtnnRes {
    /**
     * @param name 资源名
     * @param type 资源类型, 如 string, raw
     * @return 资源 id, 找不到时为 0
     */
    public static int R(String name, String type) {
        Context context = AppContext.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String RStringStr(String name) {
        return AppContext.getContext().getString(R(name, "string"));
    }
}
