/*
 * Binds the activity_setting_present_position_layout layout, whose root is a FrameLayout holding a
 * GridView and a title TextView. Both inflate overloads end in bind, which checks gv_position
 * before tv_welcome_title and throws a NullPointerException naming the first one absent, so a
 * returned binding always has both fields set.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivitySettingPresentPositionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvPosition;

  @NonNull
  public final TextView tvWelcomeTitle;

  private ActivitySettingPresentPositionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvPosition, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.gvPosition = gvPosition;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPresentPositionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPresentPositionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and adds the root manually below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_present_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPresentPositionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_position;
      GridView gvPosition = ViewBindings.findChildViewById(rootView, id);
      if (gvPosition == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ActivitySettingPresentPositionLayoutBinding((FrameLayout) rootView, gvPosition,
          tvWelcomeTitle);
    }
    // id still holds whichever of the two lookups failed, and it is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
