package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.PaletteView;

/**
 * Connects SendMsgFragment's annotated fields to views inside source. Each id is looked up and
 * cast to the declared type, and a lookup or cast mismatch fails during construction. The btn_save
 * view also gets a debouncing click listener that forwards to onViewClick, and it is kept in
 * btnSaveClickView so unbind can detach that listener. unbind clears target first, so a second
 * call throws IllegalStateException. It then nulls every bound field and removes the click
 * listener. pv and mAlertDialog are created in code rather than bound here.
 */
public class SendMsgFragment_ViewBinding implements Unbinder {
  private SendMsgFragment target;

  private View btnSaveClickView;

  public SendMsgFragment_ViewBinding(final SendMsgFragment target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    target.ptv_font = Utils.findRequiredViewAsType(source, R.id.ptv_font, "field 'ptv_font'", PaletteView.class);
    target.ptv_bg = Utils.findRequiredViewAsType(source, R.id.ptv_bg, "field 'ptv_bg'", PaletteView.class);
    target.tev = Utils.findRequiredViewAsType(source, R.id.tev, "field 'tev'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.ptv_font = null;
    target.ptv_bg = null;
    target.tev = null;
    target.btnSave = null;

    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
