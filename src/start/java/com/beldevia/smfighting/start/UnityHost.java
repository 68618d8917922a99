// Stand-in for the Unity engine that loads this Android layer: boots the app in Robolectric as Android
// would, then reads bridge calls from standard input ("com.beldevia.natives.Pay doPay 1", one a line),
// calls them as Unity's AndroidJavaClass.CallStatic does and prints what comes back. While a dialog shows,
// its text and buttons are printed, and a line that is a button's text taps it.
package com.beldevia.smfighting.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.m4399.recharge.server.PaymentServer;
import servers.GiftCodeServer;
import servers.IpLocationServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private static final List<String> FRAMEWORK_TAGS =
            Arrays.asList("LifecycleMonitor", "OverlayConfig", "WindowOnBackDispatcher");
    private Activity activity;
    private int logsShown;

    public static void main(String[] args) throws Exception {
        GiftCodeServer.start("stubs/giftcodes.txt");
        IpLocationServer.start("stubs/iprange.txt");
        PaymentServer.start();
        System.exit(new JUnitCore().run(UnityHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity = start(shadowOf(activity).getNextStartedActivity());
        settle();
        printLogs();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                if (!tap(line)) {
                    call(line.split("\\s+"));
                }
            } catch (Throwable e) {
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
            settle();
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + next.getComponent().getClassName());
            }
            printLogs();
            printDialog();
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper a while, so that answers from background threads arrive. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private void call(String[] words) throws Exception {
        Class<?> cls = Class.forName(words[0]);
        for (Method method : cls.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[1]) || countWords(types) != words.length - 2) {
                continue;
            }
            Object[] values = new Object[types.length];
            int word = 2;
            for (int i = 0; i < types.length; i++) {
                values[i] = types[i].isAssignableFrom(Activity.class) ? activity : convert(types[i], words[word++]);
            }
            Object target = Modifier.isStatic(method.getModifiers()) ? null
                    : cls.isInstance(activity) ? activity : cls.getMethod("getInstance").invoke(null);
            Object result = method.invoke(target, values);
            if (method.getReturnType() != void.class) {
                System.out.println("-> " + result);
            }
            return;
        }
        throw new NoSuchMethodException(words[0] + "." + words[1] + " with " + (words.length - 2) + " words");
    }

    private static int countWords(Class<?>[] types) {
        int count = 0;
        for (Class<?> type : types) {
            count += type.isAssignableFrom(Activity.class) ? 0 : 1;
        }
        return count;
    }

    private static Object convert(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == double.class) {
            return Double.parseDouble(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == Map.class) {
            return new Gson().fromJson(word, Map.class);
        }
        return word;
    }

    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            if (!FRAMEWORK_TAGS.contains(logs.get(logsShown).tag)) {
                System.out.println("log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
            }
        }
    }

    private static List<View> views(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<View> dialogViews() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return new ArrayList<>();
        }
        return views(dialog.getWindow().getDecorView(), new ArrayList<View>());
    }

    private static boolean tap(String text) {
        for (View view : dialogViews()) {
            if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
                view.performClick();
                return true;
            }
        }
        return false;
    }

    private static void printDialog() {
        StringBuilder shown = new StringBuilder();
        for (View view : dialogViews()) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                CharSequence text = ((TextView) view).getText();
                shown.append(view instanceof Button ? " [" + text + "]" : " " + text);
            }
        }
        if (shown.length() > 0) {
            System.out.println("dialog:" + shown);
        }
    }
}
