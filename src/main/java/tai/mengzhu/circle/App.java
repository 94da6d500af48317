/*
 * Application subclass that keeps itself in a static field for getInstance and installs multidex
 * while attaching its base context. In onCreate it sets up LitePal, QMUI swipe-back tracking, the
 * app's network layer and Umeng pre-initialization. Its path getters build cache, database and
 * public storage paths; every getter except getDatabasesPath passes the path to f.k.a.b.a and
 * prints the result before returning the path.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;
import org.litepal.R;

import tai.mengzhu.circle.ad.UmengConfig;
import tai.mengzhu.circle.util.NetworkInitializer;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * These path getters read instance, so they work only after onCreate. Except for
     * getDatabasesPath, each creates its directory when it is missing.
     */
    public String getFunctionCachePath() {
        // With package com.x this gives /data/data/com.x/cache/function.
        String path = "/data/data/" + instance.getPackageName() + "/cache/function";
        System.out.println(f.k.a.b.a(path));
        return path;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes kept in secondary dex files can load before any library
        // setup.
        androidx.multidex.MultiDex.install(this);
    }

    public String getGeogebraCachePath() {
        String path = "/data/data/" + instance.getPackageName() + "/cache/geogebra";
        System.out.println(f.k.a.b.a(path));
        return path;
    }

    public String getTempCachePath() {
        String path = "/data/data/" + instance.getPackageName() + "/cache/temp";
        System.out.println(f.k.a.b.a(path));
        return path;
    }

    public String getDatabasesPath() {
        return "/data/data/" + instance.getPackageName() + "/databases";
    }

    public String getDcimPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        System.out.println(f.k.a.b.a(path));
        return path;
    }

    public String getPicturesPath() {
        // Unlike the DCIM path, this adds a subfolder named by the app_name string, giving
        // .../Pictures/<app name>.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(f.k.a.b.a(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library setup, so getInstance returns this object for the rest of the
        // process.
        instance = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.init(this);
        UMConfigure.preInit(this, UmengConfig.appKey, getString(com.tskdiex.cheiw.R.string.channel));
    }
}
