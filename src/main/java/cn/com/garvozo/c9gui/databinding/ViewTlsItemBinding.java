/*
 * Binds an inflated item layout of two text views and a button to typed fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind finds the three children in order
 * and either names the first missing one in a NullPointerException or builds the binding around
 * the root as a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewTlsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tlsBy;

  @NonNull
  public final Button tlsDel;

  @NonNull
  public final TextView tlsTo;

  private ViewTlsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tlsBy,
      @NonNull Button tlsDel, @NonNull TextView tlsTo) {
    this.rootView = rootView;
    this.tlsBy = tlsBy;
    this.tlsDel = tlsDel;
    this.tlsTo = tlsTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTlsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTlsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; attachToParent true then
    // adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTlsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tls_by;
      TextView tlsBy = (TextView) rootView.findViewById(id);
      if (tlsBy == null) {
        break missingId;
      }

      // A view with this id that is not a Button throws ClassCastException instead of being
      // reported missing.
      id = R.id.tls_del;
      Button tlsDel = (Button) rootView.findViewById(id);
      if (tlsDel == null) {
        break missingId;
      }

      id = R.id.tls_to;
      TextView tlsTo = (TextView) rootView.findViewById(id);
      if (tlsTo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewTlsItemBinding((LinearLayout) rootView, tlsBy, tlsDel, tlsTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
