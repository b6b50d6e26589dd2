/*
 * Provides the views of the toast_notification layout: an image and a text view inside a
 * LinearLayout root that is also exposed as llNotifyToast. inflate builds the view tree, and bind
 * resolves the two children by ID. A binding is returned only when both children exist; otherwise
 * bind throws with the name of the missing ID.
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

public final class ToastNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotifyImage;

  @NonNull
  public final LinearLayout llNotifyToast;

  @NonNull
  public final TextView tvNotifyToast;

  /**
   * Private, so instances come only from bind after both child lookups have succeeded.
   */
  private ToastNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotifyImage, @NonNull LinearLayout llNotifyToast,
      @NonNull TextView tvNotifyToast) {
    this.rootView = rootView;
    this.ivNotifyImage = ivNotifyImage;
    this.llNotifyToast = llNotifyToast;
    this.tvNotifyToast = tvNotifyToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the attachToParent check that follows is the only
    // place the root joins parent.
    View root = inflater.inflate(R.layout.toast_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_notify_image;
      ImageView ivNotifyImage = rootView.findViewById(id);
      if (ivNotifyImage == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by ID, so it always exists; a root of another type
      // makes this line throw ClassCastException.
      LinearLayout llNotifyToast = (LinearLayout) rootView;

      id = R.id.tv_notify_toast;
      TextView tvNotifyToast = rootView.findViewById(id);
      if (tvNotifyToast == null) {
        break missingId;
      }

      return new ToastNotificationBinding((LinearLayout) rootView, ivNotifyImage, llNotifyToast,
          tvNotifyToast);
    }
    // Runs after a failed lookup; id is R.id.iv_notify_image or R.id.tv_notify_toast, whichever
    // was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
