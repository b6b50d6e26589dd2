/*
 * Binds the fragment_send_banner layout: its LinearLayout root plus a save button, a
 * PopWindowView, two PaletteViews, a TextView and an EditText become final fields. The two inflate
 * methods both delegate to bind, which resolves the seven IDs one after another and stops at the
 * first absent view with a NullPointerException carrying that view's resource name. Only bind
 * calls the private constructor, so a returned instance never holds a null view.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;

/**
 * Fields mirror the views found by bind and stay fixed for the life of the binding.
 */
public final class FragmentSendBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final PopWindowView popFontsize;

  @NonNull
  public final PaletteView ptvBg;

  @NonNull
  public final PaletteView ptvFont;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final EditText tev;

  private FragmentSendBannerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llParent, @NonNull PopWindowView popFontsize,
      @NonNull PaletteView ptvBg, @NonNull PaletteView ptvFont, @NonNull TextView showTip,
      @NonNull EditText tev) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.popFontsize = popFontsize;
    this.ptvBg = ptvBg;
    this.ptvFont = ptvFont;
    this.showTip = showTip;
    this.tev = tev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_send_banner, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each lookup, so a break leaves the failing ID in it; if
    // ptv_bg is missing, id equals R.id.ptv_bg.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.pop_fontsize;
      PopWindowView popFontsize = rootView.findViewById(id);
      if (popFontsize == null) {
        break missingId;
      }

      id = R.id.ptv_bg;
      PaletteView ptvBg = rootView.findViewById(id);
      if (ptvBg == null) {
        break missingId;
      }

      id = R.id.ptv_font;
      PaletteView ptvFont = rootView.findViewById(id);
      if (ptvFont == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tev;
      EditText tev = rootView.findViewById(id);
      if (tev == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSendBannerBinding((LinearLayout) rootView, btnSave, llParent, popFontsize,
          ptvBg, ptvFont, showTip, tev);
    }
    // getResourceName yields the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
