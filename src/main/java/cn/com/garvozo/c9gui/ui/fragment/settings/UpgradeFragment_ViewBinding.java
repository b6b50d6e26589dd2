/*
 * Binds UpgradeFragment's header, parent layout, bottom bar and both action buttons to its fields.
 * The save and default buttons share the fragment's onViewClick handler. Each lookup fails with
 * the quoted field description if the id is missing from the source tree. Unbind reverses
 * everything once, then throws if called again.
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

public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  /**
   * Save button, held so unbind can remove its click listener.
   */
  private View view2131296469;

  /**
   * Default button, held for the same reason as the save button.
   */
  private View view2131296449;

  public UpgradeFragment_ViewBinding(final UpgradeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing show_tip view fails binding with the field 'tip' message.
    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The bottom bar is bound last, after both buttons are wired, and has no click handler.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpgradeFragment target = this.target;
    // A repeat call finds the target nulled and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.btnSave = null;
    target.btnDefault = null;
    target.rl_bottom = null;

    // Detached through the stored views because the fragment's button fields are already null at
    // this point.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
