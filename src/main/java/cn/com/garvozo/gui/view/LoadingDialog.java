package cn.com.garvozo.gui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.garvozo.gui.R;

/**
 * A dialog that shows a message while work goes on (dialog_loading). setText may be called before
 * or while it shows.
 */
public class LoadingDialog extends Dialog {

    private String text = "";
    private TextView tvContent;

    public LoadingDialog(Context context) {
        this(context, R.style.background_transparent);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tvContent = findViewById(R.id.dialog_content);
        if (!text.isEmpty()) {
            tvContent.setText(text);
        }
    }

    public void setText(String text) {
        this.text = text;
        if (tvContent != null) {
            tvContent.setText(text);
        }
    }
}
