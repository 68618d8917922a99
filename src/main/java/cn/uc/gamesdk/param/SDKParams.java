package cn.uc.gamesdk.param;

import java.util.HashMap;

/**
 * 初始化参数
 * 
 */
public class SDKParams extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public SDKParams() {
    }

    public SDKParams(SDKParams params) {
        if (params != null) {
            putAll(params);
        }
    }
}
