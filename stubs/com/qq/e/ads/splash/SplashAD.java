// Stands in for Tencent GDT's splash ad (the GDT SDK is not bundled): shows a plain text view in the container, dismissed when clicked or after 5 s.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private final SplashADListener listener;
    private TextView view;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        this.container = container;
        this.listener = listener;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(4001, "appId or posId is empty"));
            return;
        }
        view = new TextView(activity);
        view.setText("广点通开屏广告 " + posId);
        view.setOnClickListener(v -> {
            listener.onADClicked();
            dismiss();
        });
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        handler.postDelayed(this::dismiss, 5000);
    }

    private void dismiss() {
        if (view.getParent() == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        container.removeView(view);
        listener.onADDismissed();
    }
}
