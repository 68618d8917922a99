// Stand-in for the TalkingData game analytics SDK (TalkingDataGA): a small replacement that records
// each event with its session and account (a log line and a list) instead of sending it to TalkingData.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    public static final List<String> events = new ArrayList<String>();
    private static int session;
    static String account = "";

    public static void init(Context context, String appId, String channel) {
        record("init appId=" + appId + " channel=" + channel);
    }

    public static void onResume(Activity activity) {
        session++;
        record("resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        record("pause " + activity.getClass().getName());
    }

    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tdga", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).commit();
        }
        return id;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("event " + eventId + " " + eventData);
    }

    static synchronized void record(String event) {
        String line = "session=" + session + " account=" + account + " " + event;
        events.add(line);
        Log.i("TalkingDataGA", line);
    }
}
