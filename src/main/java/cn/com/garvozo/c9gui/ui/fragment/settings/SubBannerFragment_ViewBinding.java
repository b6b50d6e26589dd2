/*
 * Binds the banner screen's title, parent layout, colour pickers, edit text and Save button to
 * SubBannerFragment's fields. Taps on Save go through a debouncing listener to onViewClick, which
 * sends or stops the banner according to the button's label. Unbind clears the fields, detaches
 * the listener and throws if it is called again.
 */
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

public class SubBannerFragment_ViewBinding implements Unbinder {
  private SubBannerFragment target;

  /**
   * The Save view is stored separately because unbind nulls target.btnSave before removing the
   * listener.
   */
  private View btnSaveView;

  public SubBannerFragment_ViewBinding(final SubBannerFragment target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ptv_font = Utils.findRequiredViewAsType(source, R.id.ptv_font, "field 'ptv_font'", PaletteView.class);
    target.ptv_bg = Utils.findRequiredViewAsType(source, R.id.ptv_bg, "field 'ptv_bg'", PaletteView.class);
    target.tev = Utils.findRequiredViewAsType(source, R.id.tev, "field 'tev'", EditText.class);
  }

  @Override
  public void unbind() {
    SubBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.btnSave = null;
    target.ptv_font = null;
    target.ptv_bg = null;
    target.tev = null;

    // Removing the listener last ends click delivery to the fragment once its fields are cleared.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
