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

/**
 * Connects PowerFragment's annotated fields to the views in the inflated layout by ID, and
 * forwards clicks on Save and Default to its onViewClick. unbind reverses this. The fragment's
 * unbinder and resetDialog fields are not set here.
 */
public class PowerFragment_ViewBinding implements Unbinder {
  private PowerFragment target;

  /**
   * Keeps the Save view so that unbind can remove its click listener; the next field does the same
   * for Default.
   */
  private View view7f0900d5;

  private View view7f0900c1;

  public PowerFragment_ViewBinding(final PowerFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when the ID is missing from the layout, so every bound
    // view must exist in fragment_common.
    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900d5 = view;
    // The debouncing listener drops a click that closely follows another one, so a double tap does
    // not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view7f0900c1 = view;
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
    PowerFragment target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.btnSave = null;
    target.btnDefault = null;
    target.mRlBottom = null;

    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
