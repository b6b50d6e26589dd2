/*
 * Turns the fragment_send_caption layout into a typed holder for its LinearLayout root and seven
 * named descendants: a send button, a LinearLayout, two PaletteViews, a TextView, a ScrollView and
 * an EditText. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind checks the IDs in declaration order and throws a NullPointerException
 * naming the first ID it cannot find. Because the private constructor is reached only from bind,
 * every field of a returned instance is non-null.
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
 * Each field is final, so a binding stays tied to the hierarchy it was built from.
 */
public final class FragmentSendCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendcaption;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final PaletteView ptvBgcolor;

  @NonNull
  public final PaletteView ptvTextcolor;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final ScrollView slCaption;

  @NonNull
  public final EditText tev;

  private FragmentSendCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendcaption, @NonNull LinearLayout llParent,
      @NonNull PaletteView ptvBgcolor, @NonNull PaletteView ptvTextcolor,
      @NonNull TextView showTip, @NonNull ScrollView slCaption, @NonNull EditText tev) {
    this.rootView = rootView;
    this.btnSendcaption = btnSendcaption;
    this.llParent = llParent;
    this.ptvBgcolor = ptvBgcolor;
    this.ptvTextcolor = ptvTextcolor;
    this.showTip = showTip;
    this.slCaption = slCaption;
    this.tev = tev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; the parent, if any, only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.fragment_send_caption, parent, false);
    // addView on a null parent throws, so attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCaptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id at the failing lookup; e.g. without sl_caption the exception names
    // R.id.sl_caption rather than any view checked earlier.
    missingId: {
      id = R.id.btn_sendcaption;
      Button btnSendcaption = rootView.findViewById(id);
      if (btnSendcaption == null) {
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

      id = R.id.sl_caption;
      ScrollView slCaption = rootView.findViewById(id);
      if (slCaption == null) {
        break missingId;
      }

      id = R.id.tev;
      EditText tev = rootView.findViewById(id);
      if (tev == null) {
        break missingId;
      }

      // All seven lookups succeeded here; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new FragmentSendCaptionBinding((LinearLayout) rootView, btnSendcaption, llParent,
          ptvBgcolor, ptvTextcolor, showTip, slCaption, tev);
    }
    // The numeric ID is mapped to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
