package cn.com.garvozo.gui;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.volley.RequestQueue;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * The application as the gui screens name it; hands on to {@link cn.com.garvozo.c9gui.MyApp}.
 */
public class MyApp implements ViewModelStoreOwner {

    private static final MyApp instance = new MyApp();

    public static MyApp getInstance() {
        return instance;
    }

    public static cn.com.garvozo.c9gui.MyApp get() {
        return cn.com.garvozo.c9gui.MyApp.get();
    }

    public RequestQueue getRequest() {
        return get().getRequest();
    }

    public Application getApp() {
        return get();
    }

    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return get().getViewModelStore();
    }
}
