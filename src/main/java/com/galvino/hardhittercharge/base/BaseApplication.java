package com.galvino.hardhittercharge.base;

import android.app.Application;
import android.content.Context;

import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

/**
 * The app's Application: holds the application context for the utilities that read it, and
 * readies the settings store and the toasts before any screen starts.
 */
public class BaseApplication extends Application {

    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
        SPUtil.initContext(appContext);
        ToastUtil.init(appContext);
    }
}
