/*
 * Inflates the fragment_send_banner2 layout and keeps its LinearLayout root and seven descendant
 * views in typed final fields, so callers need no repeated findViewById calls. Both inflate
 * overloads end in bind. bind looks up each required ID in a fixed order and either builds the
 * object or throws a NullPointerException naming the first ID it could not find. The constructor
 * is private, so every instance has passed those checks.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.PaletteView;

/**
 * One instance describes one inflated hierarchy: fields are set once and never reassigned, so a
 * newly inflated layout needs a new binding.
 */
public final class FragmentSendBanner2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendbanner;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final PaletteView ptvBgcolor;

  @NonNull
  public final PaletteView ptvTextcolor;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final ScrollView slBanner;

  @NonNull
  public final EditText tev;

  private FragmentSendBanner2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSendbanner,
      @NonNull LinearLayout llParent, @NonNull PaletteView ptvBgcolor,
      @NonNull PaletteView ptvTextcolor, @NonNull TextView showTip, @NonNull ScrollView slBanner,
      @NonNull EditText tev) {
    this.rootView = rootView;
    this.btnSendbanner = btnSendbanner;
    this.llParent = llParent;
    this.ptvBgcolor = ptvBgcolor;
    this.ptvTextcolor = ptvTextcolor;
    this.showTip = showTip;
    this.slBanner = slBanner;
    this.tev = tev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; a non-null parent
    // still supplies its layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_send_banner2, parent, false);
    // A true flag with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendBanner2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the failing ID; e.g.
    // a missing ptv_textcolor leaves id equal to R.id.ptv_textcolor for the message below.
    missingId: {
      id = R.id.btn_sendbanner;
      Button btnSendbanner = rootView.findViewById(id);
      if (btnSendbanner == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ptv_bgcolor;
      PaletteView ptvBgcolor = rootView.findViewById(id);
      if (ptvBgcolor == null) {
        break missingId;
      }

      id = R.id.ptv_textcolor;
      PaletteView ptvTextcolor = rootView.findViewById(id);
      if (ptvTextcolor == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.sl_banner;
      ScrollView slBanner = rootView.findViewById(id);
      if (slBanner == null) {
        break missingId;
      }

      id = R.id.tev;
      EditText tev = rootView.findViewById(id);
      if (tev == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSendBanner2Binding((LinearLayout) rootView, btnSendbanner, llParent,
          ptvBgcolor, ptvTextcolor, showTip, slBanner, tev);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
