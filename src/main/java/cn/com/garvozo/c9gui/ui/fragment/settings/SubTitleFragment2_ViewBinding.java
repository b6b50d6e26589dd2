/*
 * Binds SubTitleFragment2's views to its fields and sends its send button's clicks to onViewClick,
 * then undoes both on unbind. The constructor looks up each required view in the source tree and
 * casts it to the field type, failing with the quoted field description if one is missing. Unbind
 * nulls every field, removes the listener and may run only once.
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

public class SubTitleFragment2_ViewBinding implements Unbinder {
  private SubTitleFragment2 target;

  /**
   * Keeps the send button so unbind can remove the click listener set on it.
   */
  private View view2131296473;

  public SubTitleFragment2_ViewBinding(final SubTitleFragment2 target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'layout'", LinearLayout.class);
    target.sl_subtitle = Utils.findRequiredViewAsType(source, R.id.sl_subtitle, "field 'sl_subtitle'", ScrollView.class);
    target.ptv_textcolor = Utils.findRequiredViewAsType(source, R.id.ptv_textcolor, "field 'ptv_textcolor'", PaletteView.class);
    target.ptv_bgcolor = Utils.findRequiredViewAsType(source, R.id.ptv_bgcolor, "field 'ptv_bgcolor'", PaletteView.class);
    target.ptv_outline_color = Utils.findRequiredViewAsType(source, R.id.ptv_outline_color, "field 'ptv_outline_color'", PaletteView.class);
    target.tev = Utils.findRequiredViewAsType(source, R.id.tev, "field 'tev'", EditText.class);
    // Looked up as a plain View first so one reference can be cast into the field and also stored
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_sendtitle, "field 'btn_sendtitle' and method 'onViewClick'");
    target.btn_sendtitle = Utils.castView(view, R.id.btn_sendtitle, "field 'btn_sendtitle'", Button.class);
    view2131296473 = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubTitleFragment2 target = this.target;
    // A second unbind finds the target already nulled and throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tip = null;
    target.layout = null;
    target.sl_subtitle = null;
    target.ptv_textcolor = null;
    target.ptv_bgcolor = null;
    target.ptv_outline_color = null;
    target.tev = null;
    target.btn_sendtitle = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
