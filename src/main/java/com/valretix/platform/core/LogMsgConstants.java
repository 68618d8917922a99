package com.valretix.platform.core;

public class LogMsgConstants {

    public static String getParameterEmptyLogger(String name) {
        return "Parameter " + name + " is empty";
    }
}
