/*
 * Wraps the toast_normal layout, a LinearLayout root holding an image and a text view, in an
 * object with final typed references. Both inflate overloads end in bind. bind checks
 * iv_normal_image before tv_normal_toast, so if both are absent the exception names the image.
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

public final class ToastNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNormalImage;

  @NonNull
  public final LinearLayout llNormalToast;

  @NonNull
  public final TextView tvNormalToast;

  private ToastNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNormalImage,
      @NonNull LinearLayout llNormalToast, @NonNull TextView tvNormalToast) {
    this.rootView = rootView;
    this.ivNormalImage = ivNormalImage;
    this.llNormalToast = llNormalToast;
    this.tvNormalToast = tvNormalToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; adding the view to it happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_normal_image;
      ImageView ivNormalImage = rootView.findViewById(id);
      if (ivNormalImage == null) {
        break missingId;
      }

      // The container reference is the root cast to LinearLayout; since no ID lookup is involved,
      // it is never the cause of the missing-view exception.
      LinearLayout llNormalToast = (LinearLayout) rootView;

      id = R.id.tv_normal_toast;
      TextView tvNormalToast = rootView.findViewById(id);
      if (tvNormalToast == null) {
        break missingId;
      }

      return new ToastNormalBinding((LinearLayout) rootView, ivNormalImage, llNormalToast,
          tvNormalToast);
    }
    // Converts the failed numeric ID to its resource name so that the NullPointerException message
    // shows the view's ID name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
