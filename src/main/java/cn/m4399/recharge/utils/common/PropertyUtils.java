package cn.m4399.recharge.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久保存的配置项, 按文件及分节存放
 */
public class PropertyUtils {
    private final SharedPreferences prefs;
    private final String section;

    public PropertyUtils(Context context, String file, String section) {
        this.prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        this.section = section;
    }

    public String getProperty(String key, String defaultV) {
        return prefs.getString(section + "." + key, defaultV);
    }

    public void setProperty(String key, String val) {
        prefs.edit().putString(section + "." + key, val).commit();
    }
}
