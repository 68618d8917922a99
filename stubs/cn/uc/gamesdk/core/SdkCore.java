// Stands in for UC's sign-in service, the SDK core that SdkLoader loads: answers init through the event bus (101 with the game's init data, 102 when the params carry no game id).
package cn.uc.gamesdk.core;

import android.app.Activity;

import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.param.SDKParams;

public class SdkCore implements ISdk {
    private static final int EVENT_INIT_SUCC = 101;
    private static final int EVENT_INIT_FAIL = 102;

    @Override
    public void init(Activity activity, SDKParams params) {
        Object gameId = params.get("gameId");
        if (!(gameId instanceof Integer) || (Integer) gameId <= 0) {
            EventPublisher.instance().publish(EVENT_INIT_FAIL, "gameId无效");
            return;
        }
        EventPublisher.instance().publish(EVENT_INIT_SUCC,
                String.format("{\"gameId\":%d,\"ve\":\"%s\"}", gameId, params.get("ve")));
    }
}
