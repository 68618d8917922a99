package cn.uc.gamesdk.log.type;

/**
 * 日志级别
 * 
 */
public enum LogLevel {
    DEBUG, INFO, WARN, ERROR, STAT, ANAL
}
