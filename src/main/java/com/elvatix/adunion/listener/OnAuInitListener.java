package com.elvatix.adunion.listener;

public interface OnAuInitListener {

    void onSucceed();

    void onFailed(String reason);
}
