/*
 * Binds SubCaptionFragment's layout views to its fields: the title, parent layout, caption scroll
 * view, both colour pickers, the edit text and the send-caption button. Taps on that button reach
 * target.onViewClick through a DebouncingOnClickListener. unbind clears every field, then detaches
 * the listener from the stored button view. Create one binding per inflated view; a second unbind
 * throws IllegalStateException because target is already null.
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

public class SubCaptionFragment_ViewBinding implements Unbinder {
  private SubCaptionFragment target;

  /**
   * Keeps the send-caption button so its listener can be removed after target.btn_sendcaption has
   * been nulled.
   */
  private View btnSendcaptionView;

  public SubCaptionFragment_ViewBinding(final SubCaptionFragment target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    target.sl_caption = Utils.findRequiredViewAsType(source, R.id.sl_caption, "field 'sl_caption'", ScrollView.class);
    target.ptv_textcolor = Utils.findRequiredViewAsType(source, R.id.ptv_textcolor, "field 'ptv_textcolor'", PaletteView.class);
    target.ptv_bgcolor = Utils.findRequiredViewAsType(source, R.id.ptv_bgcolor, "field 'ptv_bgcolor'", PaletteView.class);
    target.tev = Utils.findRequiredViewAsType(source, R.id.tev, "field 'tev'", EditText.class);
    View view;
    // One lookup supplies both the typed field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sendcaption, "field 'btn_sendcaption' and method 'onViewClick'");
    target.btn_sendcaption = Utils.castView(view, R.id.btn_sendcaption, "field 'btn_sendcaption'", Button.class);
    btnSendcaptionView = view;
    // Rapid repeated taps are filtered before onViewClick runs. The listener captures target
    // directly, so it stays active until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubCaptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.sl_caption = null;
    target.ptv_textcolor = null;
    target.ptv_bgcolor = null;
    target.tev = null;
    target.btn_sendcaption = null;

    // Detaching here ends the button's reference to the listener, so later taps no longer reach
    // the fragment's onViewClick.
    btnSendcaptionView.setOnClickListener(null);
    btnSendcaptionView = null;
  }
}
