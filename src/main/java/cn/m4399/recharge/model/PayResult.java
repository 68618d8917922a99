package cn.m4399.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import cn.m4399.recharge.utils.common.FtnnRes;

public class PayResult implements Parcelable {
    private int id;
    private int code;
    private String msg;
    private String extra;
    /**
     * Tips.
     */
    private String tips;

    public static final PayResult userCanceled = new PayResult(68,
            6001, FtnnRes.RStringStr("m4399_rec_result_user_canclled"), null, null);

    public static final PayResult markRepeatCode5006 = new PayResult(68,
            5006, FtnnRes.RStringStr("m4399_rec_result_console_mark_repeat"), null,
            FtnnRes.RStringStr("m4399_rec_result_mark_repeat_warmtips"));

    public static final PayResult markRepeatCode5007 = new PayResult(68,
            5007, FtnnRes.RStringStr("m4399_rec_result_console_mark_repeat"), null,
            FtnnRes.RStringStr("m4399_rec_result_mark_repeat_warmtips"));

    public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel source) {
            return readResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return newResultArray(size);
        }

        public PayResult readResult(Parcel source) {
            return new PayResult(source);
        }

        public PayResult[] newResultArray(int size) {
            return new PayResult[size];
        }
    };

    public static final SparseArray<String> messages = new SparseArray<String>();

    static {
        messages.put(3002, "m4399_rec_result_no_network");
        messages.put(3003, "m4399_rec_result_faile_fetch_online_date");
        messages.put(9000, "m4399_rec_result_success");
        messages.put(9001, "m4399_rec_result_on_process");
        messages.put(9002, "m4399_rec_result_order_submitted_tips");
        messages.put(3009, "m4399_rec_result_order_error");
        messages.put(4000, "m4399_rec_result_system_abnormal");
        messages.put(4001, "m4399_rec_result_error_data");
        messages.put(4002, "m4399_rec_result_mark_repeat");
        messages.put(5001, "m4399_rec_no_identity");
        messages.put(5002, "m4399_rec_abnormal_identity");
        messages.put(5003, "m4399_rec_result_console_pay_success");
        messages.put(5004, "m4399_rec_result_console_pay_failed");
        messages.put(5005, "m4399_rec_result_console_sing_invalid");
        messages.put(5006, "m4399_rec_result_console_mark_repeat");
        messages.put(6001, "m4399_rec_result_user_canclled");
        messages.put(6002, "m4399_rec_result_failed_pay");
        messages.put(7001, "m4399_rec_result_failed_pay_online");
        messages.put(7002, "m4399_rec_result_failed_exchange_youbi");
        messages.put(7003, "m4399_rec_result_miss_result");
        messages.put(7004, "m4399_rec_result_send_sms_failed");
        messages.put(7020, "m4399_rec_result_failed_unknown");
    }

    public PayResult() {
        this.id = 68;
        this.code = -1;
        this.msg = "";
        this.extra = "";
        this.tips = "";
    }

    public PayResult(int id, int code, String msg, String extra, String tips) {
        this.id = id;
        this.code = code;
        this.msg = msg;
        this.extra = extra;
        this.tips = tips;
    }

    public PayResult(Parcel parcel) {
        this.id = parcel.readInt();
        this.code = parcel.readInt();
        this.msg = parcel.readString();
        this.extra = parcel.readString();
        this.tips = parcel.readString();
    }

    public static String messageFor(int theCode) {
        String message;
        try {
            message = FtnnRes.RStringStr(messages.get(theCode));
        } catch (Exception e) {
            message = FtnnRes.RStringStr("m4399_rec_result_failed_unknown");
        }
        return message;
    }

    public boolean isSuccess() {
        return code == 9001 || code == 9002 || code == 9000
                || code == 5003;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public String getExtra() {
        return extra;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String val) {
        this.tips = val;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Result: [").append(code).append(", ").append(msg)
                .append(", ").append(id).append(", ").append(extra).append(", ")
                .append(tips).append(", ").append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(id);
        p.writeInt(code);
        p.writeString(msg);
        p.writeString(extra);
        p.writeString(tips);
    }
}
