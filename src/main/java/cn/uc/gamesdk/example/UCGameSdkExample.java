package cn.uc.gamesdk.example;

import android.app.Activity;
import android.os.Environment;

import cn.uc.gamesdk.CommonUtils;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.BaseReceiver;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.log.LogRecorder;
import cn.uc.gamesdk.log.ShellLogger;
import cn.uc.gamesdk.log.type.LogLevel;
import cn.uc.gamesdk.param.SDKParams;

import java.io.File;

/**
 * 示例：初始化SDK，写各类日志，打印初始化结果和写下的日志文件
 * 
 */
public class UCGameSdkExample {
    private static final String TAG = "UCGameSdkExample";

    public static void run(Activity activity) {
        EventPublisher.instance().register(new BaseReceiver() {
            @Subscribe(event = {1})
            void onInitSucc(String data) {
                System.out.println("UC init succ: " + data);
                printFiles("data/ucgamesdk/logs/log_shell", ShellLogger.listLogFiles());
            }

            @Subscribe(event = {2})
            void onInitFailed(String data) {
                System.out.println("UC init failed: " + data);
            }
        });
        SDKParams params = new SDKParams();
        params.put("gameId", 123456);
        UCGameSdk.defaultSdk().initSdk(activity, params);

        LogRecorder log = LogRecorder.createInstance(activity, CommonUtils.getSdkVersion(), "example");
        log.d(TAG, "run", "debug line");
        log.i(TAG, "run", "info line");
        log.w(TAG, "run", "warn line", new Exception("example"));
        log.e(TAG, "run", "error line", null, 1);
        log.writeLog("stat line", LogLevel.STAT, "example");
        log.logStatus(1);

        String sdcard = Environment.getExternalStorageDirectory().getPath();
        for (String dir : new String[] {"debuglog", "warnlog", "analog"}) {
            printFiles("sdcard/ucgamesdk/0/logs/" + dir, new File(sdcard + "/ucgamesdk/0/logs/" + dir).listFiles());
        }
        for (String dir : new String[] {"errlog", "statlog"}) {
            printFiles("files/" + dir, new File(activity.getFilesDir(), dir).listFiles());
        }
    }

    private static void printFiles(String dir, File[] files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            System.out.println("log file: " + dir + "/" + file.getName() + " (" + file.length() + " bytes)");
        }
    }
}
