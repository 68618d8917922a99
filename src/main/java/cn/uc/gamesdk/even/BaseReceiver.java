package cn.uc.gamesdk.even;

import android.util.Log;

import cn.uc.gamesdk.log.LogUtils;

import java.lang.reflect.Method;

/**
 * 事件接收者：事件交给以@Subscribe标记的方法
 * 
 */
public abstract class BaseReceiver {
    private static final String TAG = "BaseReceiver";

    void onEvent(int event, Object data) {
        for (Method method : getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null) {
                continue;
            }
            for (int id : subscribe.event()) {
                if (id != event) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(this);
                    } else {
                        method.invoke(this, data);
                    }
                } catch (Exception e) {
                    Log.e(TAG, LogUtils.getErrorMessage(String.format("事件: %d 处理失败", event), e));
                }
            }
        }
    }
}
