/*
 * Posts a payment notification built by a PaymentRequest and maps the JSON reply onto
 * ResultCallback2 results. A success with an accepted uid passes request.parseResult to the
 * callback, and each failure branch goes through fail, which also records the code on the request.
 * A "request_unusual" reply can open a captcha dialog; the image fetch and the captcha check share
 * one persistent cookie store, and a passing check resends the original notification through
 * sendRequest. The int mode is read as bit flags: 0x02 suppresses the progress dialog and 0x04
 * turns the captcha case into a plain 3009 failure.
 */
package cn.m4399.recharge.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.m4399.common.ProgressDialog;
import cn.m4399.recharge.control.request.PaymentRequest;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.order.RechargeInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import cn.m4399.recharge.ui.widget.CaptchaDialog;
import cn.m4399.recharge.ui.widget.ToastUtils;
import cn.m4399.recharge.utils.common.FtnnIOUtils;
import cn.m4399.recharge.utils.common.FtnnLog;
import cn.m4399.recharge.utils.common.FtnnRes;
import cn.m4399.recharge.utils.common.StringUtils;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 充值通知
 */
public class PayNotifyRequest<Type> {
    /**
     * Bit flags read by isShowLoading (0x02) and isShowCaptcha (0x04). For example, mode 0x06
     * hides the progress dialog and makes "request_unusual" fail with 3009 instead of prompting.
     */
    private int mode;

    private Context mContext;
    private String loadingMessage;

    private PaymentRequest<Type> request;
    private ResultCallback2<Type> callback;

    private ProgressDialog progressDialog;
    private CaptchaDialog captchaDialog;
    /**
     * Set on both the captcha image client and the captcha check client, so cookies received with
     * the image are sent back with the check.
     */
    private PersistentCookieStore cookieStore;

    public interface ResultCallback2<Type> {
        void onResult(boolean success, int code, String stateMessage, Type extra);
    }

    public PayNotifyRequest(Context context, PaymentRequest<Type> req, ResultCallback2<Type> callback) {
        mContext = context;
        request = req;
        this.callback = callback;

        cookieStore = new PersistentCookieStore(mContext);
    }

    /**
     * Stores the loading text for onStart and posts once. The captcha path may post again later
     * with the same text and params.
     */
    public void startRequest(String msg) {
        loadingMessage = msg;

        sendRequest();
    }

    private void sendRequest() {
        // A new client is created for each call, and this notification post does not use
        // cookieStore.
        AsyncHttpClient client = new AsyncHttpClient();

        FtnnLog.v("requestImpl params: {" + request.getUrl() + "; " + request.getParams() + "}");

        client.post(request.getUrl(), request.getParams(), new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // The dialog appears only when bit 0x02 of mode is clear. onFinish tests the same
                // bit and a non-null dialog before dismissing it.
                if (!isShowLoading(PayNotifyRequest.this.mode)) {
                    progressDialog = ProgressDialog.show(mContext, loadingMessage);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isShowLoading(PayNotifyRequest.this.mode) && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                FtnnLog.v("requestImp, onSuccess: [ statusCode=" + statusCode + ", response=" + response + "]");

                // A successful HTTP reply without a JSON object is reported as code 3002 with an
                // empty message.
                if (response != null) {
                    handleResult(response);
                } else {
                    fail(3002, "");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                FtnnLog.v("requestImp, onFailure: [ statusCode=" + statusCode + ", errorResponse=" + errorResponse + "]");
                // Both failure overloads, with a JSON or a plain-text body, end as 3002 with the
                // no-network string, whatever the HTTP status.
                fail(3002, resolveString("m4399_rec_result_no_network"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                FtnnLog.v("requestImp, onFailure: [ statusCode=" + statusCode + ", responseString=" + responseString + "]");
                fail(3002, resolveString("m4399_rec_result_no_network"));
            }
        });
    }

    private void handleResult(JSONObject response) {
        // optString yields "" when stat is missing, which falls through to the final else and
        // fails with 3009.
        String stat = response.optString("stat");
        if ("success".equals(stat)) {
            // 校验返回的UID是否与本地保存的一致
            if (checkUid(response)) {
                // The parsed payload is produced only here; every fail path passes null as extra.
                callback.onResult(true, 0, null, request.parseResult(response));
            } else {
                callback.onResult(false, 1, resolveString("m4399_rec_no_identity"), null);
            }
        } else {
            String msg = response.optString("msg");
            FtnnLog.d("onRequestSuccess, but get abnormal result: " + msg);
            if ("error".equals(stat)) {
                fail(3009, msg);
            } else if ("request_unusual".equals(stat)) {
                // With bit 0x04 set, the unusual reply fails like an error. Otherwise the dialog
                // opens, and no callback fires until the captcha passes and the resent request
                // answers.
                if (isShowCaptcha(this.mode)) {
                    fail(3009, msg);
                } else {
                    // 显示验证码重试
                    showCaptchaDialog();
                }
            } else if ("mark_repeat".equals(stat)) {
                // Only "mark_repeat" maps to 5006; every other non-success status yields 3009.
                fail(5006, msg);
            } else if ("error_exceed_limits_sms".equals(stat)) {
                fail(3009, msg);
            } else {
                fail(3009, msg);
            }
        }
    }

    /**
     * Records the failure on the request before notifying, so the request state matches what the
     * callback reports.
     */
    private void fail(int code, String message) {
        request.setResult(false, code);
        callback.onResult(false, code, message, null);
    }

    /**
     * Accepts the reply uid when none is stored locally, saving it, or when it equals the stored
     * one. A missing or empty uid fails with 5001 and a different uid fails with 5002; both are
     * reported through fail before false is returned.
     */
    private boolean checkUid(JSONObject response) {
        String myUid = RechargeInfo.getInstance().getUid(); // 本地保存的UID
        String responseUid = "";
        boolean ok = false;
        if (!response.isNull("uid") && !StringUtils.isEmpty(response.optString("uid"))) {
            responseUid = response.optString("uid");
            FtnnLog.v(myUid + ": " + responseUid);
            // No uid is stored yet, so the server's uid is adopted instead of compared.
            if (StringUtils.isEmpty(myUid)) {// 第一次获取
                saveUid(responseUid);
            } else if (!myUid.equals(responseUid)) {
                fail(5002, PayResult.messageFor(5002));
                return ok;
            }
            ok = true;
        } else {
            fail(5001, PayResult.messageFor(5001));
        }
        return ok;
    }

    private void saveUid(String uid) {
        RechargeInfo.getInstance().setUid(uid);

        boolean ok = false;
        // Prefers an external file that already exists and is writable; otherwise it writes to the
        // app cache file. A failed write is only logged, and the in-memory uid is already set.
        File f = FtnnIOUtils.getExternalFile(".ftnncuid");
        if (f != null && f.exists() && f.canWrite()) {
            ok = FtnnIOUtils.writeFile(f, uid);
        } else {
            f = FtnnIOUtils.getCacheFile(mContext, ".ftnncuid");
            if (null != f) {
                ok = FtnnIOUtils.writeFile(f, uid);
            }
        }

        FtnnLog.v("Write uid success?:  " + ok);
    }

    private void showCaptchaDialog() {
        // The dialog is created once and reused, and its listeners are reattached on each show.
        if (null == captchaDialog) {
            captchaDialog = new CaptchaDialog(mContext);
        }

        captchaDialog.setOnRefreshListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refresh switches the dialog to its refreshing state and fetches a new image. The
                // cookie store keeps the same session for the later check.
                captchaDialog.showRefreshing();

                loadCaptcha();
            }
        });
        captchaDialog.setOnSubmitListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkCaptcha(captchaDialog.getInputCode());
            }
        });
        captchaDialog.show();

        loadCaptcha();
    }

    private void loadCaptcha() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(cookieStore);

        // BinaryHttpResponseHandler accepts only PNG or JPEG bodies; other content types go to
        // onFailure, which only shows a toast.
        String[] allowedTypes = new String[]{"image/png", "image/jpeg"};

        client.post("http://m.payment.example/pay/sdk_pay_notify.php?ac=captcha", new BinaryHttpResponseHandler(allowedTypes) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                Bitmap mBmp = null;
                // decodeByteArray returns null for bytes it cannot decode, so the dialog can
                // receive a null image and still switch to STATE_LOADED.
                if (binaryData != null) {
                    mBmp = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
                }

                if (captchaDialog != null) {
                    captchaDialog.setCaptchaImage(mBmp);
                    captchaDialog.setState(CaptchaDialog.STATE_LOADED);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                toast(resolveString("m4399_rec_id_refresh_no_network"));
            }
        });
    }

    private void checkCaptcha(String captcha) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // Sends the locally stored uid, an empty token and the code the user typed.
        params.put("uid", RechargeInfo.getInstance().getUid());
        params.put("token", "");
        params.put("captcha", captcha);

        FtnnLog.v("checkIdCode params: " + params);

        client.setCookieStore(cookieStore);

        client.post("http://m.payment.example/pay/sdk_pay_notify.php?ac=checkcap", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                FtnnLog.v("checkIdCode, onSuccess: [ statusCode=" + statusCode + ", response=" + response + "]");

                if (response != null) {
                    String stat = response.optString("stat");
                    // Any stat other than "success", including a missing one, resets the dialog
                    // for another try.
                    if (stat.equals("success")) {
                        onCaptchaPassed();
                    } else {
                        onCaptchaWrong();
                    }
                } else {
                    // Empty replies and network failures only show a toast; the dialog stays open
                    // and no callback fires.
                    toast(resolveString("m4399_rec_id_fail_no_network"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                toast(resolveString("m4399_rec_id_fail_no_network"));
                FtnnLog.v("checkIdCode, onFailure: [ statusCode=" + statusCode + ", errorResponse=" + errorResponse + "]");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                toast(resolveString("m4399_rec_id_fail_no_network"));
                FtnnLog.v("checkIdCode, onFailure: [ statusCode=" + statusCode + ", responseString=" + responseString + "]");
            }
        });
    }

    private void onCaptchaPassed() {
        // Closing the dialog and reposting reruns the whole notification. Its reply goes through
        // handleResult again and can ask for another captcha.
        captchaDialog.dismiss();

        sendRequest();
    }

    private void onCaptchaWrong() {
        captchaDialog.setState(CaptchaDialog.STATE_RESET);
    }

    private void toast(String msg) {
        ToastUtils.show(mContext, msg, 2000);
    }

    private String resolveString(String nameId) {
        return FtnnRes.RStringStr(nameId);
    }

    private boolean isShowLoading(int mode) {
        // Masks a single bit, so other bits do not matter; for example, mode 0x03 counts as 0x02
        // set.
        return (mode & 0x02) == 0x02;
    }

    private boolean isShowCaptcha(int mode) {
        return (mode & 0x04) == 0x04;
    }
}
