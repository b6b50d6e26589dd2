/*
 * A two-button confirmation dialog configured with chained setters for the notice text and an
 * optional action for each button. Either button runs its action, if one was set, and then always
 * dismisses.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.Dialog2ButtonBinding;
import cn.com.garvozo.c9gui.ui.base.BaseDialog;

public class General2ButtonDialog extends BaseDialog<Dialog2ButtonBinding> {
    private Runnable confirmListener, cancelListener;

    public General2ButtonDialog(Context context) {
        super(context, R.style.background_transparent);
        // binding is already used here, so BaseDialog has created it by the time this constructor
        // body runs.
        binding.confirm.setOnClickListener(v -> {
            if (confirmListener != null)
                confirmListener.run();
            dismiss();
        });
        binding.cancel.setOnClickListener(v -> {
            if (cancelListener != null)
                cancelListener.run();
            dismiss();
        });
        binding.cancel.requestFocus();
    }

    public General2ButtonDialog setNotice(String notice) {
        binding.notice.setText(notice);
        return this;
    }

    public General2ButtonDialog setNotice(int notice) {
        binding.notice.setText(notice);
        return this;
    }

    /**
     * Listeners are read at click time, so they can be set or changed any time before the button
     * is pressed.
     */
    public General2ButtonDialog setConfirmListener(Runnable confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public General2ButtonDialog setCancelListener(Runnable cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public void setSingleLine() {
        // Passing false lets the notice text wrap over several lines.
        binding.notice.setSingleLine(false);
    }
}
