package cn.uc.gamesdk.log;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;
import cn.uc.gamesdk.AppContext;
import cn.uc.gamesdk.log.type.LogLevel;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogRecorderTest {
    static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}`";

    /** The one file in dir: its name matches name, its text text. */
    static void assertLog(File dir, String name, String text) throws Exception {
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches(name));
        String content = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(content, content.matches("(?s)" + text));
    }

    @Test
    public void linesGoToTheirFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        LogRecorder log = LogRecorder.createInstance(app, "7.0.0", "sfx");
        log.d("C", "m", "one\r\ntwo");
        log.i("C", "m", "info");
        log.w("C", "m", "warn", new IllegalStateException("bad"));
        log.e("C", "m", "err", null, 9);
        log.writeLog("st", LogLevel.STAT, "sfx");
        log.logStatus(3);

        String sd = Environment.getExternalStorageDirectory() + "/ucgamesdk/0/logs/";
        String hour = "_\\d{10}\\.sfx\\.log", minute = "_\\d{12}\\.sfx\\.log";
        assertLog(new File(sd + "debuglog"), "debug" + hour,
                TIME + "C`m`one<br>two`7.0.0\r\n" + TIME + "C`m`info`7.0.0\r\n");
        assertLog(new File(sd + "warnlog"), "warn" + hour,
                TIME + "C`m`warn<br>java.lang.IllegalStateException: bad<br>\tat .*`7.0.0\r\n");
        assertLog(new File(app.getFilesDir(), "errlog"), "error" + minute, TIME + "C`m`0`9````err`7.0.0\r\n");
        assertLog(new File(app.getFilesDir(), "statlog"), "stat" + minute, TIME + "st\r\n");
        assertLog(new File(sd + "analog"), "anal" + minute, "\\w+=(?=.*\\bstatus=3\\b).*\r\n");

        ShellLogger.appendStatLine(5, "a");
        ShellLogger.appendStatLine(5, "b");
        File[] shell = ShellLogger.listLogFiles();
        assertEquals("stat_5.log", shell[0].getName());
        assertEquals("a\r\nb\r\n", new String(Files.readAllBytes(shell[0].toPath())));
    }
}
