/*
 * Looks up the province and city for an IP address on a new background thread by posting "ip=<ip>"
 * to a fixed HTTP endpoint. Up to three attempts are made, one second apart, each with a timeout
 * argument of 8000 passed to JHttpUtils.http_Post. The reply is JSON whose "message" field is
 * itself a JSON string holding province, city and ip. When there is no reply, a nonzero "ret" or
 * any parse error, the result is city "Other", province id "-1" and the requested ip. The listener
 * is invoked on the worker thread, not on the caller's thread.
 */
package com.calretro.location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calretro.http.JHttpUtils;
import com.calretro.log.LogUtils;

import java.util.Map;

/**
 * 功能描述 ： IP转换
 */
public class GetIPLoction {
    private static String url = "http://www.ip-service.example:10026/GetIPLoction";
    public static void getResult(final String ip, final IpResultListener ipResultListener) {
        new Thread() {
            @Override
            public void run() {
                LocationIPResult result = new LocationIPResult();
                String resultString = null;
                // Post-decrement with "> 0" runs the loop for trys = 3, 2 and 1, so there are
                // exactly three attempts.
                int trys = 3;
                while (trys-- > 0) {
                    String content = "ip="+ip;
                    resultString = JHttpUtils.http_Post(url, content.getBytes(), 8000);
                    // Only a null reply counts as a failure. Any non-null string, even an error
                    // body, ends the retries.
                    if (resultString != null) {
                        break;
                    } else {
                        try {
                            // The sleep also follows the third failure, so a total failure takes
                            // about three seconds plus the request timeouts.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("platform retry");
                    }
                }

                if (resultString != null) {
                    Gson gson = new Gson();
                    try {
                        Map<String, Object> map = gson.fromJson(resultString, new TypeToken<Map<String, Object>>() {}.getType());
                        // Gson parses untyped JSON numbers into a Number, hence the cast. A
                        // missing "ret" throws, the catch below absorbs it, and the fallback
                        // result is used.
                        int type = ((Number) map.get("ret")).intValue();
                        if (type == 0) {
                            String message = (String) map.get("message");
                            Map<String, Object> msgmap = gson.fromJson(message, new TypeToken<Map<String, Object>>() {}.getType());
                            String province = (String) msgmap.get("province");
                            String city = (String) msgmap.get("city");
                            // This local shadows the parameter: on success the result carries the
                            // address reported by the server, while the fallback below uses the
                            // requested one.
                            String ip = (String) msgmap.get("ip");
                            result.setProvince_id(province);
                            result.setCity_name(city);
                            result.setIp(ip);
                            ipResultListener.onResult(result);
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                // Reached when there is no reply, when "ret" is nonzero, or when any parse or cast
                // step throws.
                result.setCity_name("Other");
                result.setProvince_id("-1");
                result.setIp(ip);
                ipResultListener.onResult(result);
            }
        }.start();
    }
}
