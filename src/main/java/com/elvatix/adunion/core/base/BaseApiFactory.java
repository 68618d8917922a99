package com.elvatix.adunion.core.base;

import com.elvatix.adunion.data.platform.PlatformData;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 各类广告 api 工厂的基类: 按广告位创建平台的 api, 每个广告位只创建一次
 */

public abstract class BaseApiFactory<T> {

    private Map<String, T> apiMap = new HashMap<>();

    public abstract T createApi(String id);

    protected abstract PlatformData getPlatformData(String id);

    protected T createInstance(String id, String className, Class<T> apiClass) throws Exception {
        return apiClass.cast(Class.forName(className).newInstance());
    }

    public T obtainApi(String id) {
        T api = apiMap.get(id);
        if (api == null) {
            api = createApi(id);
            if (api != null) {
                apiMap.put(id, api);
            }
        }
        return api;
    }
}
