/*
 * Keeps the launch count, the recharge count and the purchase type as strings in a property store.
 * The store is created by init, which must run before any other getter or incrementer, because
 * every read and write goes through prefs. The enabled flag lives only in memory and is not
 * persisted.
 */
package cn.m4399.recharge.provider;

import android.content.Context;

import cn.m4399.recharge.utils.common.PropertyUtils;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * 本地保存的启动次数、充值次数与购买类型
 */
public class LaunchConfig {
    private static boolean enabled;
    private static PropertyUtils prefs;

    public static void init(Context ctx) {
        prefs = new PropertyUtils(ctx, "rec_config", "history");
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isFirstLaunch() {
        boolean isFirst = false;
        String res = getProperty("launch", null);
        // True when the key is absent or parses to 1. It therefore stays true after the first
        // incrementLaunch stores "1", and turns false once a second call stores "2".
        if (res == null || StringUtils.str2Int(res, 0) == 1) {
            isFirst = true;
        }
        return isFirst;
    }

    public static void incrementLaunch() {
        // A missing counter starts from "0", so the first call stores "1".
        String nsLaunch = getProperty("launch", "0");
        setProperty("launch", String.valueOf(StringUtils.str2Int(nsLaunch, 0) + 1));
    }

    public static void incrementTimes() {
        // Builds on getTimes, so a missing or unparsable value is treated as 0 and becomes "1".
        setProperty("times", String.valueOf(getTimes() + 1));
    }

    public static int getTimes() {
        int res = 0;
        String nsTimes = getProperty("times", null);
        if (nsTimes != null) {
            res = StringUtils.str2Int(nsTimes, 0);
        }
        return res;
    }

    /**
     * 获取保存的购买类型，未保存或无法解析时为 68。
     */
    public static int getType() {
        String nsWay = getProperty("type", null);
        int res = 68;
        if (nsWay != null) {
            res = StringUtils.str2Int(nsWay, 68);
        }
        return res;
    }

    public static void setType(int type) {
        setProperty("type", String.valueOf(type));
    }

    private static String getProperty(String key, String defaultV) {
        return prefs.getProperty(key, defaultV);
    }

    private static void setProperty(String key, String val) {
        prefs.setProperty(key, val);
    }
}
