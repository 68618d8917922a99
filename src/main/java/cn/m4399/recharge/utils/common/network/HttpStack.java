/*
 * Abstract HTTP transport whose factory picks HurlStack from API level 9 up and HttpClientStack
 * below that. Subclasses supply the three-argument performRequest that returns the raw
 * HttpResponse. The one- and two-argument overloads route through it with an empty header map,
 * parse a 200 body into a JSONObject, and return null for other statuses or on I/O, parse or JSON
 * errors. Form parameters held in mParams are turned into UTF-8 url-encoded body bytes by getBody,
 * and getBodyContentType gives the matching content type.
 */
package cn.m4399.recharge.utils.common.network;

import android.os.Build;

import cn.m4399.recharge.utils.common.FtnnLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpStack {
    private static final String TAG = "HttpStack";
    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";
    protected static final int INQ_TIME_OUT = 8000;
    static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Http请求参数
     */
    Map<String, String> mParams;

    /**
     * 根据系统版本获取相应的HttpStack
     */
    public static HttpStack newHttpStack() {
        HttpStack httpStack;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
            httpStack = new HurlStack();
        }else{
            httpStack = new HttpClientStack();
        }
        return httpStack;
    }


    public abstract HttpResponse performRequest(String url, Map<String, String> headers, Map<String, String> parameters) throws IOException;

    /**
     * Get请求
     */
    public JSONObject performRequest(String url) {
        return performRequest(url, null);
    }

    /**
     * Get请求
     */
    public JSONObject performRequest(String url, Map<String, String> parameters) {
        JSONObject jRoot = null;
        try {
            // A fresh empty header map is passed, so implementations get a non-null, mutable map.
            HttpResponse response = performRequest(url, new HashMap<String, String>(), parameters);
            if (response != null) {
                int statusCode;
                switch (statusCode = response.getStatusLine().getStatusCode()) {
                    case HttpStatus.SC_OK:
                        HttpEntity entity = response.getEntity();
                        jRoot = new JSONObject(EntityUtils.toString(entity));
                        break;
                    // Non-200 responses are logged and give null, the same result as a failure.
                    default:
                        FtnnLog.i(TAG, "Http request error with statusCode: " + statusCode);
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ParseException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return jRoot;
    }

    String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }
    
    protected byte[] getBody(){
        Map<String,String> params = getParams();
        if (params != null && params.size() > 0) {
            // Params are encoded only when present; otherwise null tells the caller there is no
            // body.
            return encodeParameters(params, getParamsEncoding());
        }
        return null; 
    }
    
    private Map<String,String> getParams() {
        return mParams;
    }
    
    private byte[] encodeParameters(Map<String,String> params, String paramsEncoding){
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                // Each pair ends with '&', so {a=1, b="x y"} gives "a=1&b=x+y&", with the trailing
                // separator kept and the pair order set by the map.
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // An unsupported charset is rethrown unchecked, since the charset is fixed to UTF-8.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
    
    private String getParamsEncoding(){
        return DEFAULT_PARAMS_ENCODING;
    }
}
