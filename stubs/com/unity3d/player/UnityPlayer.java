// Stand-in for the Unity engine's receiving end of UnityPlayer.UnitySendMessage:
// the engine is not part of this project, so each message is printed and kept for reading.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String> messages = new ArrayList<String>();

    public static void UnitySendMessage(String obj, String method, String msg) {
        String line = obj + "." + method + "(" + msg + ")";
        messages.add(line);
        System.out.println("Unity <- " + line);
    }
}
