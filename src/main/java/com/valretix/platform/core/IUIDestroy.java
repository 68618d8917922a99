package com.valretix.platform.core;

public interface IUIDestroy {
    void onDestroy();
}
