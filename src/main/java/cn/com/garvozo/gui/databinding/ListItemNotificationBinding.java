/*
 * Binds the three required children of list_item_notification, together with its LinearLayout
 * root, into typed fields. Inflation always goes through bind, which checks cl_toast_root, icon
 * and message in that order and throws a NullPointerException naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ListItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToastRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ListItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToastRoot, @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.clToastRoot = clToastRoot;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params, and
    // attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.cl_toast_root;
      // The lookup's generic return is cast to ConstraintLayout on assignment, so a view of
      // another type under this id fails with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout clToastRoot = rootView.findViewById(id);
      if (clToastRoot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ListItemNotificationBinding((LinearLayout) rootView, clToastRoot, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
