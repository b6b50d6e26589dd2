/*
 * Binds H323Fragment to its views. The constructor finds five views in the fragment's root view,
 * stores them in the fragment's package-private fields and hooks both buttons to onViewClick;
 * unbind reverses all of this. The two button views are also kept in fields of this class so their
 * listeners can still be removed after the fragment's fields are nulled.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class H323Fragment_ViewBinding implements Unbinder {
    private H323Fragment target;

    private View btnSaveView;
    private View btnDefaultView;

    public H323Fragment_ViewBinding(final H323Fragment target, View source) {
        this.target = target;

        target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
        View view;
        // Buttons are fetched untyped first so one view can be cast into the field and also get
        // the listener. The description names the method too, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // DebouncingOnClickListener drops a second click that arrives before handling of the first
        // is re-enabled, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClick'");
        target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
        btnDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        H323Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tip = null;
        target.layout = null;
        target.btnSave = null;
        target.btnDefault = null;
        target.mRlBottom = null;

        // Listeners are detached through the saved views, because target.btnSave and
        // target.btnDefault were set to null just above.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnDefaultView.setOnClickListener(null);
        btnDefaultView = null;
    }
}
