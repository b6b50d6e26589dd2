/*
 * Binds the layout views of SubBannerFragment2 to its fields and routes taps on the send-banner
 * button to target.onViewClick. The button view itself is kept so unbind can detach its listener
 * after the fields are cleared. A DebouncingOnClickListener filters rapid repeated taps. Create
 * one binding per inflated view; calling unbind a second time throws IllegalStateException.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.PaletteView;

public class SubBannerFragment2_ViewBinding implements Unbinder {
  private SubBannerFragment2 target;

  /**
   * Holds the send-banner button so unbind can remove its click listener even after the fragment
   * field is nulled.
   */
  private View btnSendbannerView;

  public SubBannerFragment2_ViewBinding(final SubBannerFragment2 target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    target.sl_banner = Utils.findRequiredViewAsType(source, R.id.sl_banner, "field 'sl_banner'", ScrollView.class);
    target.ptv_textcolor = Utils.findRequiredViewAsType(source, R.id.ptv_textcolor, "field 'ptv_textcolor'", PaletteView.class);
    target.ptv_bgcolor = Utils.findRequiredViewAsType(source, R.id.ptv_bgcolor, "field 'ptv_bgcolor'", PaletteView.class);
    target.tev = Utils.findRequiredViewAsType(source, R.id.tev, "field 'tev'", EditText.class);
    View view;
    // One lookup serves both the field, through castView, and the click listener set on the same
    // view.
    view = Utils.findRequiredView(source, R.id.btn_sendbanner, "field 'btn_sendbanner' and method 'onViewClick'");
    target.btn_sendbanner = Utils.castView(view, R.id.btn_sendbanner, "field 'btn_sendbanner'", Button.class);
    btnSendbannerView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubBannerFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.sl_banner = null;
    target.ptv_textcolor = null;
    target.ptv_bgcolor = null;
    target.tev = null;
    target.btn_sendbanner = null;

    // Detaching the listener stops the button from calling into a fragment whose fields are now
    // null.
    btnSendbannerView.setOnClickListener(null);
    btnSendbannerView = null;
  }
}
