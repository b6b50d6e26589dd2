package cn.com.garvozo.c9gui.view;

import android.text.TextWatcher;

/**
 * A text watcher whose user needs only afterTextChanged.
 */
public abstract class ZNTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
