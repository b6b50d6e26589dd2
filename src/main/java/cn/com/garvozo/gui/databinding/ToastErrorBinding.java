/*
 * Gives typed access to the toast_error layout's icon, message text and container, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up the image
 * and the text by ID and throws an exception naming the first one it cannot find.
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

public final class ToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final LinearLayout llErrorToast;

  @NonNull
  public final TextView tvErrorToast;

  private ToastErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorImage,
      @NonNull LinearLayout llErrorToast, @NonNull TextView tvErrorToast) {
    this.rootView = rootView;
    this.ivErrorImage = ivErrorImage;
    this.llErrorToast = llErrorToast;
    this.tvErrorToast = tvErrorToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that this method, not the inflater, decides whether to
    // add the view to parent.
    View root = inflater.inflate(R.layout.toast_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_error_image;
      ImageView ivErrorImage = rootView.findViewById(id);
      if (ivErrorImage == null) {
        break missingId;
      }

      // llErrorToast is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if bind receives a view that is not a LinearLayout.
      LinearLayout llErrorToast = (LinearLayout) rootView;

      id = R.id.tv_error_toast;
      TextView tvErrorToast = rootView.findViewById(id);
      if (tvErrorToast == null) {
        break missingId;
      }

      return new ToastErrorBinding((LinearLayout) rootView, ivErrorImage, llErrorToast,
          tvErrorToast);
    }
    // Reached only after a break; id then holds the ID of the image or text view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
