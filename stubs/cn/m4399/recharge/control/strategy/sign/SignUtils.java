// Stands in for the 4399 recharge SDK's native signing library: signs the fields with MD5.
package cn.m4399.recharge.control.strategy.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * @param fields mark, union, signField, money, extension
     * @return sdk_sign of the fields
     */
    public static String nativeEncode(String[] fields) {
        return md5(join(fields) + SIGN_KEY);
    }

    /**
     * @param fields extension, orderId
     * @return the mark of the order
     */
    public static String nativeGetMark(String[] fields) {
        return md5(join(fields));
    }

    private static String join(String[] fields) {
        StringBuilder builder = new StringBuilder();
        for (String field : fields) {
            builder.append(field == null ? "" : field);
        }
        return builder.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
