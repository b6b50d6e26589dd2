/*
 * Binds the four views of H323AccountFragment's layout into its fields by id and clears them
 * again. Build it with the fragment and its inflated root view, then call unbind once when that
 * view goes away. Each lookup throws if the id is missing or the view has another type, so either
 * every field is set or construction fails.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class H323AccountFragment_ViewBinding implements Unbinder {
    private H323AccountFragment target;

    public H323AccountFragment_ViewBinding(H323AccountFragment target, View source) {
        this.target = target;

        target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
        target.mCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'mCurrentState'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);

    }

    @Override
    public void unbind() {
        H323AccountFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tip = null;
        target.mCurrentState = null;
        target.layout = null;
        target.btnSave = null;
    }
}
