/*
 * Binds the fragment_set_tls layout, holding its LinearLayout root together with four TextViews, a
 * RecyclerView and a Button as typed final fields. The inflate overloads inflate the layout,
 * optionally attach it, and then call bind. bind looks up the six IDs in order and throws a
 * NullPointerException naming the first absent one. Instances come only from bind, so every field
 * is non-null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * A binding is fixed to one hierarchy because its fields are final.
 */
public final class FragmentSetTlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final TextView tlsBy;

  @NonNull
  public final RecyclerView tlsRv;

  @NonNull
  public final Button tlsTip;

  @NonNull
  public final TextView tlsTo;

  @NonNull
  public final TextView tvTlsTip;

  private FragmentSetTlsBinding(@NonNull LinearLayout rootView, @NonNull TextView showTip,
      @NonNull TextView tlsBy, @NonNull RecyclerView tlsRv, @NonNull Button tlsTip,
      @NonNull TextView tlsTo, @NonNull TextView tvTlsTip) {
    this.rootView = rootView;
    this.showTip = showTip;
    this.tlsBy = tlsBy;
    this.tlsRv = tlsRv;
    this.tlsTip = tlsTip;
    this.tlsTo = tlsTo;
    this.tvTlsTip = tvTlsTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetTlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_set_tls, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetTlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup; if tls_rv is absent, the message names R.id.tls_rv.
    missingId: {
      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tls_by;
      TextView tlsBy = rootView.findViewById(id);
      if (tlsBy == null) {
        break missingId;
      }

      id = R.id.tls_rv;
      RecyclerView tlsRv = rootView.findViewById(id);
      if (tlsRv == null) {
        break missingId;
      }

      id = R.id.tls_tip;
      Button tlsTip = rootView.findViewById(id);
      if (tlsTip == null) {
        break missingId;
      }

      id = R.id.tls_to;
      TextView tlsTo = rootView.findViewById(id);
      if (tlsTo == null) {
        break missingId;
      }

      id = R.id.tv_tls_tip;
      TextView tvTlsTip = rootView.findViewById(id);
      if (tvTlsTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentSetTlsBinding((LinearLayout) rootView, showTip, tlsBy, tlsRv, tlsTip,
          tlsTo, tvTlsTip);
    }
    // getResourceName maps the numeric ID to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
