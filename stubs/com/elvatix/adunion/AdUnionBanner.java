// Stands in for the ad union's banner network (not bundled): loads a plain banner, a light blue 320x50 dp band with a
// word in black, and hands it on through onBannerLoaded.
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.elvatix.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {

    public void loadBanner(Activity activity, String positionId, final OnAuBannerAdListener listener) {
        float dp = activity.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF90CAF9);
        shape.setSize((int) (320 * dp), (int) (50 * dp));
        TextView view = new TextView(activity);
        view.setText("横幅广告 " + positionId);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackground(shape);
        view.setOnClickListener(v -> listener.onBannerClicked());
        listener.onBannerLoaded(view);
    }
}
