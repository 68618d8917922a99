package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.callback.ActivityCallback;

class UCGameSdk$3 implements Runnable {
    final UCGameSdk sdk;
    final Activity activity;

    UCGameSdk$3(UCGameSdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityCallback callback = UCGameSdk.getActivityCallback(sdk);
        if (callback != null) {
            callback.invoke(activity);
        }

    }
}
