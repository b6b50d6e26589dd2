/*
 * A plain dialog that shows notice text, given either as a string or as a string resource id. The
 * view is inflated in the constructor, so setText works before the dialog is shown.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.DialogGeneralNoticeBinding;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;

public class GeneralNoticeDialog extends GlobalDialog{

    private final DialogGeneralNoticeBinding binding;

    public GeneralNoticeDialog(Context context) {
        super(context, R.style.background_transparent);
        binding = DialogGeneralNoticeBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
    }

    public void setText(String notice) {
        binding.notice.setText(notice);
    }

    public void setText(int noticeId) {
        binding.notice.setText(noticeId);
    }

}
