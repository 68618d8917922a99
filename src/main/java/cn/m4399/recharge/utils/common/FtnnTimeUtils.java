package cn.m4399.recharge.utils.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类, 时间格式如: 2019-01-01 08:00:00
 */
public class FtnnTimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间是否在 start 与 end 之间
     */
    public static boolean between(String start, String end) {
        Date from = parse(start);
        Date to = parse(end);
        Date now = new Date();
        return from != null && to != null && !now.before(from) && !now.after(to);
    }

    /**
     * 当前时间是否不早于 start
     */
    public static boolean after(String start) {
        Date from = parse(start);
        return from != null && !new Date().before(from);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            FtnnLog.e("Parse time error: " + e.getMessage());
            return null;
        }
    }
}
