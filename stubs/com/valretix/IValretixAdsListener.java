// Stands in for the valretix ad SDK's splash ad listener.
package com.valretix;

public interface IValretixAdsListener {

    void onAdsReady(String placementId);

    void onAdsPresent(String placementId);

    void onAdsClick(String placementId);

    void onAdsDismissed(String placementId, ValretixAds.FinishState finishState);

    void onAdsFailure(String placementId, ValretixAdsError error, String errorMsg);
}
