package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.param.SDKParams;

/**
 * SDK内核接口
 * 
 */
public interface ISdk {
    void init(Activity activity, SDKParams params);
}
