package cn.uc.gamesdk.network.params.config;

import cn.uc.gamesdk.param.SDKParams;

/**
 * 运行时配置，初始化时从参数读取
 * 
 */
public class RuntimeConfig {
    private static int gameId = 0;
    private static boolean logEnabled = false;

    public static void load(SDKParams params) {
        Object id = params == null ? null : params.get("gameId");
        gameId = id instanceof Integer ? (Integer) id : 0;
        logEnabled = params != null && Boolean.TRUE.equals(params.get("debugMode"));
    }

    public static int getGameId() {
        return gameId;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
