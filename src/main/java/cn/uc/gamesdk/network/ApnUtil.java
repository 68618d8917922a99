/*
 * Classifies the current network as wifi, 2g, 3g, 4g or unknown. getNetworkType chooses a
 * NetworkInfo when the network-state permission is granted, then turns wifi into code -2 or uses
 * the mobile subtype as the code, and createNetworkType names the code through a static table
 * filled on first use. A missing permission, no usable network, a disconnected one or any
 * exception all yield code 0 named unknown.
 */
package cn.uc.gamesdk.network;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import cn.uc.gamesdk.AppContext;
import cn.uc.gamesdk.log.ShellLogger;

public class ApnUtil {
    private static final String TAG = "APNUtil";
    /**
     * Keyed by network code; starts empty and is filled by initNetworkTypeMap on the first
     * createNetworkType call.
     */
    private static Map<Integer, String> networkTypeMap = new HashMap<>();

    /**
     * Maps -2 to wifi, 0 to unknown and the mobile subtype values 1 to 18 to a generation name;
     * any other value has no entry, so looking it up gives null. The null check rebuilds the map
     * if the field was cleared.
     */
    private static void initNetworkTypeMap() {
        if (networkTypeMap == null) {
            networkTypeMap = new HashMap<>();
        }
        networkTypeMap.put(-2, "wifi");
        networkTypeMap.put(0, "unknown");
        networkTypeMap.put(1, "2g");
        networkTypeMap.put(2, "2g");
        networkTypeMap.put(3, "3g");
        networkTypeMap.put(4, "2g");
        networkTypeMap.put(5, "3g");
        networkTypeMap.put(6, "3g");
        networkTypeMap.put(7, "2g");
        networkTypeMap.put(8, "3g");
        networkTypeMap.put(9, "3g");
        networkTypeMap.put(10, "3g");
        networkTypeMap.put(11, "2g");
        networkTypeMap.put(12, "3g");
        networkTypeMap.put(13, "4g");
        networkTypeMap.put(14, "3g");
        networkTypeMap.put(15, "3g");
        networkTypeMap.put(16, "2g");
        networkTypeMap.put(17, "3g");
        networkTypeMap.put(18, "4g");
    }

    /**
     * Refills the table only when it is null or empty, then pairs the code with its table name. A
     * code with no entry keeps a null name, which getName reports as unknown while getCode still
     * returns the raw code: code 20 gives code 20, name unknown.
     */
    private static NetworkType createNetworkType(int typeCode) {
        if (networkTypeMap == null || networkTypeMap.isEmpty()) {
            initNetworkTypeMap();
        }
        NetworkType networkType = new NetworkType();
        networkType.setCode(typeCode);
        networkType.setName(networkTypeMap.get(typeCode));
        return networkType;
    }

    public static NetworkType getNetworkType() {
        NetworkInfo networkInfo;
        NetworkType networkType = null;
        try {
            ConnectivityManager connectivity = AppContext.getConnectivityManager();
            // Without ACCESS_NETWORK_STATE no network is read and the result is unknown.
            if (AppContext.getContext().checkPermission("android.permission.ACCESS_NETWORK_STATE", android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
                // With no active network, an available wifi entry wins, then an available mobile
                // entry; if neither is available the result is the null active network.
                if (activeNetwork == null) {
                    NetworkInfo wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (wifiNetwork == null || !wifiNetwork.isAvailable()) {
                        networkInfo = (networkInfo == null || !networkInfo.isAvailable()) ? activeNetwork : networkInfo;
                    } else {
                        networkInfo = wifiNetwork;
                    }
                } else {
                    networkInfo = activeNetwork;
                }
            } else {
                networkInfo = null;
            }
            if (networkInfo != null) {
                // A network that is neither connected, connecting nor roaming is reported as
                // unknown.
                if (networkInfo.isConnectedOrConnecting() || networkInfo.isRoaming()) {
                    // Wifi always becomes -2 whatever its subtype; other types use their subtype
                    // as the code, so a mobile subtype of 13 gives 4g.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = createNetworkType(NetworkType.WIFI_TYPE_CODE);
                    } else {
                        networkType = createNetworkType(networkInfo.getSubtype());
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged and fall through to unknown.
            ShellLogger.debugError(TAG, "getNetworkType", "", e);
        }
        // The result is never null.
        return networkType == null ? createNetworkType(NetworkType.UNKNOWN_TYPE_CODE) : networkType;
    }

    /**
     * Code and name pair built by createNetworkType; the string constants match the names stored
     * in the table.
     */
    public static class NetworkType {
        public static final int UNKNOWN_TYPE_CODE = 0;
        public static final String NET_2G = "2g";
        public static final String NET_3G = "3g";
        public static final String NET_4G = "4g";
        public static final String UNKNOWN_NAME = "unknown";
        public static final String WIFI_NAME = "wifi";
        public static final int WIFI_TYPE_CODE = -2;
        private int code;
        private String name;

        public int getCode() {
            return this.code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            // A null name, left by a code missing from the table, reads as unknown.
            if (this.name == null) {
                return UNKNOWN_NAME;
            }
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
