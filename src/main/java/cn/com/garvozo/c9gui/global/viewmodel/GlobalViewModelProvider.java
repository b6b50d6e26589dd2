/*
 * Holds one process-wide ViewModelProvider that uses the application object as its store owner.
 * Every caller asking for the same ViewModel class therefore gets the same instance, and the
 * provider is built the first time this class is used.
 */
package cn.com.garvozo.c9gui.global.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;

public class GlobalViewModelProvider {


    private static final ViewModelProvider viewModelProvider;

    static {
        viewModelProvider = new ViewModelProvider(MyApp.get());
    }

    /**
     * The return type is the base ViewModel, so callers cast to the class they asked for.
     */
    public static <T extends ViewModel> ViewModel get(Class<T> modelClass) {
        return viewModelProvider.get(modelClass);
    }

    public static ViewModelProvider get() {
        return viewModelProvider;
    }
}
