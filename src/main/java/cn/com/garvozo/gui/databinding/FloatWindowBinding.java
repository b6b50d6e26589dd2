/*
 * Holds the views of the float_window layout: an image, two text views and the root, which is also
 * exposed as smallWindowLayout. bind resolves the three children by id, throws with the first
 * missing id's resource name, and otherwise builds the binding. inflate only creates the layout
 * and delegates to bind.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FloatWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percent2;

  @NonNull
  public final LinearLayout smallWindowLayout;

  private FloatWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView percent, @NonNull TextView percent2,
      @NonNull LinearLayout smallWindowLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.percent = percent;
    this.percent2 = percent2;
    this.smallWindowLayout = smallWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its own root. Attaching, when
    // asked for, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // percent and percent2 are two distinct ids, and each is checked separately.
      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent2;
      TextView percent2 = rootView.findViewById(id);
      if (percent2 == null) {
        break missingId;
      }

      // smallWindowLayout is taken from the root rather than found by id, so it is the same object
      // getRoot returns and can never be reported missing.
      LinearLayout smallWindowLayout = (LinearLayout) rootView;

      return new FloatWindowBinding((LinearLayout) rootView, iv, percent, percent2,
          smallWindowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
