package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

/**
 * Assigns five SipAccountFragment2 view fields by looking up each id in source and casting it to
 * the declared type. A missing view or wrong type fails during construction. btn_save is bound
 * only as a field, with no click listener, so any click handling for it has to be set elsewhere.
 * unbind clears target before nulling the fields, so calling it twice throws
 * IllegalStateException.
 */
public class SipAccountFragment2_ViewBinding implements Unbinder {
  private SipAccountFragment2 target;

  public SipAccountFragment2_ViewBinding(SipAccountFragment2 target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.mCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'mCurrentState'", TextView.class);
    target.mTvShow = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvShow'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    SipAccountFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.mCurrentState = null;
    target.mTvShow = null;
    target.layout = null;
    target.btnSave = null;
  }
}
