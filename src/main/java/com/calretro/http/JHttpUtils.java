/*
 * Wraps HttpURLConnection for blocking POST and GET calls. Each overload narrows down to
 * http_PostIS or http_GetIS, which return the response stream only on HTTP 200 and null otherwise.
 * streamToString or streamToByteArray then drain and close that stream, and turn a null stream
 * into a null result. Map parameters are form-encoded by mapToString first. The shorter overloads
 * default the connect timeout to 5 seconds.
 */
package com.calretro.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class JHttpUtils {
    private static final String TAG = "JHttpUtils";

    /**
     * 用HttpUrlConnection模拟post请求
     *
     * @param postData Map对象型 ,参数不需要进行URLEncoder.encode编码.
     * @return 返回请求到的字符串,连接失败返回null
     */
    public static String http_Post(String posturl, Map<String, String> postData) {
        String getString = mapToString(postData);
        return http_Post(posturl, getString);
    }

    public static String http_Post(String posturl, String getString) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return http_Post(posturl, getString.getBytes());
    }

    public static String http_Post(String posturl, byte[] data) {
        return http_Post(posturl, data, 5);
    }

    public static byte[] http_Post1(String posturl, byte[] data, int outTime) {
        // Sends the same request as http_Post, but returns the body as raw bytes instead of lines
        // of text.
        return streamToByteArray(http_PostIS(posturl, data, outTime));
    }

    public static String http_Post(String posturl, byte[] data, int outTime) {
        return streamToString(http_PostIS(posturl, data, outTime));
    }

    public static InputStream http_PostIS(String posturl,
                                          Map<String, String> postData) {
        String getString = mapToString(postData);
        return http_PostIS(posturl, getString);
    }

    public static InputStream http_PostIS(String posturl, String getString) {
        return http_PostIS(posturl, getString.getBytes());
    }

    public static InputStream http_PostIS(String posturl, byte[] data) {
        return http_PostIS(posturl, data, 5);
    }

    public static InputStream http_PostIS(String posturl, byte[] data,
                                          int outTime) {
        InputStream inputStream = null;
        try {
            URL url = new URL(posturl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setRequestMethod("POST");
            // outTime is in seconds and only governs connecting; reading always times out after 5
            // seconds.
            urlConnection.setConnectTimeout(outTime * 1000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setRequestProperty("Connection",
                    "Keep-Alive"); // 维持长连接
            urlConnection.connect();

            DataOutputStream out = new DataOutputStream(
                    urlConnection.getOutputStream());
            out.write(data, 0, data.length);
            out.flush();
            out.close();
            // getResponseCode completes the request. Only 200 counts as success, so other 2xx
            // codes such as 204 also give a null stream.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
            } else {
                Log.v(TAG, "J/post code!=200");
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            // Any exception, including a malformed URL or a timeout, is logged and yields null.
            Log.v(TAG, "J/post error:connect failed" + e.getMessage());
        }
        return inputStream;
    }

    /**
     * 模拟get请求 1.getString为参数，不需要进行URLEncoder.encode，且无需添加问号。
     */
    public static String http_Get(String posturl, Map<String, String> postData) {
        String getString = mapToString(postData);
        posturl += "?" + getString;
        return http_Get(posturl);
    }

    public static String http_Get(String posturl) {
        return http_Get(posturl, 5);
    }

    public static String http_Get(String posturl, int outTime) {
        return streamToString(http_GetIS(posturl, outTime));
    }

    public static InputStream http_GetIS(String posturl,
                                         Map<String, String> postData) {
        String getString = mapToString(postData);
        posturl += "?" + getString;
        return http_GetIS(posturl);
    }

    public static InputStream http_GetIS(String posturl) {
        return http_GetIS(posturl, 5);
    }

    public static InputStream http_GetIS(String posturl, int outTime) {
        InputStream inputStream = null;
        try {
            URL url = new URL(posturl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(outTime * 1000);
            urlConnection.setReadTimeout(5000);
            urlConnection.connect();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
            } else {
                Log.v(TAG, "J/get code!=200");
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            Log.v(TAG, "J/get error:connect failed" + e.getMessage());
        }
        return inputStream;
    }

    /**
     * 将Map对象转换为字符串:不需要添加问号
     */
    public static String mapToString(Map<String, String> postData) {
        StringBuilder result = new StringBuilder();
        // isFirst becomes true after the first pair is written, and from then on an '&' goes
        // before each following pair.
        boolean isFirst = false;
        for (String name : postData.keySet()) {
            if (isFirst) {
                result.append("&");
            }
            try {
                // Only values are URL-encoded, not names. For example, {q="a b", n="1"} gives
                // q=a+b&n=1, in the map's key order.
                result.append(String.format("%s=%s", name,
                        URLEncoder.encode(postData.get(name), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                Log.v(TAG, "J/map2string error：" + e.getMessage());
            }
            isFirst = true;
        }
        return result.toString();
    }

    /**
     * 将InputStream转换为String 类型
     */
    public static String streamToString(InputStream inputStream) {
        try {
            String getString = "";
            BufferedReader bufferedReader;
            // A null stream from a failed request makes this constructor throw, and the catch
            // turns that into a null return.
            bufferedReader = new BufferedReader(new InputStreamReader(
                    inputStream));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                // Every line gets a trailing newline, so a one-line reply "ok" comes back as
                // "ok\n", and all line endings become \n.
                getString += line + "\n";
            }
            bufferedReader.close();
            return getString;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 将InputStream转换为byte[] 类型
     */
    public static byte[] streamToByteArray(InputStream inputStream) {
        try {
            int len;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            // Reads in 1024-byte chunks until the end of the stream, then closes the stream.
            while ((len = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, len);
            }
            byteArrayOutputStream.close();
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 处理模拟器返回的数据：最后一个字符多为：\0，去掉最后一个字符
     */
    public static byte[] handleByte(byte[] content) {
        byte[] nows = null;
        try {
            if (content != null) {
                int len = content.length;
                // Copies all but the last byte, so a 5-byte array gives 4 bytes. An empty array
                // makes the size -1, which throws and is caught, so null is returned, just as for
                // null input.
                nows = new byte[len - 1];// 去掉最后一个字符
                for (int i = 0; i < len - 1; i++) {
                    nows[i] = content[i];
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "error5:" + e.getMessage());
            e.printStackTrace();
        }
        return nows;
    }

}
