package com.zalmezo.paradise;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Holds one instance of each event Observable for the whole process, so that every caller shares
 * the Observable that receives the platform's messages.
 */
public class ParadiseProvider {

    private static final ViewModelProvider viewModelProvider =
            new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());

    public static <T extends ViewModel> T get(Class<T> modelClass) {
        return viewModelProvider.get(modelClass);
    }
}
