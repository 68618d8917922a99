/*
 * Sink for messages sent to a named Unity game object, plus an init-success signal.
 */
package com.calretro.listener;

/**
 * 功能描述 ： 向unity3d发送回调
 */
public interface SendMessageToUnityListener {
    void sendMessageToUnity(String gameObj,String callBack,String msg);
    void unityInitSuccess();
}
