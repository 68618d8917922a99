// Stands in for the valretix ad SDK's interstitial ad: loads nothing and shows the ad as a plain dialog that the player clicks or closes.
package com.valretix;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

public class ValretixInterstitialAd {

    public interface AdInteractionListener {

        void onAdClicked();

        void onAdDisplayed();

        void onAdDismissed();

        void onAdError(int code, String errMsg);
    }

    public ValretixInterstitialAd(Activity activity) {
    }

    public boolean isReady(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }

    public void show(Activity activity, String placementId, final AdInteractionListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("插屏广告 " + placementId)
                .setPositiveButton("点击广告", (d, which) -> listener.onAdClicked())
                .setNegativeButton("关闭", null)
                .create();
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        listener.onAdDisplayed();
    }
}
