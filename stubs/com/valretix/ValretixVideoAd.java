// Stands in for the valretix ad SDK's rewarded video ad: has a video at once and plays it through at once when shown.
package com.valretix;

import android.app.Activity;
import android.text.TextUtils;

public class ValretixVideoAd {

    public interface AdListener {

        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String errorMsg);

        void onAdDisplayed(String adId);

        void onAdClicked(String adId);

        void onAdDismissed(String adId, boolean isFullPlayed);

        void onAdError(String slotId, int errorCode, String msg);
    }

    private final AdListener listener;

    public ValretixVideoAd(Activity activity, AdListener listener) {
        this.listener = listener;
        listener.onAdLoaded();
    }

    public boolean isReady(String slotId) {
        return !TextUtils.isEmpty(slotId);
    }

    public void show(Activity activity, String slotId) {
        listener.onAdDisplayed(slotId);
        listener.onAdDismissed(slotId, true);
    }
}
