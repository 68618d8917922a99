package cn.m4399.recharge.control.request;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 提交给支付中心的请求: 地址、参数、结果解析, 以及记录请求结果.
 */
public interface PaymentRequest<Type> {
    String getUrl();

    RequestParams getParams();

    Type parseResult(JSONObject response);

    void setResult(boolean success, int code);
}
