package com.elvatix.adunion.data.platform;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 广告位表: 广告类型 ("2" 开屏, "3" 插屏, "4" 原生, "5" 视频) -> 广告位 id -> 平台配置
 */

public class PlatformDataManager {

    private static final String POSITION_TABLE = "adunion_positions.json";
    private static Map<String, Map<String, PlatformData>> platformDataMap = new HashMap<>();

    public static void load(Context context) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open(POSITION_TABLE), "UTF-8")) {
            platformDataMap = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Map<String, PlatformData>>>() {
                    }.getType());
        }
    }

    public static PlatformData getPlatformData(String adType, String positionId) {
        Map<String, PlatformData> positions = platformDataMap.get(adType);
        return positions == null ? null : positions.get(positionId);
    }
}
