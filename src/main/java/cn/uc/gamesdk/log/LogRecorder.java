/*
 * Writes SDK log lines to per-level files on the SD card or in internal storage. A caller gets an
 * instance from createInstance with a Context, a version string and a file suffix; d, i, w, e and
 * the analytics methods each build one message and pass it to writeLog. writeLog picks a directory
 * (resolveLogDir, then buildDirPath, then getStorageRoot), builds a time-stamped file name, and
 * appends one formatted line. Any failure along the way drops the message silently. The extras map
 * is filled once per instance and then reused by every analytics call.
 */
package cn.uc.gamesdk.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import cn.uc.gamesdk.util.DeviceIds;
import cn.uc.gamesdk.log.type.LogLevel;
import cn.uc.gamesdk.log.type.LogStorage;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

/**
 * 游戏日志记录器
 * 
 */
public class LogRecorder {
	private static final String TAG = "LogRecord";
	private static final boolean debugEnabled = false;

	private Context context = null;
	private String version;
	// 分析日志的时候需要
	private Map<String, String> extras = null;
	
	private String fileSuffix;

	/**
	 * Private, so instances come only from createInstance. A null context leaves INTERNAL storage
	 * without a root, and ERROR/STAT messages written outside debug mode are then dropped.
	 */
	private LogRecorder(Context context, String version, String fileSuffix) {
		this.context = context;
		this.version = version;
		this.fileSuffix = fileSuffix;
	}

	/**
	 * 创建日志记录器实例
	 * 
	 */
	public static final LogRecorder createInstance(Context context,
			String version, String fileSuffix) {
		return new LogRecorder(context, version, fileSuffix);
	}

	/**
	 * 写入日志
	 * 
	 */
	public void writeLog(String message, LogLevel logLevel, String suffixName) {
		// Null when no storage root is available or the level is unhandled; nothing is written in
		// that case.
		String path = this.resolveLogDir(logLevel);
		if (path == null) {
			return;
		}
		File dir = new File(path);
		// The result of mkdirs is not checked; if it fails, opening the file below throws and the
		// exception is swallowed.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String fileName = this.buildFileName(logLevel, suffixName);
		RandomAccessFile raf = null;
		try {
			// Mode "rw" creates the file if it is absent. Seeking to its length makes each write
			// append rather than overwrite from the start.
			raf = new RandomAccessFile(path + File.separator + fileName, "rw");
			raf.seek(raf.length());
			raf.write(this.formatLine(message, logLevel).getBytes());
		} catch (Exception e) {
			// 写入失败时忽略
		} finally {
			try {
				if (raf != null) {
					raf.close();
				}
			} catch (Exception e) {
				// 关闭失败时忽略
			}
		}
	}

	/**
	 * 返回要写入的日志目录
	 * 
	 */
	private String resolveLogDir(LogLevel logLevel) {
		// Defaults to the SD card. ERROR and STAT move to internal storage unless
		// LogUtils.isDebug() is true, so in debug mode every level lands on the SD card.
		LogStorage storage = LogStorage.SDCARD;

		// 非调试模式下，error/stat日志写入内置存储
		if ((logLevel == LogLevel.ERROR || logLevel == LogLevel.STAT)
				&& !LogUtils.isDebug()) {
			storage = LogStorage.INTERNAL;
		}
		return buildDirPath(logLevel, storage);
	}

	/**
	 * 构造日志文件的路径
	 * 
	 */
	@SuppressLint("DefaultLocale")
	private String buildDirPath(LogLevel logLevel, LogStorage storage) {
		// Example: an SD root "/sdcard" with WARN gives "/sdcard/ucgamesdk/0/logs/warnlog". An
		// internal root "<files>" with ERROR gives "<files>/errlog".
		String path = getStorageRoot(context, storage);
		String pattern = null;
		if (path != null) {
			switch (logLevel) {
			case INFO:
			case DEBUG:
				pattern = "%s/ucgamesdk/%d/logs/debuglog";
				path = String.format(pattern, path, Integer.valueOf(0));
				break;

			case WARN:
				pattern = "%s/ucgamesdk/%d/logs/warnlog";
				path = String.format(pattern, path, Integer.valueOf(0));
				break;
			case ERROR:
				// 内置存储的目录名字不一样
				if (storage == LogStorage.SDCARD) {
					pattern = "%s/ucgamesdk/%d/logs/errlog";
					path = String.format(pattern, path, Integer.valueOf(0));
				} else {
					pattern = "%s/errlog";
					path = String.format(pattern, path);
				}
				
				break;
			case STAT:
				if (storage == LogStorage.SDCARD) {
					pattern = "%s/ucgamesdk/%d/logs/statlog";
					path = String.format(pattern, path, Integer.valueOf(0));
				} else {
					pattern = "%s/statlog";
					path = String.format(pattern, path);
				}
				
				break;
			case ANAL:
				// Formatting Integer 0 with %s also yields "0", so this path has the same shape as
				// the other levels.
				pattern = "%s/ucgamesdk/%s/logs/analog";
				path = String.format(pattern, path, Integer.valueOf(0));
				break;
			// Any other level yields null, which makes writeLog drop the message.
			default:
				path = null;
				break;
			}
		}

		return path;
	}

	/**
	 * 构造日志文件的名称
	 * 
	 */
	private String buildFileName(LogLevel logLevel, String fileSuffix) {
		String pattern = null;
		// DEBUG, INFO and WARN use an hour-level stamp, so they share one file per hour. ERROR,
		// STAT and ANAL switch to a minute-level stamp just below.
		String date = LogUtils.formatNow("yyyyMMddkk");
		// 对于error/stat/anal类型日志，内容按每分钟一个文件放置
		if (logLevel == LogLevel.ERROR || logLevel == LogLevel.STAT
				|| logLevel == LogLevel.ANAL) {
			date = LogUtils.formatNow("yyyyMMddkkmm");
		}
		String fileName = null;
		switch (logLevel) {
		case INFO:
		case DEBUG:
			// Example: DEBUG with suffix "abc" gives "debug_<date>.abc.log".
			pattern = "%s_%s.%s.%s";
			fileName = String.format(pattern, "debug", date, fileSuffix, "log");
			break;
		case WARN:
			pattern = "%s_%s.%s.%s";
			fileName = String.format(pattern, "warn", date, fileSuffix, "log");
			break;
		case ERROR:
			pattern = "%s_%s.%s.%s";
			fileName = String
					.format(pattern, "error", date, fileSuffix, "log");
			break;
		case STAT:
			pattern = "%s_%s.%s.%s";
			fileName = String.format(pattern, "stat", date, fileSuffix, "log");
			break;
		case ANAL:
			pattern = "%s_%s.%s.%s";
			fileName = String.format(pattern, "anal", date, fileSuffix, "log");
			break;
		default:
			pattern = "%s_%s.%s.%s";
			fileName = String.format(pattern, "unknown", date, fileSuffix,
					"log");
			break;
		}

		return fileName;
	}

	/**
	 * 构造日志的内容
	 * 
	 */
	private String formatLine(String message, LogLevel logLevel) {
		StringBuffer sb = new StringBuffer();
		// ANAL lines get no timestamp prefix, since their map already carries "tm". Other lines
		// start with a timestamp and a backtick, and every line ends with CRLF.
		if (logLevel != LogLevel.ANAL) {
			String date = LogUtils.formatNow("yyyy-MM-dd kk:mm:ss.fff") + "`";
			sb.append(date);
		}
		sb.append(message + "\r\n");
		return sb.toString();
	}

	/**
	 * 根据存储的位置类型，返回路径名字
	 * 
	 */
	private String getStorageRoot(Context context, LogStorage storage) {
		// INTERNAL needs a non-null context; SDCARD needs an external directory that is writable.
		// Otherwise the result is null.
		String root = null;
		switch (storage) {
		case INTERNAL:
			if (context != null) {
				root = context.getFilesDir().getPath();
			}
			break;

		case SDCARD:
			File dir = Environment.getExternalStorageDirectory();
			// 检查SD卡是否可写
			if (dir != null && dir.canWrite()) {
				root = dir.getAbsolutePath();
			}
			break;
		}
		return root;
	}

	/**
	 * Joins class, method, flattened message and version via formatMessage, then writes at DEBUG
	 * level to this instance's suffix file.
	 */
	public void d(String className, String methodName, String message) {
		this.writeLog(this.formatMessage(className, methodName, message),
				LogLevel.DEBUG, this.fileSuffix);
	}

	public void i(String className, String methodName, String message) {
		this.writeLog(this.formatMessage(className, methodName, message),
				LogLevel.INFO, this.fileSuffix);
	}

	public void w(String className, String methodName, String description,
			Exception e) {
		this.writeLog(
				this.formatMessage(className, methodName,
						LogUtils.stackTrace(description, e)), LogLevel.WARN,
				this.fileSuffix);
	}

	/**
	 * Fields stay in fixed positions: class, method, "0", errorId, three empty fields, the
	 * flattened stack and the version. Reordering them changes the layout of every error record.
	 */
	public void e(String className, String methodName, String description,
			Exception e, int errorId) {
		String stack = LogUtils.stackTrace(description, e);
		String message = LogUtils.joinFields(className, methodName, "0",
				String.valueOf(errorId), "", "", "",
				// 换行转为<br>，去掉回车
				stack.replace("\n", "<br>").replace("\r", ""), this.version);
		this.writeLog(message, LogLevel.ERROR, this.fileSuffix);
	}

	public void logStatus(int status) {
		logAnalytics(status, null);
	}

	/**
	 * The value is labelled "ns", so callers must pass nanoseconds. It goes into a fresh map as
	 * "cost".
	 */
	public void logDuration(int status, long duration) {
		Map<String, String> dest = new HashMap<String, String>();
		dest.put("cost", String.valueOf(duration) + "ns");

		logAnalytics(status, dest);
	}

	public void logAnalytics(int status, Map<String, String> dest) {
		// Device and build values are gathered on the first call only. "status" and "tm" are
		// overwritten on each call, so the shared map always holds the latest pair; dest may be
		// null, as it is from logStatus.
		if (this.extras == null) {
			this.extras = new HashMap<String, String>();
			this.extras.put("imei", DeviceIds.getImei());
			this.extras.put("mac", DeviceIds.getMac());
			this.extras.put("imsi", DeviceIds.getImsi());
			this.extras.put("os", "API Level-" + Build.VERSION.SDK);
			this.extras.put("device", Build.MANUFACTURER + " " + Build.MODEL
					+ "-" + Build.VERSION.RELEASE);
			this.extras.put("androidId", DeviceIds.getAndroidId());
			this.extras.put("installId", DeviceIds.getInstallId());
			this.extras.put("ver", this.version);
		}
		this.extras.put("status", String.valueOf(status));
		this.extras.put("tm", LogUtils.formatNow("yyyy-MM-dd kk:mm:ss.fff"));
		
		this.writeLog(LogUtils.joinMaps(this.extras, dest), LogLevel.ANAL, this.fileSuffix);
	}

	/**
	 * message must not be null, because replace is called on it. Newlines become <br> and carriage
	 * returns are removed so that each record stays on one line.
	 */
	private final String formatMessage(String className, String methodName,
			String message) {
		return LogUtils.joinFields(className, methodName,
				// 换行转为<br>，去掉回车
				message.replace("\n", "<br>").replace("\r", ""), this.version);
	}
}
