/*
 * Process-wide singleton over one private SharedPreferences file, "METOO_FILE". It stores typed
 * values and epoch-second timestamps so callers can measure the time elapsed since a saved moment.
 * save picks the typed putter by the value's runtime class and falls back to a string. The getters
 * read the same file with caller-supplied defaults. saveCurrTime stores seconds as a long, which
 * getSaveTimeDif and isTimeOutDay later compare with the current time.
 */
package com.calretro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 按键延时使用共享才存储
 */
public class SharePreferenceUtil {
    /** 按秒算时间差*/
    public static final int DIF_TIME_SS = 0;
    /** 按分算时间差*/
    public static final int DIF_TIME_MIN = 1;
    /** 按小时算时间差*/
    public static final int DIF_TIME_HOUR = 2;
    /** 按月算时间差*/
    public static final int DIF_TIME_MONTH = 3;
    /** 按1年算时间差*/
    public static final int DIF_TIME_YEAR = 4;
    /** 按周算时间差*/
    public static final int DIF_TIME_WEEK = 5;
    /** 按天算时间差*/
    public static final int DIF_TIME_DAY = 6;

    private String FILE_NAME = "METOO_FILE";
    /**
     * The context from the first getNewInstance call is kept for the life of the process. Later
     * calls ignore their argument.
     */
    private static SharePreferenceUtil util;
    private Context ctx;
    private SharePreferenceUtil(Context context){
        this.ctx = context;
    }

    public static SharePreferenceUtil getNewInstance(Context ctx) {
        if (util == null) {
            util = new SharePreferenceUtil(ctx);
        }
        return util;
    }

    public static String getDayString(){
        // Formats the current local date as eight digits: year, month, day. getMonthString gives
        // the six-digit year-month form.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(new Date(System.currentTimeMillis()));
    }

    public static String getMonthString(){
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        return df.format(new Date(System.currentTimeMillis()));
    }

    public void save(String key, Object value) {
        // A null value is ignored and does not remove an existing key.
        if (value == null) {
            return;
        }
        SharedPreferences.Editor sharedata = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            sharedata.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            sharedata.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            sharedata.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            sharedata.putLong(key, (Long) value);
        } else {
            // Doubles, Strings and any other type are stored through string concatenation. For
            // example, 1.5 is stored as "1.5", which getDouble can parse back.
            sharedata.putString(key, value + "");
        }
        // commit writes synchronously, so the value is on disk when save returns.
        sharedata.commit();
    }

    public void remove(String key){
        SharedPreferences.Editor editor = ctx.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }
    public String getString(String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns null when the key is absent. A key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return prefs.getString(key, null);
    }

    public int getInt(String key, int defValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return prefs.getFloat(key, defValue);
    }
    public double getDouble(String key, float defValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Only string-stored values can be read here. A missing key gives null, parseDouble
        // throws, and the float default is returned, widened to double.
        String s = prefs.getString(key, null);
        try{
            return Double.parseDouble(s);
        }catch(Exception e){
            return defValue;
        }
    }
    public long getLong(String key, long defValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, defValue);
    }

    /**
     * 保存当前时间戳
     * @param key
     * @return
     */
    public long saveCurrTime(String key){
        long currTime = getCurrentSs();
        // The long autoboxes to Long, so save uses putLong, which getLong in the time methods
        // relies on.
        save(key,currTime);
        return currTime;
    }

    /**
     * 取当前时间和存的时间差
     * @param key
     * @param outTimeNum
     * @return
     *
     */
    public long getSaveTimeDif(String key,int outTimeNum){
        // -1 is the "never saved" sentinel, returned as is so callers can tell it from a real
        // difference.
        long saveTme = getLong(key,-1);
        if(saveTme == -1){
            return -1;
        }
        long timeDif = getCurrentSs(); //当前时间距离1970的秒数
        if(outTimeNum == DIF_TIME_SS){ // 差秒
            // The absolute value treats a saved time in the future the same as one in the past.
            return Math.abs(saveTme-timeDif);
        }else if(outTimeNum == DIF_TIME_MIN){ //差分
            // Integer division truncates: 119 seconds gives 1 minute.
            return Math.abs(saveTme-timeDif)/60;
        }else if(outTimeNum == DIF_TIME_HOUR){ //差时
            return Math.abs(saveTme-timeDif)/60/60;
        }else if(outTimeNum == DIF_TIME_DAY){ //差天
            return Math.abs(saveTme-timeDif)/60/60/24;
        }else if(outTimeNum == DIF_TIME_WEEK){ //差周
            return Math.abs(saveTme-timeDif)/60/60/24/7;
        }else if(outTimeNum == DIF_TIME_MONTH){ //差月      1个月为30天算
            // Months are counted as 30 days. For example, 5,184,000 seconds is 60 days and gives
            // 2.
            return Math.abs(saveTme-timeDif)/60/60/24/30;
        }else if(outTimeNum == DIF_TIME_YEAR){ //现差年     1年当365天算
            return Math.abs(saveTme-timeDif)/60/60/24/365;
        }else{
            // An unrecognised unit code returns 0, which cannot be told apart from "no time
            // elapsed".
            return 0;
        }
    }

    /**
     * 一天超时
     * @param key
     * @return
     */
    public boolean isTimeOutDay(String key){
        long saveTme = getLong(key,-1);
        if(saveTme == -1){
            return true;
        }else {
            long timeDif = getCurrentSs(); //当前时间距离1970的秒数
            // Strictly greater than 86,400 seconds, so exactly one day has not yet timed out. A
            // key never saved counts as timed out.
            if(Math.abs(timeDif-saveTme)>(60*60*24)){
                return true;
            }
        }
        return false;
    }

    /**
     * 取当前时间距离1970的秒数
     * @return
     */
    private long getCurrentSs(){
        return System.currentTimeMillis()/1000;
    }
}
