package cn.uc.gamesdk.log;

/**
 * 初始化统计
 * 
 */
public class InitLog {
    private static final int STAT_INIT = 1;

    public static void statInitLoadPreSucc(long startTime) {
        stat("loadpre_succ", startTime);
    }

    public static void statInitSucc(long startTime) {
        stat("init_succ", startTime);
    }

    public static void statInitFail(long startTime) {
        stat("init_fail", startTime);
    }

    // 时间`动作`耗时(毫秒)
    private static void stat(String action, long startTime) {
        ShellLogger.appendStatLine(STAT_INIT, LogUtils.joinFields(
                LogUtils.formatNow("yyyy-MM-dd kk:mm:ss.fff"), action,
                String.valueOf(System.currentTimeMillis() - startTime)));
    }
}
