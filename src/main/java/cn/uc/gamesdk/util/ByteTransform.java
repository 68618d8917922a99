package cn.uc.gamesdk.util;

/**
 * 字节混淆：按密钥异或，再做一次即还原
 * 
 */
public class ByteTransform {
    private static final byte[] KEY = "ucgamesdk".getBytes();

    public static byte[] transform(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
        }
        return result;
    }
}
