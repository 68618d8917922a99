package cn.uc.gamesdk.log;

import cn.uc.gamesdk.network.params.config.RuntimeConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 日志工具
 * 
 */
public class LogUtils {
    private static final String SEPARATOR = "`";

    public static boolean isDebug() {
        return RuntimeConfig.isLogEnabled();
    }

    /**
     * 当前时间，毫秒写作fff
     * 
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern.replace("fff", "SSS"), Locale.US).format(new Date());
    }

    public static String stackTrace(String description, Exception e) {
        if (e == null) {
            return description;
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return description + "\n" + writer.toString();
    }

    /**
     * 错误信息
     * 
     */
    public static String getErrorMessage(String message, Exception e) {
        return stackTrace(message, e);
    }

    public static String joinFields(String... fields) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(fields[i]);
        }
        return sb.toString();
    }

    public static String joinMaps(Map<String, String> first, Map<String, String> second) {
        StringBuilder sb = new StringBuilder();
        appendMap(sb, first);
        appendMap(sb, second);
        return sb.toString();
    }

    private static void appendMap(StringBuilder sb, Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
    }
}
