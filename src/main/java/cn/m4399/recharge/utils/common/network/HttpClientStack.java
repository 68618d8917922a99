package cn.m4399.recharge.utils.common.network;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 基于 Apache HttpClient 的 HttpStack, 有参数时以 POST 提交
 */
public class HttpClientStack extends HttpStack {

    @Override
    public HttpResponse performRequest(String url, Map<String, String> headers, Map<String, String> parameters) throws IOException {
        mParams = parameters;
        HttpUriRequest request;
        byte[] body = getBody();
        if (body != null) {
            HttpPost post = new HttpPost(url);
            post.addHeader(HEADER_CONTENT_TYPE, getBodyContentType());
            post.setEntity(new ByteArrayEntity(body));
            request = post;
        } else {
            request = new HttpGet(url);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.setHeader(header.getKey(), header.getValue());
        }

        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, INQ_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParams, INQ_TIME_OUT);
        return client.execute(request);
    }
}
