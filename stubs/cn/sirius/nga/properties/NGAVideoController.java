// Stands in for the Aliyun NGA ad SDK's loaded video: showing it plays it through once, the viewer tapping it on the way.
package cn.sirius.nga.properties;

public class NGAVideoController implements NGAdController {

    private NGAVideoListener mListener;

    public NGAVideoController(NGAVideoListener listener) {
        mListener = listener;
    }

    public boolean hasCacheAd() {
        return mListener != null;
    }

    public void showAd() {
        NGAVideoListener listener = mListener;
        mListener = null;
        listener.onShowAd();
        listener.onClickAd();
        listener.onCompletedAd();
        listener.onCloseAd();
    }

    @Override
    public void destroyAd() {
        mListener = null;
    }
}
