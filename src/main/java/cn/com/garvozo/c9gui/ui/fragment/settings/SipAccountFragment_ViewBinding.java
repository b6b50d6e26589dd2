/*
 * Finds the four views a SipAccountFragment uses in its inflated layout and stores them in the
 * fragment's fields, and unbind clears those fields again. Each binding handles one view tree, and
 * unbind works only once.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class SipAccountFragment_ViewBinding implements Unbinder {
  private SipAccountFragment target;

  public SipAccountFragment_ViewBinding(SipAccountFragment target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.mCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'mCurrentState'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    SipAccountFragment target = this.target;
    // A second unbind finds target already nulled by the first and throws, so the fields are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.mCurrentState = null;
    target.layout = null;
    target.btnSave = null;
  }
}
