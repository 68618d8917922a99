package cn.uc.gamesdk.callback;

import android.app.Activity;

/**
 * 拿到游戏Activity时的回调
 * 
 */
public interface ActivityCallback {
    void invoke(Activity activity);
}
