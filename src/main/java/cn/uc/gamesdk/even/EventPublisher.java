package cn.uc.gamesdk.even;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件发布：在UI线程通知所有接收者
 * 
 */
public class EventPublisher {
    private static EventPublisher instance = null;
    private final List<BaseReceiver> receivers = new CopyOnWriteArrayList<BaseReceiver>();

    public static synchronized EventPublisher instance() {
        if (instance == null) {
            instance = new EventPublisher();
        }
        return instance;
    }

    public void register(BaseReceiver receiver) {
        receivers.add(receiver);
    }

    public void publish(final int event, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BaseReceiver receiver : receivers) {
                    receiver.onEvent(event, data);
                }
            }
        });
    }
}
