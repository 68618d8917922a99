package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.callback.ActivityCallback;
import cn.uc.gamesdk.even.BaseReceiver;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.loader.SdkLoader;
import cn.uc.gamesdk.log.InitLog;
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
        EventPublisher.instance().register(new InitReceiver(this));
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
        new Thread(new InitTask(this, activity, true, params)).start();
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
        activity.runOnUiThread(new NotifyActivityTask(sdk, activity));
    }

    static ActivityCallback getActivityCallback(UCGameSdk sdk) {
        return sdk.activityCallback;
    }

    static long getInitStartTime() {
        return initStartTime;
    }

    static class InitReceiver extends BaseReceiver {
        final UCGameSdk sdk;

        InitReceiver(UCGameSdk sdk) {
            super();
            this.sdk = sdk;
        }

        @Subscribe(event = {101})
        void onInitSuccess(String data) {
            UCGameSdk.finishInit(sdk);
            UCGameSdk.setState(sdk, UCGameSdk.InitState.INIT_SUCC);
            EventPublisher.instance().publish(1, data);
            InitLog.statInitSucc(UCGameSdk.getInitStartTime());
        }

        @Subscribe(event = {102})
        void onInitFailure(String data) {
            UCGameSdk.finishInit(sdk);
            UCGameSdk.setSdk(sdk, null);
            UCGameSdk.setState(sdk, UCGameSdk.InitState.IDLE);
            EventPublisher.instance().publish(2, data);
            InitLog.statInitFail(UCGameSdk.getInitStartTime());
        }

        @Subscribe(event = {103})
        void onEvent103(String data) {
            UCGameSdk.finishInit(sdk);
        }
    }

    static class InitTask implements Runnable {
        final UCGameSdk sdk;
        final Activity activity;
        final boolean attachActivity;
        final SDKParams params;

        InitTask(UCGameSdk sdk, Activity activity, boolean attachActivity, SDKParams params) {
            this.sdk = sdk;
            this.activity = activity;
            this.attachActivity = attachActivity;
            this.params = params;
        }

        @Override
        public void run() {
            UCGameSdk.setSdk(sdk, SdkLoader.getInstance().loadSdk(activity.getApplication()));
            if (UCGameSdk.getSdk(sdk) != null) {
                InitLog.statInitLoadPreSucc(UCGameSdk.getInitStartTime());
                if (attachActivity && activity instanceof Activity) {
                    UCGameSdk.setActivity(sdk, activity);
                }

                SDKParams initParams = new SDKParams(params);
                initParams.put("ve", "7.0.0");
                initParams.put("initStartTime", UCGameSdk.getInitStartTime());
                UCGameSdk.getSdk(sdk).init(activity, initParams);
            } else {
                EventPublisher.instance().publish(2, "初始化失败");
                InitLog.statInitFail(UCGameSdk.getInitStartTime());
            }

        }
    }

    static class NotifyActivityTask implements Runnable {
        final UCGameSdk sdk;
        final Activity activity;

        NotifyActivityTask(UCGameSdk sdk, Activity activity) {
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
}
