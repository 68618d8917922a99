package cn.uc.gamesdk.network.params;

import cn.uc.gamesdk.log.ShellLogger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 请求参数：以@Key标记的字段组成JSON
 * 
 */
public abstract class Params {
    private static final String TAG = "Params";

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Key {
        String value();
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        for (Field field : getClass().getDeclaredFields()) {
            Key key = field.getAnnotation(Key.class);
            if (key == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                jsonObject.put(key.value(), field.get(this));
            } catch (Exception e) {
                ShellLogger.debugError(TAG, "toJsonObject", key.value(), e);
            }
        }
        return jsonObject;
    }
}
