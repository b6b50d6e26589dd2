/*
 * Binds the fragment_subtitle layout: its LinearLayout root plus a send button, a LinearLayout,
 * three PaletteViews, a TextView, a ScrollView and an EditText are held as typed final fields.
 * Both inflate overloads funnel into bind, which looks up the eight IDs in a fixed order. At the
 * first null result it throws a NullPointerException carrying that ID's resource name, so a partly
 * built binding is never returned. Only bind reaches the private constructor.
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
 * Fields are assigned once in the constructor, so the binding stays tied to the hierarchy it was
 * built from.
 */
public final class FragmentSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendtitle;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final PaletteView ptvBgcolor;

  @NonNull
  public final PaletteView ptvOutlineColor;

  @NonNull
  public final PaletteView ptvTextcolor;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final ScrollView slSubtitle;

  @NonNull
  public final EditText tev;

  private FragmentSubtitleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendtitle,
      @NonNull LinearLayout llParent, @NonNull PaletteView ptvBgcolor,
      @NonNull PaletteView ptvOutlineColor, @NonNull PaletteView ptvTextcolor,
      @NonNull TextView showTip, @NonNull ScrollView slSubtitle, @NonNull EditText tev) {
    this.rootView = rootView;
    this.btnSendtitle = btnSendtitle;
    this.llParent = llParent;
    this.ptvBgcolor = ptvBgcolor;
    this.ptvOutlineColor = ptvOutlineColor;
    this.ptvTextcolor = ptvTextcolor;
    this.showTip = showTip;
    this.slSubtitle = slSubtitle;
    this.tev = tev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent; any
    // attaching happens next.
    View root = inflater.inflate(R.layout.fragment_subtitle, parent, false);
    // This addView throws if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID to the message;
    // e.g. a missing ptv_outline_color reports that ID even though ptv_bgcolor was found.
    missingId: {
      id = R.id.btn_sendtitle;
      Button btnSendtitle = rootView.findViewById(id);
      if (btnSendtitle == null) {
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

      id = R.id.ptv_outline_color;
      PaletteView ptvOutlineColor = rootView.findViewById(id);
      if (ptvOutlineColor == null) {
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

      id = R.id.sl_subtitle;
      ScrollView slSubtitle = rootView.findViewById(id);
      if (slSubtitle == null) {
        break missingId;
      }

      id = R.id.tev;
      EditText tev = rootView.findViewById(id);
      if (tev == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentSubtitleBinding((LinearLayout) rootView, btnSendtitle, llParent,
          ptvBgcolor, ptvOutlineColor, ptvTextcolor, showTip, slSubtitle, tev);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
