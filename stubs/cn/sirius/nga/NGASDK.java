// Stands in for the Aliyun NGA ad SDK (cn.sirius.nga): init and video loading, answering on the main thread; it plays no real ad.
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

import java.util.Map;

public class NGASDK {

    private static final String TAG = "NGASDK";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAppId;
    private String mNextInitError;

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    /** Makes the next init fail with the given reason. */
    public void failNextInit(String reason) {
        mNextInitError = reason;
    }

    public void init(Activity activity, Map<String, Object> config, final InitCallback callback) {
        final Object appId = config.get("appId");
        final String error = mNextInitError != null ? mNextInitError
                : (appId == null || appId.toString().isEmpty()) ? "appId is empty" : null;
        mNextInitError = null;
        Log.i(TAG, "init " + appId + (error == null ? "" : " failed: " + error));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    mAppId = appId.toString();
                    callback.success();
                } else {
                    callback.fail(new Exception(error));
                }
            }
        });
    }

    public void loadAd(final NGAVideoProperties properties) {
        final NGAVideoListener listener = properties.getListener();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestAd();
                if (mAppId == null || !mAppId.equals(properties.getAppId())) {
                    listener.onErrorAd(1, "app " + properties.getAppId() + " not initialised");
                } else {
                    listener.onReadyAd(new NGAVideoController(listener));
                }
            }
        });
    }
}
