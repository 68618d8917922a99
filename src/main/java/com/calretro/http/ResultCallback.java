package com.calretro.http;

import okhttp3.Call;

public abstract class ResultCallback<T> {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
