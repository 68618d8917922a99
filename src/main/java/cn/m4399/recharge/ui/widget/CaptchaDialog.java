package cn.m4399.recharge.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.recharge.utils.common.FtnnRes;

/**
 * 验证码对话框: 验证码图片(点击或"换一张"刷新)、输入框与提交按钮.
 */
public class CaptchaDialog extends Dialog {
    /**
     * 重置: 清空输入, 可重新输入提交
     */
    public static final int STATE_RESET = 0;
    /**
     * 刷新中: 等待新的验证码图片, 不能提交
     */
    public static final int STATE_REFRESHING = 2;
    /**
     * 验证码图片已加载
     */
    public static final int STATE_LOADED = 4;

    private final ImageView captchaImage;
    private final TextView refresh;
    private final EditText input;
    private final Button submit;

    public CaptchaDialog(Context context) {
        super(context);
        setTitle(FtnnRes.RStringStr("m4399_rec_id_dialog_title"));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(FtnnRes.RStringStr("m4399_rec_id_message"));
        root.addView(message);

        LinearLayout row = new LinearLayout(context);
        captchaImage = new ImageView(context);
        row.addView(captchaImage);
        refresh = new TextView(context);
        refresh.setText(FtnnRes.RStringStr("m4399_rec_id_refresh"));
        row.addView(refresh);
        root.addView(row);

        input = new EditText(context);
        input.setSingleLine();
        root.addView(input);
        submit = new Button(context);
        submit.setText(FtnnRes.RStringStr("m4399_rec_ok"));
        root.addView(submit);
        setContentView(root);
    }

    public void setOnRefreshListener(View.OnClickListener listener) {
        captchaImage.setOnClickListener(listener);
        refresh.setOnClickListener(listener);
    }

    public void setOnSubmitListener(View.OnClickListener listener) {
        submit.setOnClickListener(listener);
    }

    public void showRefreshing() {
        captchaImage.setImageBitmap(null);
        setState(STATE_REFRESHING);
    }

    public String getInputCode() {
        return input.getText().toString().trim();
    }

    public void setCaptchaImage(Bitmap bitmap) {
        captchaImage.setImageBitmap(bitmap);
    }

    public void setState(int state) {
        boolean ready = state != STATE_REFRESHING;
        submit.setEnabled(ready);
        refresh.setEnabled(ready);
        if (state == STATE_RESET) {
            input.setText("");
        }
    }
}
