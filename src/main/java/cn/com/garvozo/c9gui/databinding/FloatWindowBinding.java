/*
 * Gives typed access to the float_window layout: an ImageView and two TextViews inside a
 * LinearLayout root that is also exposed as smallWindowLayout. inflate builds the tree and passes
 * it to bind, which looks up the three children in order. It either returns a complete binding or
 * throws naming the first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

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
    // The parent, if any, only supplies layout params. Attaching happens below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent2;
      TextView percent2 = ViewBindings.findChildViewById(rootView, id);
      if (percent2 == null) {
        break missingId;
      }

      // smallWindowLayout is not looked up: it is the root cast to LinearLayout, so it and
      // getRoot() are the same object and no id check can fail for it.
      LinearLayout smallWindowLayout = (LinearLayout) rootView;

      return new FloatWindowBinding((LinearLayout) rootView, iv, percent, percent2,
          smallWindowLayout);
    }
    // Example: if iv and percent are found but percent2 is not, id holds R.id.percent2 and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
