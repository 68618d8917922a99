package cn.uc.gamesdk.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import cn.uc.gamesdk.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ApnUtilTest {
    static String typeOn(int type, int subtype) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf(AppContext.getConnectivityManager()).setActiveNetworkInfo(info);
        return ApnUtil.getNetworkType().getName();
    }

    @Test
    public void namesTheActiveNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        AppContext.setContext(app);

        assertEquals("wifi", typeOn(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals("2g", typeOn(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals("3g", typeOn(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA));
        assertEquals("4g", typeOn(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));

        shadowOf(AppContext.getConnectivityManager()).setActiveNetworkInfo(null);
        shadowOf(AppContext.getConnectivityManager()).clearAllNetworks();
        assertEquals("unknown", ApnUtil.getNetworkType().getName());
    }
}
