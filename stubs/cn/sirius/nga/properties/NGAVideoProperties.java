// Stands in for the Aliyun NGA ad SDK's video ad request.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties {

    private final String mAppId;
    private NGAVideoListener mListener;

    public NGAVideoProperties(Activity activity, String appId, String posId) {
        mAppId = appId;
    }

    public void setListener(NGAVideoListener listener) {
        mListener = listener;
    }

    public NGAVideoListener getListener() {
        return mListener;
    }

    public String getAppId() {
        return mAppId;
    }
}
