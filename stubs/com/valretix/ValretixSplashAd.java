// Stands in for the valretix ad SDK's splash ad: shows a plain text view in the container, dismissed when clicked or after 5 s.
package com.valretix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class ValretixSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private final String placementId;
    private final IValretixAdsListener listener;
    private TextView view;

    public ValretixSplashAd(Activity activity, ViewGroup container, String placementId, IValretixAdsListener listener) {
        this.container = container;
        this.placementId = placementId;
        this.listener = listener;
        if (TextUtils.isEmpty(placementId)) {
            listener.onAdsFailure(placementId, ValretixAdsError.INVALID_ARGUMENT, "placementId is empty");
            return;
        }
        listener.onAdsReady(placementId);
        view = new TextView(activity);
        view.setText("开屏广告 " + placementId);
        view.setOnClickListener(v -> {
            listener.onAdsClick(placementId);
            dismiss(ValretixAds.FinishState.CLICKED);
        });
        container.addView(view);
        listener.onAdsPresent(placementId);
        handler.postDelayed(() -> dismiss(ValretixAds.FinishState.COMPLETED), 5000);
    }

    private void dismiss(ValretixAds.FinishState finishState) {
        if (view.getParent() == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        container.removeView(view);
        listener.onAdsDismissed(placementId, finishState);
    }
}
