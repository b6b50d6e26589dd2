/*
 * Butter Knife view binding for VideoOutFragment. The constructor looks up each annotated view in
 * the inflated source, stores it in the fragment's fields and gives the save and default buttons
 * debounced click listeners that call onViewClick. unbind reverses this: it nulls the fields and
 * detaches the listeners, and a second call is refused.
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

public class VideoOutFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null; that null marks the bindings as cleared.
   */
  private VideoOutFragment target;

  /**
   * Kept so unbind can remove the listener from the save button.
   */
  private View saveClickView;

  private View defaultClickView;

  /**
   * A view that is missing or of the wrong type makes the Utils lookups throw, naming the field
   * given in the message string.
   */
  public VideoOutFragment_ViewBinding(final VideoOutFragment target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to a single onViewClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The view variable is reused for the default button, whose view is kept in defaultClickView.
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    defaultClickView = view;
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
    VideoOutFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.btnSave = null;
    target.btnDefault = null;
    target.mRlBottom = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable through their
    // click handlers.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    defaultClickView.setOnClickListener(null);
    defaultClickView = null;
  }
}
