/*
 * Reads the pay catalogue. getJson loads an asset as one string, and jsonToMap parses a JSON array
 * of pay records into a map keyed by each record's id. AgentBase chains the two on its first
 * payment request.
 */
package com.calretro.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.beldevia.natives.MTPayData;
import com.calretro.log.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class AssetReader {

    /**
     * 加载json文件内容信息
     *
     * @param fileName 文件名
     */
    public static String getJson(Context context, String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, which is harmless for JSON because newlines
                // are only whitespace there.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // If the file can't be opened the result is an empty string; a failure part way
            // through keeps the lines read so far.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * 将字符串转化为Map
     */
    public static Map<Integer, MTPayData> jsonToMap(String jsonStr) {
        Map<Integer, MTPayData> map = new HashMap<Integer, MTPayData>();
        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonElement typeJson = parser.parse(jsonStr);
            if (typeJson.isJsonArray()) {
                typeJson = typeJson.getAsJsonArray();
            } else {
                // Anything other than a top-level array leaves typeJson null, so the cast loop
                // throws, the catch logs it, and an empty map is returned. Empty or malformed text
                // ends the same way.
                typeJson = null;
            }
            for (JsonElement typeNode : (JsonArray) typeJson) {
                MTPayData payData = gson.fromJson(typeNode, MTPayData.class);
                // A repeated id overwrites the earlier record, so the last one in the array wins.
                map.put(payData.getId(), payData);
            }
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
        return map;
    }
}
