package cn.uc.gamesdk.log.type;

/**
 * 日志存储位置
 * 
 */
public enum LogStorage {
    INTERNAL, SDCARD
}
