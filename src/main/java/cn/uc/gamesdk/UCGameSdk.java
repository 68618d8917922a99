package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.callback.ActivityCallback;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.network.params.config.RuntimeConfig;
import cn.uc.gamesdk.param.SDKParams;

/**
 * UC游戏SDK入口
 * 
 */
public class UCGameSdk {
    private static UCGameSdk instance = null;
    private static long initStartTime = 0;

    private ISdk sdk = null;
    private InitState state = InitState.IDLE;
    private Activity activity = null;
    private ActivityCallback activityCallback = null;

    public enum InitState {
        IDLE, INITING, INIT_SUCC
    }

    private UCGameSdk() {
        EventPublisher.instance().register(new UCGameSdk$1(this));
    }

    public static synchronized UCGameSdk defaultSdk() {
        if (instance == null) {
            instance = new UCGameSdk();
        }
        return instance;
    }

    /**
     * 初始化：后台加载SDK内核，结果以事件1(成功)、2(失败)通知
     * 
     */
    public void initSdk(Activity activity, SDKParams params) {
        AppContext.setContext(activity.getApplicationContext());
        RuntimeConfig.load(params);
        initStartTime = System.currentTimeMillis();
        this.state = InitState.INITING;
        new Thread(new UCGameSdk$2(this, activity, true, params)).start();
    }

    public InitState getInitState() {
        return this.state;
    }

    public void setActivityCallback(ActivityCallback callback) {
        this.activityCallback = callback;
    }

    static void finishInit(UCGameSdk sdk) {
        if (sdk.state == InitState.INITING) {
            sdk.state = InitState.IDLE;
        }
    }

    static void setState(UCGameSdk sdk, InitState state) {
        sdk.state = state;
    }

    static void setSdk(UCGameSdk sdk, ISdk iSdk) {
        sdk.sdk = iSdk;
    }

    static ISdk getSdk(UCGameSdk sdk) {
        return sdk.sdk;
    }

    // 持有游戏的Activity，并在UI线程通知回调
    static void setActivity(UCGameSdk sdk, Activity activity) {
        sdk.activity = activity;
        activity.runOnUiThread(new UCGameSdk$3(sdk, activity));
    }

    static ActivityCallback getActivityCallback(UCGameSdk sdk) {
        return sdk.activityCallback;
    }

    static long getInitStartTime() {
        return initStartTime;
    }
}
