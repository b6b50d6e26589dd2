package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

/**
 * Assigns SetTLSFragment's six view fields by looking up each id in source and casting it to the
 * declared type. Any missing id or wrong type fails during construction. No click listeners are
 * attached, so the tls_tip button is only bound. unbind clears target first, so a second call
 * throws IllegalStateException, and then it nulls every bound field.
 */
public class SetTLSFragment_ViewBinding implements Unbinder {
  private SetTLSFragment target;

  public SetTLSFragment_ViewBinding(SetTLSFragment target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.tls_by = Utils.findRequiredViewAsType(source, R.id.tls_by, "field 'tls_by'", TextView.class);
    target.tls_rv = Utils.findRequiredViewAsType(source, R.id.tls_rv, "field 'tls_rv'", RecyclerView.class);
    target.tls_to = Utils.findRequiredViewAsType(source, R.id.tls_to, "field 'tls_to'", TextView.class);
    target.tls_tip = Utils.findRequiredViewAsType(source, R.id.tls_tip, "field 'tls_tip'", Button.class);
    target.tv_tls_tip = Utils.findRequiredViewAsType(source, R.id.tv_tls_tip, "field 'tv_tls_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    SetTLSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.tls_by = null;
    target.tls_rv = null;
    target.tls_to = null;
    target.tls_tip = null;
    target.tv_tls_tip = null;
  }
}
