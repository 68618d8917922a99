/*
 * Process-wide singleton that runs NGA SDK initialisation and passes its result to every caller
 * waiting on it. mStatus moves from INIT to LOADING when an init is submitted, then to SUCCESSFUL
 * or FAILED when the SDK calls back. FAILED allows a later execute to retry. Callers queue an
 * InitCallback in mInitCallbacks. The SDK result drains that list under the same monitor that
 * execute holds, so status changes and list updates are never interleaved. Once initialised, new
 * callers are notified at once.
 */
package com.valretix.platform.aliyun;

import android.app.Activity;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.valretix.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Aliyun init
 */
public class AliyunInitManager {

    private static final String TAG = "ValretixAds_" + AliyunInitManager.class.getSimpleName();

    /**
     * Status codes for mStatus. Only these four values are ever assigned.
     */
    private final static int INIT = 0;
    private final static int LOADING = 1;
    private final static int SUCCESSFUL = 2;
    private final static int FAILED = 3;

    private int mStatus = INIT;
    /**
     * Callers waiting on the current or next result. Each notify clears it, so a queued callback
     * fires at most once.
     */
    private List<InitCallback> mInitCallbacks = new ArrayList<>();
    /**
     * A single worker thread runs the SDK init call off the caller's thread, and runs successive
     * inits one after another.
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private NGAInitCallbackImpl mInitCallback = new NGAInitCallbackImpl();

    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingleTon {
        private static AliyunInitManager INSTANCE = new AliyunInitManager();
    }

    public static AliyunInitManager getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * The callback is queued before the status check, so it is included in whichever notification
     * comes next. While LOADING or SUCCESSFUL, the appKey and activity of this call are not used;
     * only the call that starts an init passes its own values to the SDK.
     */
    public void execute(final String appKey, final Activity activity, InitCallback callback) {
        LogUtil.d(TAG, "Execute aliyun init : " + appKey);
        if(activity != null && appKey != null){
            synchronized (this) {
                mInitCallbacks.add(callback);
                if (mStatus == SUCCESSFUL) {
                    // Runs on the caller's thread, and also re-notifies any other callbacks still
                    // in the list.
                    notifySuccess(mInitCallbacks);
                } else if (mStatus == INIT || mStatus == FAILED) {
                    // Set under the lock before submitting, so a concurrent caller sees LOADING
                    // and does not start a second init.
                    mStatus = LOADING;
                    mExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            NGASDK ngasdk = NGASDKFactory.getNGASDK();
                            Map<String, Object> map = new HashMap<>();
                            map.put("appId", appKey);
                            ngasdk.init(activity, map, mInitCallback);
                        }
                    });
                } else if (mStatus == LOADING) {
                    LogUtil.d(TAG, "Doing Initial, plz waiting");
                }
            }
        }else{
            LogUtil.w(TAG,"Illegal params, activity or appKey is empty");
            // Invalid arguments are reported straight away and never queued. callback may be null
            // here.
            if(callback != null){
                callback.onFailed("Illegal params");
            }
        }

    }

    private void notifySuccess(List<InitCallback> list) {
        if (list != null) {
            for (InitCallback callback : list) {
                if (callback != null) {
                    callback.onSuccessful();
                }
            }

            // Cleared after the loop, so callbacks that execute adds later are not notified by
            // this result.
            list.clear();
        }
    }

    private void notifyFailed(List<InitCallback> list, String reason) {
        if (list != null) {
            for (InitCallback callback : list) {
                if (callback != null) {
                    callback.onFailed(reason);
                }
            }

            list.clear();
        }
    }

    public interface InitCallback {
        void onSuccessful();

        void onFailed(String msg);
    }

    /**
     * Receives the SDK's init result. It locks the manager instance, the same monitor execute
     * uses, so a caller cannot slip in between the status change and the notification.
     */
    private class NGAInitCallbackImpl implements NGASDK.InitCallback {
        @Override
        public void success() {
            synchronized (AliyunInitManager.this) {
                mStatus = SUCCESSFUL;
                notifySuccess(mInitCallbacks);
            }
        }

        @Override
        public void fail(Throwable throwable) {
            synchronized (AliyunInitManager.this) {
                mStatus = FAILED;
                notifyFailed(mInitCallbacks, throwable.getMessage());
            }
        }
    }
}
