/*
 * Binds SubTitleFragment's header, parent layout, bottom bar and both action buttons to its
 * fields. The save and default buttons share the fragment's onViewClick handler. Unbind reverses
 * this once, nulling each field and removing both click listeners through the stored views.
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

public class SubTitleFragment_ViewBinding implements Unbinder {
  private SubTitleFragment target;

  /**
   * Save button, kept so unbind can detach its click listener.
   */
  private View view2131296469;

  /**
   * Default button, kept for the same reason as the save button.
   */
  private View view2131296449;

  public SubTitleFragment_ViewBinding(final SubTitleFragment target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    // The message names both field and method, so a missing btn_save reports that the click
    // binding failed as well.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The local view is reused; the save button is already held in its own field, so overwriting
    // it loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296449 = view;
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
    SubTitleFragment target = this.target;
    // Throws on a second call because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.btnSave = null;
    target.btnDefault = null;
    target.mRlBottom = null;

    // Listeners are removed through the stored views because the fragment's button fields were
    // nulled just above.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
