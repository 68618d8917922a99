/*
 * Runs an activity class from another installed package inside a real host activity. init builds a
 * context for that package, takes its assets, resources and class loader, picks the manifest
 * activity entry matching the class name and builds a theme from it. onCreate then loads and
 * constructs that class, attaches it to the host and passes creation on. The other lifecycle, key,
 * touch, menu, permission and result callbacks are forwarded to the loaded instance, and do
 * nothing or return false while none exists. The needed order is construction (which attaches the
 * host), then init returning true, then onCreate.
 */
package cn.uc.gamesdk.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.uc.gamesdk.bridge.IProxyActivity;
import cn.uc.gamesdk.bridge.IProxyBridge;
import cn.uc.gamesdk.log.LogUtils;

public class ProxyBridge implements IProxyBridge {
    private static final String tag = "ProxyBridge";
    /**
     * Loader of the package context; onCreate loads className through it.
     */
    private ClassLoader classLoader;
    /**
     * May arrive null in init; resolveActivityInfo then replaces it with the first activity in the
     * package's manifest.
     */
    private String className;
    private Context ctx;
    /**
     * Real activity hosting the bridge: createTheme changes its theme, its Application creates the
     * package context, and it is finished when onCreate fails.
     */
    private Activity host;
    /**
     * Built on the first getMenuInflater call and reused after.
     */
    private MenuInflater menuInflater;
    /**
     * Null until onCreate constructs the class; the forwarding methods test it, so they do nothing
     * or return false before then or after a failed construction.
     */
    private IProxyActivity proxyActivity;
    /**
     * Stays null when no manifest entry matched className, or when building it threw before
     * newTheme ran.
     */
    private Resources.Theme theme;
    private Resources resources = null;
    private AssetManager assets = null;
    /**
     * Manifest entry whose name equals className; null when none matches, which makes createTheme
     * return at once.
     */
    private ActivityInfo activityInfo = null;
    private PackageInfo packageInfo = null;

    /**
     * Only stores the host; init must follow before the bridge can create anything.
     */
    public ProxyBridge(Activity hostActivity) {
        attach(hostActivity);
    }

    /**
     * Returns false, leaving every other field untouched, only when no context could be made for
     * packageName. className is stored before resolveActivityInfo because that step reads and may
     * replace it, and resources must be set before createTheme builds the theme from them. A true
     * result does not promise that a matching manifest entry was found.
     */
    public boolean init(String packageName, String className) {
        this.ctx = createPackageContext(packageName);
        if (this.ctx == null) {
            return false;
        }
        this.className = className;
        this.assets = this.ctx.getAssets();
        this.resources = this.ctx.getResources();
        this.classLoader = this.ctx.getClassLoader();
        resolveActivityInfo();
        createTheme();
        return true;
    }

    /**
     * Parses the package's APK for its activity entries and keeps the one named className, giving
     * it a theme when it declares none: the application theme if set, else the device default
     * theme on API 14 and up, else the plain platform theme. Example: an entry with theme 0 in an
     * app whose theme is nonzero gets the app theme. The loop does not stop at a match, so with
     * duplicate names the last one wins.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void resolveActivityInfo() {
        this.packageInfo = getApkPackageInfo(this.ctx);
        // No activity entries leaves activityInfo null and className as it was passed in.
        if (this.packageInfo.activities != null && this.packageInfo.activities.length > 0) {
            if (this.className == null) {
                this.className = this.packageInfo.activities[0].name;
            }
            // Read once before the loop; 0 means the application declares no theme.
            int defaultTheme = this.packageInfo.applicationInfo.theme;
            for (ActivityInfo info : this.packageInfo.activities) {
                if (info.name.equals(this.className)) {
                    this.activityInfo = info;
                    if (this.activityInfo.theme == 0) {
                        if (defaultTheme != 0) {
                            this.activityInfo.theme = defaultTheme;
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            this.activityInfo.theme = android.R.style.Theme_DeviceDefault;
                        } else {
                            this.activityInfo.theme = android.R.style.Theme;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the chosen style on the host first, so host.getTheme already carries it, then copies
     * that host theme into a new theme from the package's resources and applies the style again
     * with force true, so the style's attributes override copied ones. Any exception is only
     * logged, and theme may then be null or only partly set up.
     */
    private void createTheme() {
        if (this.activityInfo == null) {
            return;
        }
        try {
            if (this.activityInfo.theme > 0) {
                this.host.setTheme(this.activityInfo.theme);
            }
            Resources.Theme superTheme = this.host.getTheme();
            this.theme = this.resources.newTheme();
            this.theme.setTo(superTheme);
            this.theme.applyStyle(this.activityInfo.theme, true);
        } catch (Exception e) {
            Log.w(tag, "createTheme-error when create theme");
        }
    }

    /**
     * Loads className through the package loader, builds it with its public no-argument
     * constructor and requires it to implement IProxyActivity. Any failure, including an exception
     * from the loaded onCreate, is logged and finishes the host.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Object instance = getClassLoader().loadClass(this.className).getConstructor().newInstance();
            this.proxyActivity = (IProxyActivity) instance;
            // Attach runs before onCreate so the instance has its host when its creation code
            // runs. proxyActivity is already set here, so if onCreate throws, later callbacks
            // still reach that instance while the host finishes.
            this.proxyActivity.attach(this.host);
            this.proxyActivity.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(tag, LogUtils.getErrorMessage(String.format("创建Activity: %s 失败", this.className), e));
            this.host.finish();
        }
    }

    /**
     * False when nothing is loaded; the && keeps the call off a null instance.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.proxyActivity != null && this.proxyActivity.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.proxyActivity != null && this.proxyActivity.onKeyUp(keyCode, event);
    }

    /**
     * The package's resources take the new configuration with their current display metrics even
     * when nothing is loaded, so later lookups resolve for it; this needs a successful init, as
     * resources is null before.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DisplayMetrics newMetrics = this.resources.getDisplayMetrics();
        this.resources.updateConfiguration(newConfig, newMetrics);
        if (this.proxyActivity != null) {
            this.proxyActivity.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return this.proxyActivity != null && this.proxyActivity.dispatchKeyEvent(event);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onNewIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onPause();
        }
    }

    @Override
    public void onResume() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onResume();
        }
    }

    /**
     * Built from the package context on each call, so inflated layouts resolve against that
     * package's resources rather than the host's.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(this.ctx);
    }

    public MenuInflater getMenuInflater() {
        if (this.menuInflater == null) {
            this.menuInflater = new MenuInflater(this.ctx);
        }
        return this.menuInflater;
    }

    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public Resources getResource() {
        return this.resources;
    }

    public AssetManager getAssetManager() {
        return this.assets;
    }

    /**
     * Null when no manifest entry matched or createTheme failed before newTheme.
     */
    public Resources.Theme getTheme() {
        return this.theme;
    }

    public Context getContext() {
        return this.ctx;
    }

    /**
     * A null or empty name returns null without asking the system. The context is created from the
     * host's Application; a package the system cannot find is logged and gives null, which makes
     * init return false.
     */
    private Context createPackageContext(String packageName) {
        if (packageName == null || packageName.length() <= 0) {
            return null;
        }
        Application application = this.host.getApplication();
        try {
            return application.createPackageContext(packageName, 7);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, LogUtils.getErrorMessage(String.format("创建pkg: %s 上下文失败", packageName), e));
            return null;
        }
    }

    /**
     * Reads the APK file at the package's source directory rather than querying the installed
     * package, asking for activity entries so activities is filled.
     */
    private PackageInfo getApkPackageInfo(Context ctx) {
        String path = ctx.getApplicationInfo().sourceDir;
        return ctx.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    }

    @Override
    public void onStart() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onStart();
        }
    }

    /**
     * Only swaps the host reference; the context and theme built in init stay as they were.
     */
    @Override
    public void attach(Activity hostActivity) {
        this.host = hostActivity;
    }

    @Override
    public void onRestart() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onRestart();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onStop();
        }
    }

    /**
     * Passes the host's bundle itself, so the loaded instance writes straight into it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Reports the event unhandled when nothing is loaded.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.proxyActivity != null) {
            return this.proxyActivity.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onWindowAttributesChanged(params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (this.proxyActivity != null) {
            this.proxyActivity.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * With nothing loaded the back press is dropped; this bridge never calls the host's own back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (this.proxyActivity != null) {
            this.proxyActivity.onBackPressed();
        }
    }

    /**
     * False when nothing is loaded, so no options menu is shown through the bridge.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (this.proxyActivity != null) {
            return this.proxyActivity.onCreateOptionsMenu(menu);
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.proxyActivity != null) {
            return this.proxyActivity.onOptionsItemSelected(item);
        }
        return false;
    }
}
