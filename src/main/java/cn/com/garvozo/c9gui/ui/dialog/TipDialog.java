/*
 * A dialog with a title and content text that consumes every key, so only code can close it.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;

public class TipDialog extends GlobalDialog {
    private final TextView title;
    private final TextView content;

    public TipDialog(Context context) {
        super(context, R.style.background_transparent);
        setContentView(LayoutInflater.from(context).inflate(R.layout.upgrad_tip_dialog, null));

        title = findViewById(R.id.tv_titles);
        content = findViewById(R.id.tv_content1);
    }

    public void setTitle(String s){
        title.setText(s);
    }

    public void setContent(int id){
        // Unlike the string overload, this also resets the title to the dialog_title resource,
        // which overwrites any earlier setTitle call.
        title.setText(R.string.dialog_title);
        content.setText(id);
    }

    public void setContent(String s){
        content.setText(s);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes back and every other key.
        return true;
    }
}
