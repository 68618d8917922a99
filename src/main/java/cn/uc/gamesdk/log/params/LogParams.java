/*
 * Builds the payload of a log request. The first constructor gathers device details in DeviceInfo,
 * merges them with the caller's Params into one JSON object, and stores the result as content
 * after passing its bytes through ByteTransform.transform and BinaryEncoder.encode. The String
 * constructor instead takes prebuilt content as is, leaving deviceInfo and params null.
 * contentType defaults to LOG_TYPE_1, and logType defaults to LOG_TYPE_64 until setLogType changes
 * it.
 */
package cn.uc.gamesdk.log.params;

import android.os.Build;
import android.util.Log;

import cn.uc.gamesdk.AppContext;
import cn.uc.gamesdk.CommonUtils;
import cn.uc.gamesdk.util.BinaryEncoder;
import cn.uc.gamesdk.util.ByteTransform;
import cn.uc.gamesdk.util.DeviceIds;
import cn.uc.gamesdk.log.ShellLogger;
import cn.uc.gamesdk.network.params.config.RuntimeConfig;
import cn.uc.gamesdk.network.params.Params;

import com.ta.utdid2.device.UTUtdid;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用端传入的参数
 * 
 */
public class LogParams extends Params {
	private static final String TAG = "LogParams";
	public static final int LOG_TYPE_1 = 1;
	public static final int LOG_TYPE_2 = 2;
	public static final int LOG_TYPE_4 = 4;
	public static final int LOG_TYPE_8 = 8;
	public static final int LOG_TYPE_16 = 16;
	public static final int LOG_TYPE_32 = 32;
	public static final int LOG_TYPE_64 = 64;

	@Key(value = "contentType")
	int contentType = LOG_TYPE_1;

	@Key(value = "logType")
	int logType = LOG_TYPE_64;

	@Key(value = "content")
	String content;

	DeviceInfo deviceInfo;
	Params params;

	private static class DeviceInfo extends Params {
		@Key(value = "os")
		final String os = "android";

		@Key(value = "imei")
		final String imei;
		@Key(value = "imsi")
		final String imsi;
		@Key(value = "mac")
		final String mac;

		@Key(value = "model")
		final String model;
		@Key(value = "brand")
		final String brand;
		@Key(value = "device")
		final String device;

		@Key(value = "utdid")
		final String utdid;
		@Key(value = "sdkVer")
		final String sdkVer;

		@Key(value = "gameId")
		final int gameId;
		@Key(value = "androidId")
		final String androidId;
		@Key(value = "installId")
		final String installId;
		@Key(value = "tm")
		String tm;
		@Key(value = "api")
		final int api;

		/**
		 * Field initializers run before the constructor body, so dateFormat exists by the time tm
		 * is formatted. The pattern uses 24-hour HH with milliseconds.
		 */
		private SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");

		/**
		 * All values are read once at construction, so tm is the time this LogParams was built,
		 * not the time it is sent.
		 */
		DeviceInfo() {
			super();

			imei = DeviceIds.getImei();
			imsi = DeviceIds.getImsi();
			mac = DeviceIds.getMac();
			model = android.os.Build.MODEL;
			brand = android.os.Build.BRAND;
			device = android.os.Build.MANUFACTURER;

			utdid = this.getUtdid();
			sdkVer = CommonUtils.getSdkVersion();

			gameId = RuntimeConfig.getGameId();
			androidId = DeviceIds.getAndroidId();
			installId = DeviceIds.getInstallId();
			tm = dateFormat.format(Calendar.getInstance().getTime());
			api = android.os.Build.VERSION.SDK_INT;
		}

		private String getUtdid() {
			return UTUtdid.instance(AppContext.getContext()).getValue();
		}

	}

	public LogParams(Params params) {
		deviceInfo = new DeviceInfo();
		this.params = params;
		// deviceInfo must be built first because buildContent reads its JSON.
		String data = this.buildContent(deviceInfo, this.params);
		this.content = new String(
				BinaryEncoder.encode(ByteTransform.transform(data.getBytes())));
	}
	
	public LogParams(String content) {
		this.content = content;
	}

	/**
	 * Starts from the device JSON and copies in each key of statParams; a key present in both ends
	 * up with the caller's value. A null statParams yields the device fields alone.
	 */
	private String buildContent(DeviceInfo deviceInfo, Params statParams) {

		JSONObject jsonObject = deviceInfo.toJsonObject();
		if (statParams != null) {
			JSONObject statJsonObject = statParams.toJsonObject();
			Iterator<String> keys = statJsonObject.keys();
			StringBuffer stringBuffer= new StringBuffer();
			while (keys.hasNext()) {
				String key = keys.next();
				try {
					Object value = statJsonObject.get(key);
					jsonObject.put(key, value);
					// Builds a readable form such as "a=1'b=2" for logcat, with a single quote as
					// the separator.
					stringBuffer.append(key + "=");
					if (value != null){
						stringBuffer.append(value.toString());
					}
					stringBuffer.append("'");
				} catch (JSONException e) {
					// A key whose value cannot be read or put is skipped, and the loop continues.
					ShellLogger.debugError(TAG, "appendContent", "JSON转换异常",
							e);
				}
			}
			// Logcat output under tag "shellstat" happens only when RuntimeConfig.isLogEnabled()
			// is true; the trailing separator is removed first.
			if(RuntimeConfig.isLogEnabled()){
				if(stringBuffer.length()>0){
					stringBuffer.deleteCharAt(stringBuffer.length()-1);
				}
				Log.i("shellstat",stringBuffer.toString());
				
			}
		}

		return jsonObject.toString();
	}

	public String getContent() {
		return content;
	}

	public void setLogType(int logType) {
		this.logType = logType;
	}

	public int getLogType(){
		return logType;
	}
}
