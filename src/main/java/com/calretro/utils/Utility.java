/*
 * Reads the MT_APP_ID manifest meta-data and slices it into fixed substrings. createMgParam
 * combines those slices with a base-36 timestamp and a callback id into one parameter string. The
 * remaining helpers check SIM presence and the debuggable flag, and format a price.
 */
package com.calretro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.calretro.log.LogUtils;

import java.text.DecimalFormat;

/**
 * 功能描述 ： some method
 */
public class Utility {


	

	public static String getMTCid(Activity context) {

		// Takes the characters at indices 2 to 4. The app id must be at least 5 characters long,
		// or substring throws.
		return getMTAppId(context).substring(2, 5);
	}

	public static String getMTPid(Activity context) {
		// Takes the characters at indices 5 to 7, so the id needs at least 8 characters.
		return getMTAppId(context).substring(5, 8);
	}

	public static String getMTAppId(Activity context) {
		return getMetaData(context, "MT_APP_ID");
	}

	public static String getMetaData(Context ctx, String key) {
		String metaData = "";
		try {
			PackageManager pm = ctx.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getString returns null when the key is missing or its value is not a String.
			metaData = info.metaData.getString(key);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return metaData;
	}
	public static String leftPad(String inputStr, String padStr, int len) {
		if (inputStr == null)
			inputStr = "";
		// Prepends padStr until the string reaches at least len, then keeps the rightmost len
		// characters. For example, ("abc", "0", 5) gives "00abc" and ("abcdef", "0", 4) gives
		// "cdef".
		for (; inputStr.length() < len;) {
			inputStr = padStr + inputStr;
		}
		if (inputStr.length() > len) {
			inputStr = inputStr.substring(inputStr.length() - len);
		}
		return inputStr;
	}

	public static String createMgParam(Activity context, String callbackId) {
		long time = System.currentTimeMillis() / 1000;

		// Epoch seconds in base 36. Values below 36^6 (2,176,782,336) have six digits and get one
		// leading "0", which makes seven.
		String temp = Utility.leftPad(Long.toString(time, 36), "0", 7);

		String cid = getMTCid(context);
		String pid = getMTPid(context);

		// Result layout: 7 timestamp characters, then 3 from getMTCid, then 3 from getMTPid, then
		// the callback id as given.
		temp += cid + pid + callbackId;
		return temp;
	}

	/**
	 * 判断是否有SIM卡
	 * @param ctx
	 * @return
	 */
	public static boolean ishasSimCard(Context ctx) {
		TelephonyManager telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telephonyManager.getSimState();
		boolean result = true;
		// Only ABSENT and UNKNOWN count as having no SIM. Other states, such as PIN_REQUIRED,
		// count as present.
		switch (simState) {
		case TelephonyManager.SIM_STATE_ABSENT:
			result = false; // 没有SIM卡
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			result = false;
			break;
		}
		LogUtils.e(result ? "有SIM卡" : "无SIM卡");
		return result;
	}
	public static boolean isApkDebugable(Context context) {        
		try {              
			ApplicationInfo info= context.getApplicationInfo();     
			return (info.flags&ApplicationInfo.FLAG_DEBUGGABLE)!=0;              
		} catch (Exception e) {           
			return false; 
		}    
	}  

	public static String priceToDouble(float price){
		// Always two decimals and at least one integer digit: 5 gives "5.00" and 0.5 gives "0.50".
		// The decimal separator follows the default locale.
		return new DecimalFormat("##0.00").format(price);
	}
}
