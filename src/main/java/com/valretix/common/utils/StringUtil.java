/*
 * String helpers: comparing dotted version strings segment by segment, and producing the lowercase
 * hex MD5 digest of a string.
 */
package com.valretix.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    /**
     * Returns a negative, zero or positive value as version1 is lower, equal or higher. Each
     * segment is compared first by length, then lexicographically, so digit-only segments order
     * numerically without parsing. For example, "1.10" vs "1.9" gives diff 2−1 = 1.
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        while (idx < minLength
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {
            ++idx;
        }
        // If every shared segment matched, the version with more segments is higher: "1.2" vs
        // "1.2.0" gives 2−3 = −1.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            hash = MessageDigest.getInstance("MD5").digest(
                    string
                            .getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xFF turns negative bytes into 0–255, and padding single digits makes
            // each byte exactly two hex chars, 32 in all.
            String str = Integer.toHexString(0xFF & hash[i]);
            if (str.length() == 1) {
                hex.append("0" + str);
            } else {
                hex.append(str);
            }
        }
        return hex.toString();
    }
}
