package com.dalletro.app;

import android.app.Application;

import com.dalletro.app.utils.Utils;
import com.hjq.toast.ToastUtils;

/**
 * The Application: makes the app's context and top screen known to Utils (Utils.getContext(),
 * used by the http layer, PermissionUtils, ...) and sets up the toasts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
    }
}
