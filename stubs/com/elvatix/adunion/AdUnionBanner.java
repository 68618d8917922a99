// Stands in for the ad union's banner network (not bundled): loads a blank view and hands it on through onBannerLoaded.
package com.elvatix.adunion;

import android.app.Activity;
import android.view.View;

import com.elvatix.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {

    public void loadBanner(Activity activity, String positionId, final OnAuBannerAdListener listener) {
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onBannerClicked());
        listener.onBannerLoaded(view);
    }
}
