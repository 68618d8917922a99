package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.loader.SdkLoader;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.log.InitLog;
import cn.uc.gamesdk.param.SDKParams;

class UCGameSdk$2 implements Runnable {
    final UCGameSdk sdk;
    final Activity activity;
    final boolean attachActivity;
    final SDKParams params;

    UCGameSdk$2(UCGameSdk sdk, Activity activity, boolean attachActivity, SDKParams params) {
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
