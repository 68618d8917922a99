package cn.uc.gamesdk;

import cn.uc.gamesdk.even.BaseReceiver;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.log.InitLog;

class UCGameSdk$1 extends BaseReceiver {
    final UCGameSdk sdk;

    UCGameSdk$1(UCGameSdk sdk) {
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
        UCGameSdk.setSdk(sdk, (ISdk)null);
        UCGameSdk.setState(sdk, UCGameSdk.InitState.IDLE);
        EventPublisher.instance().publish(2, data);
        InitLog.statInitFail(UCGameSdk.getInitStartTime());
    }

    @Subscribe(event = {103})
    void onEvent103(String data) {
        UCGameSdk.finishInit(sdk);
    }
}
