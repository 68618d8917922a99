/*
 * Static helpers that read device, SIM, package and network facts from Android system services:
 * screen size, OS version, MAC address, device and subscriber identifiers, carrier, app version
 * and meta-data, connectivity and network generation. The identifier getters fall back rather than
 * fail. getMac tries sysfs, then busybox ifconfig, then WifiManager. getIMEI, getIMSI and getICCID
 * substitute a fixed run of zeros when the value is blank. Network generation is reported as one
 * of the NETTYPE_* codes. The telephony calls depend on phone-state permission being granted to
 * the app.
 */
package com.calretro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * 
 * 功能描述 ： 系统相关设备
 */
public class JAndroidUtils {
	/**
	 * Codes returned by getNetType. 0 also covers "not connected" and unrecognised subtypes.
	 */
	public static final int NETTYPE_UNKNOWN = 0;
	public static final int NETTYPE_NETWORK_CLASS_2_G = 1;
	public static final int NETTYPE_NETWORK_CLASS_3_G = 2;
	public static final int NETTYPE_NETWORK_CLASS_4_G = 3;
	public static final int NETTYPE_WIFI = 4;
	private static final String TAG = "JAndroidUtils";
	/**
	 * 获取屏幕的宽度（px/px）
	 * 
	 * @param context
	 * @return 屏幕宽px
	 */
	@SuppressLint("NewApi")
	public static int getScreenWidth(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		// Before API 17 only getMetrics is available, and it can exclude areas such as the
		// navigation bar. getRealMetrics reports the full physical display.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		} else {
			context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		}
		return dm.widthPixels;
	}

	/**
	 * 获取屏幕的高度（px/px）
	 * 
	 * @param context
	 * @return 屏幕高px
	 */
	@SuppressLint("NewApi")
	public static int getScreenHeight(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		} else {
			context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		}
		return dm.heightPixels;
	}

	// 获取android系统版本号
	public static String getDeviceNumber() {
		return Build.VERSION.RELEASE;
	}

	// 获取android系统版本号
	public static int getSDKVersionNumber() {

		int sdkVersion = 0;
		try {
			sdkVersion = Build.VERSION.SDK_INT;
		} catch (NumberFormatException e) {

		}

		return sdkVersion;
	}
	/**
	 * 获取MAC地址
	 * @param ctx
	 */
	public static String getMac(Context ctx) {
		String str = "";
		String macSerial = null;
		try {
			// Reads the wlan0 address from sysfs through a shell process. Only the first line of
			// output is used.
			Process pp = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);

			// The loop ends either at the first non-null line or at end of stream, when str
			// becomes null.
			for (; null != str;) {
				str = input.readLine();
				if (str != null) {
					macSerial = str.trim();// 去空格
					break;
				}
			}
			input.close();
			pp.destroy();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Values shorter than 4 or longer than 18 characters are treated as invalid and passed to
		// the busybox fallback. A colon-separated MAC is 17 characters.
		if(macSerial==null || macSerial.equals("") || macSerial.length()<4 || macSerial.length()>18){
			return getMac2(ctx);
		}
		return macSerial;
	}

	/**
	 * 通过busybox ifconfig获取MAC地址
	 */
	private static String getMac2(Context ctx) {
		// callCmd returns the first ifconfig line containing "HWaddr", null if no line matches, or
		// "" if the command cannot run.
		String rawResult = callCmd("busybox ifconfig", "HWaddr");
		if(rawResult!=null && rawResult.length()>0 ){
		if (rawResult.contains("HWaddr") == true) {
			// Takes the text after "HWaddr" (6 characters) and drops the line's last character.
			// For example, "eth0 Link encap:Ethernet  HWaddr 00:11:22:33:44:55 " yields
			// "00:11:22:33:44:55" after trim.
			String Mac = rawResult.substring(rawResult.indexOf("HWaddr")+6,rawResult.length() - 1);	
			if( Mac.length()>1){
				rawResult = Mac.trim();
			}
		}
		}
		// The same 4–18 length rule applies. Failing it moves on to WifiManager.
		if(rawResult==null || rawResult.equals("") || rawResult.length()<4 || rawResult.length()>18){
			return getMac3(ctx);
		}
		return rawResult.trim();
	}
	
	/**
	 * 通过WifiManager获取MAC地址
	 */
	private static String getMac3(Context ctx) {
		WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		String mac = wm.getConnectionInfo().getMacAddress();
		// Null becomes "", so the chain always ends in a non-null string.
		if(mac == null){
			mac = "";
		}
		return mac;
	} 
    

	private static String callCmd(String cmd, String filter) {
		String result = "";
		String line = "";
		try {
			Process proc = Runtime.getRuntime().exec(cmd);
			InputStreamReader is = new InputStreamReader(
					proc.getInputStream());
			BufferedReader br = new BufferedReader(is);

			// 读到第一行包含filter的内容为止
			while ((null != (line = br.readLine()))
					&& (line.contains(filter) == false)) {
			}

			// After the loop, line holds either the first matching line or null at end of stream.
			result = line;
			br.close();
			proc.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取平台id
	 */
	public static String getDeviceInfoJava(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Priority order: the telephony device id, then the Wi-Fi MAC when that id is empty, then
		// ANDROID_ID when both are empty.
		String id = tm.getDeviceId();
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String mac = wm.getConnectionInfo().getMacAddress();
		if (TextUtils.isEmpty(id)) {
			id = mac;
		}
		if (TextUtils.isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		Log.d(TAG, id+" getDeviceID()");
		return id;
	}

	/**
	 * 获取手机的运营商
	 * 1 移动
	 * 2 联通
	 * 3 电信
	 * 0 其他
	 * @return
	 */
	public static int getMNO(Context context){
		int mno = 0;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = tm.getSubscriberId();
		if(IMSI != null){
			// Matches the IMSI prefix (country code 460 plus network code, and the listed
			// 20404/45404 prefixes) to carrier codes 1, 2 or 3. For example, "46001…" gives 2. A
			// null or unmatched IMSI leaves 0.
			if(IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")||IMSI.startsWith("46008")||IMSI.startsWith("46020")){
				//移动
				mno = 1;
			}else if(IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")){
				//联通
				mno = 2;
			}else if (IMSI.startsWith("46003") ||IMSI.startsWith("46005")||IMSI.startsWith("46011")||IMSI.startsWith("20404")
					||IMSI.startsWith("45404")) {
				//电信
				mno = 3;
			}
		}
		return mno;
	}

	/**
	 * 设备的IMEI(国际移动设备身份码)
	 */
	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		// A missing TelephonyManager or a blank id yields a fifteen-zero placeholder instead of
		// null.
		String str = tm!=null?tm.getDeviceId():null;
		if(str == null || str.trim().equals("")){
			str = "000000000000000";
		}
		return str;
	}

	/**
	 * SIM卡的唯一标识：IMSI 国际移动用户识别码（IMSI：International Mobile Subscriber Identification Number）是区别移动用户的标志，
	 * 储存在SIM卡中，可用于区别移动用户的有效信息。
	 * IMSI由MCC、MNC组成，其中MCC为移动国家号码，由3位数字组成， 唯一地识别移动客户所属的国家，我国为460；MNC为网络id，
	 * 由2位数字组成， 用于识别移动客户所归属的移动网络，中国移动为00，中国联通为01,中国电信为03
	 */
	public static String getIMSI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		String str = tm!=null?tm.getSubscriberId():null;
		if(str == null || str.trim().equals("")){
			str = "000000000000000";
		}
		return str;
	}
	
	/**
	 * 集成电路卡识别码（固化在手机SIM卡中）
	 */
	public static String getICCID(Context context ){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		// The ICCID placeholder is twenty zeros, one per digit of a full ICCID.
		String str = tm!=null?tm.getSimSerialNumber():null;
		if(str == null || str.trim().equals("")){
			str = "00000000000000000000";
		}
		return str;
	}
	
	/**
	 * 获取设备型号
	 * @return
	 */
	public static String getDevice(){
		return Build.MODEL;
	}
	
	/**
	 * 获取平台版本
	 * @return
	 */
	public static String getVersion(Context context){
		String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
           // If the package is not found, the method falls through and returns the initial "".
           return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		return versionName;
	}
	
	public static int getVersionCode(Context context){
		try {
			PackageManager manager = context.getPackageManager();
			// Any exception yields 0. versionCode is the integer manifest version.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			return  info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取 meta-data
	 */
	public static String getMetaDataValue(Context context, String name) {
		PackageManager pm = context.getPackageManager();
		Object value = null;
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (ai != null && null != ai.metaData) {
				// Meta-data values may be numbers or booleans. toString turns an integer 123 into
				// "123", and a missing key or metaData block gives "".
				value = ai.metaData.get(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ((value == null) ? "" : value).toString();
	}



	@SuppressLint("NewApi")
	public static boolean isConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// On API 21 and later every Network is checked; older releases use getAllNetworkInfo. The
		// method returns true if any network is CONNECTED, not only the active one.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			Network[] networks = connMgr.getAllNetworks();
			for(Network network:networks){
				NetworkInfo info = connMgr.getNetworkInfo(network);
				if(info != null && info.getState() .equals(NetworkInfo.State.CONNECTED)){
					return true;
				}
			}
		}else {
			if (connMgr != null ) {
				NetworkInfo []infos = connMgr.getAllNetworkInfo();
				if(infos != null){
					for(NetworkInfo info: infos){
						if(info.getState() == NetworkInfo.State.CONNECTED){
							return true;
						}
					}
				}
			}

		}
		return false;
	}

	public static int getNetType(Context context) {
		ConnectivityManager connMgr =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connMgr == null){
			return NETTYPE_UNKNOWN;
		}

		// Only the active network is classified. A null or disconnected active network counts as
		// unknown.
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		if(info == null || !info.isConnected()){
			return NETTYPE_UNKNOWN;
		}

		if(info.getType() == ConnectivityManager.TYPE_WIFI){
			return NETTYPE_WIFI;
		}else if(info.getType() == ConnectivityManager.TYPE_MOBILE){
			// Maps a mobile subtype to a generation. For example, HSPA gives 3G (2) and LTE gives
			// 4G (3). Any subtype not listed, including 5G NR, falls to unknown.
			switch (info.getSubtype())
			{
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					return NETTYPE_NETWORK_CLASS_3_G;

				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return NETTYPE_NETWORK_CLASS_2_G;

				case TelephonyManager.NETWORK_TYPE_LTE:
					return NETTYPE_NETWORK_CLASS_4_G;
				default:
					return NETTYPE_UNKNOWN;
			}
		}
		// An active network that is neither Wi-Fi nor mobile, such as Ethernet, is reported as
		// unknown.
		return NETTYPE_UNKNOWN;
	}
}
