/*
 * Splash-ad view built on RelativeLayout. It can be built only from a Context, and it then creates
 * its child views: a frame for the ad image and a group for the app's icon, title and slogan. Each
 * lifecycle override calls only its super method.
 */
package com.valretix.core.view;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 开屏广告视图
 */
public class SplashView extends RelativeLayout{

    /**
     * Container for the ad image content.
     */
    private FrameLayout mAdImageLayout;
    /**
     * Container for the app info block: icon, title and slogan.
     */
    private RelativeLayout mAppInfoLayout;

    private ImageView mIvAppIcon;
    private TextView mTvAppTitle;
    private TextView mTvAppSlogan;

    public SplashView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Creates the child views from the same context passed to the constructor.
     */
    private void initView(Context context){
        mAdImageLayout = new FrameLayout(context);
        mAppInfoLayout = new RelativeLayout(context);

        mIvAppIcon = new ImageView(context);
        // FIT_XY stretches the icon to fill its bounds and ignores its aspect ratio.
        mIvAppIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        mTvAppTitle = new TextView(context);
        mTvAppSlogan = new TextView(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
