package cn.com.garvozo.gui.view;

import android.text.TextWatcher;

/**
 * A TextWatcher for fields that only react once the text has changed.
 */
public abstract class ZNTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
