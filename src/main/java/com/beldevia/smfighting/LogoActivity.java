/*
 * Launcher activity built on the Unity native player activity. It hands AgentBase a listener that
 * forwards agent results into Unity through UnityPlayer.UnitySendMessage.
 */
package com.beldevia.smfighting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.calretro.agent.AgentBase;
import com.calretro.listener.SendMessageToUnityListener;
import com.unity3d.player.UnityPlayer;

public class LogoActivity extends com.prime31.UnityPlayerNativeActivity {

    static final String TAG = "MainActivity";
    /**
     * Each message names a GameObject, the method to call on it and a string payload, and is
     * passed straight to UnitySendMessage.
     */
    private SendMessageToUnityListener unitySendMessageListener = new SendMessageToUnityListener() {

        @Override
        public void sendMessageToUnity(String gameObj, String callBack, String result) {
            UnityPlayer.UnitySendMessage(gameObj, callBack, result);
        }

        @Override
        public void unityInitSuccess() {
        }

    };


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AgentBase.getInstance().initBase(this, unitySendMessageListener);
    }

    /**
     * Repeats initBase with this activity before launching the player activity class, so the agent
     * is bound to this activity again.
     */
    public void startGame() {
        AgentBase.getInstance().initBase(this, unitySendMessageListener);
        Intent intent = new Intent(this, com.prime31.UnityPlayerNativeActivity.class);
        startActivity(intent);
    }



}
