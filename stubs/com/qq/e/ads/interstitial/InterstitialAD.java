// Stands in for Tencent GDT's interstitial ad (the GDT SDK is not bundled): loads nothing and shows the ad as a plain dialog that the player clicks or closes.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(4001, "appId or posId is empty"));
        } else {
            listener.onADReceive();
        }
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("广点通插屏广告 " + posId)
                .setPositiveButton("点击广告", (d, which) -> listener.onADClicked())
                .setNegativeButton("关闭", null)
                .create();
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
    }
}
