package cn.uc.gamesdk.util;

import android.util.Base64;

/**
 * 二进制内容转为可传输的文本(Base64)
 * 
 */
public class BinaryEncoder {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
