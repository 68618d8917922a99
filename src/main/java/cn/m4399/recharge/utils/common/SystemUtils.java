/*
 * Static helpers that read from the Android package manager and system services, each taking a
 * Context and holding no state. They return app meta-data, package and application info, a device
 * identifier, screen metrics, a network type label, the phone number, the IMSI and a carrier code.
 * Lookup failures mostly end in null, an empty string or a fixed fallback rather than an
 * exception. getSMSType is built on getImsi.
 */
package cn.m4399.recharge.utils.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** 
 * 功能描述：系统功能类
 */
public class SystemUtils {
	
	/**
	 * 功能描述：得到App中配置的meta-data
	 * @return
	 */
	public static Object getMetadata(Context context, String key) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null) {
				Bundle metaData = appInfo.metaData;
				if (metaData != null) {
					// The raw Bundle value is returned, so the caller must cast it; a missing key
					// gives null.
					return metaData.get(key);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 功能描述：获取App版本信息
	 * @return
	 */
	public static PackageInfo getPkgInfo(Context context){
		PackageInfo pkgInfo = null;
		try {
			pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pkgInfo;
	} 
	
	/**
	 * 功能描述：获取App的ApplicationInfo
	 * @return
	 */
	public static ApplicationInfo getAppInfo(Context context){
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	} 
	
	/**
	 * 获取唯一标识：优先IMEI，其次macAddress，最后android_id
	 * 
	 */
	@SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// The check on the Wi-Fi service runs before the check on the telephony service, and a
		// missing one of either gives "".
		if (wm == null) {
			return "";
		}
		WifiInfo wi = wm.getConnectionInfo();
		String mac = wi.getMacAddress();
		String secureAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Concatenation turns a null ANDROID_ID into the text "null" rather than null.
		String androidId = "" + secureAndroidID;
		if (tm == null) {
			return "";
		}
		String deviceId = tm.getDeviceId();
		String uniqueId;
		// Priority order: device id if non-empty, else MAC address if non-empty, else the android
		// id string.
		if (TextUtils.isEmpty(deviceId)) {
			if (!TextUtils.isEmpty(mac)) {
				uniqueId = mac;
			} else {
				uniqueId = androidId;
			}
		} else {
			uniqueId = tm.getDeviceId();
		}
		return uniqueId;
	}
	
	/**
	 * 功能描述：获取手机分辨率
	 * @return
	 */
	public static DisplayMetrics getResolution(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			// Without a window manager the returned metrics are left unfilled.
			wm.getDefaultDisplay().getMetrics(dm);
		}
		return dm;
	}
	
	/**
	 * 功能描述：判断当前的网络连接类型
	 * @return 3g/wifi/no
	 */
	public static String getActiveNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return "NO NETWORK";
		}
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null) {
			return "NO NETWORK";
		}
		int netType = activeNetwork.getType();
		// Only the Wi-Fi type gives "WIFI"; mobile and every other connected type fall through to
		// "3G".
		switch (netType) {
		case ConnectivityManager.TYPE_MOBILE:
			return "3G";
		case ConnectivityManager.TYPE_WIFI:
			return "WIFI";
		}
		return "3G";
	}
	
	/**
	 * 功能描述：获取手机号码
	 * @return 
	 */
	@SuppressLint("HardwareIds")
    public static String getTelNum(Context context) {
		String telNum = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				telNum = telephonyManager.getLine1Number();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getLine1Number may give null, which is mapped to "" like an empty result.
		return StringUtils.isEmpty(telNum) ? "" : telNum;
	}
	
	/**
	 * 功能描述：获取IMSI
	 * @return
	 */
	@SuppressLint("HardwareIds")
    public static String getImsi(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = null;
		if (tm != null) {
			imsi = tm.getSubscriberId();
		}
		return imsi == null ? "" : imsi;
	}
	
	/**
	 * 功能描述：根据IMSI获取运营商类型码
	 * @return:84.CMCC_MOBILE
	 * 		   80.UNICOM_MOBILE
	 * 		   79.TELECOM_MOBILE
	 * 		   -1.未识别
	 */
	public static int getSMSType(Context context) {
		int smsType = -1;
		String imsi = getImsi(context);
		if (imsi != null) {
			// Codes come from the IMSI prefix: 46000, 46002 and 46007 give 84, 46001 gives 80, and
			// 46003 gives 79. An empty IMSI or any other prefix leaves -1.
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
				smsType = 84;
			} else if (imsi.startsWith("46001")) {
				smsType = 80;
			} else if (imsi.startsWith("46003")) {
				smsType = 79;
			}
		}
		return smsType;
	}
	
}
