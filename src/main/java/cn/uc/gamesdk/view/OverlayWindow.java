package cn.uc.gamesdk.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

/**
 * 浮在窗口上的视图
 * 
 */
public class OverlayWindow {
    private final WindowManager windowManager;
    private final View view;

    public OverlayWindow(Context context, View view) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.view = view;
    }

    public void show() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(view, params);
    }

    // 在UI线程移除视图
    public void close() {
        new Handler(Looper.getMainLooper()).post(new RemoveViewTask(this, windowManager));
    }

    static View getView(OverlayWindow owner) {
        return owner.view;
    }
}
