/*
 * Static helpers for a shell log folder at "<app data dir>/ucgamesdk/logs/log_shell", where the
 * app data dir is the parent of the files directory. appendStatLine appends one line to
 * stat_<status>.log there, and listLogFiles returns the folder's contents. Every path is built
 * from AppContext.getContext(), so that context must be set before any call.
 */
package cn.uc.gamesdk.log;

import cn.uc.gamesdk.AppContext;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 统计日志记录器
 * 
 */
public class ShellLogger {
	private static final String TAG = "ShellLogger";
	private static final boolean debugEnabled = false;

	/**
	 * A null message becomes an empty field; newlines become <br> and carriage returns are
	 * removed.
	 */
	private static final String formatLog(String className, String methodName,
			String message) {
		return LogUtils.joinFields(className, methodName,
				// 换行转为<br>，去掉回车
				message == null ? "" : message.replace("\n", "<br>").replace(
						"\r", ""));
	}

	private static final String getLogDirectory() {
		StringBuffer dir = new StringBuffer();
		dir.append(AppContext.getContext().getFilesDir().getParent()).append(
				File.separator).append("ucgamesdk").append(File.separator)
				.append("logs").append(File.separator).append("log_shell");

		return dir.toString();
	}
	
	/**
	 * Returns null when the folder does not exist yet.
	 */
	public static File[] listLogFiles() {
		File logDir = new File(getLogDirectory());
		if (logDir.exists()) {
			return logDir.listFiles();
		}
		return null;
	}
	
	public static void info(String className, String methodName, String message) {
	}

	public static void logError(String className, String methodName,
			String message, Exception e) {
	}

	public static void debugError(String className, String methodName,
			String message, Exception e) {
	}

	public static void debug(String className, String methodName, String message) {
	}

	/**
	 * Opens in "rw" mode and seeks to the end, so each call appends one CRLF-terminated line and
	 * creates the file on first use.
	 */
	public static void appendStatLine(int status, String message) {
		String path = getStatLogPath(status);
		if (path == null) {
			return;
		}

		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(path, "rw");
			raf.seek(raf.length());
			raf.write((message + "\r\n").getBytes());
		} catch (Exception e) {
			ShellLogger.logError(TAG, "writeLogToFile", "", e);
		} finally {
			try {
				if (raf != null) {
					raf.close();
				}
			} catch (Exception e) {
				ShellLogger.logError(TAG, "writeLogToFile", "", e);
			}
		}
	}

	/**
	 * Creates the folder as a side effect. Example: status 3 gives "<app data
	 * dir>/ucgamesdk/logs/log_shell/stat_3.log".
	 */
	public static String getStatLogPath(int status) {
		String dirPath = getLogDirectory();
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String format = "%s_%s.%s";
		String fileName = String.format(format, "stat",
				status, "log");
		String filePath = dirPath + File.separator + fileName;

		return filePath;
	}
}
