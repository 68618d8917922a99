package cn.uc.gamesdk;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * 应用上下文
 * 
 */
public class AppContext {
    private static Context context = null;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
