/*
 * Binds a meeting list item whose root is a LinearLayout to an ImageView and a TextView found by
 * id. The root is also exposed as the field llParent. inflate inflates the layout and calls bind,
 * which checks the two children and builds the object. Only two children are searched for, so only
 * those two ids can appear in the missing-view message.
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

public final class MeetingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPresentation;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvName;

  /**
   * llParent and rootView receive the same object from bind.
   */
  private MeetingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPresentation, @NonNull LinearLayout llParent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPresentation = ivPresentation;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The item root is returned, and it joins the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_presentation;
      ImageView ivPresentation = ViewBindings.findChildViewById(rootView, id);
      if (ivPresentation == null) {
        break missingId;
      }

      // llParent is not looked up by id. It is the root itself cast to LinearLayout, so llParent
      // and getRoot() return the same view. A root of any other type throws ClassCastException
      // here, before tvName is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MeetingItemLayoutBinding((LinearLayout) rootView, ivPresentation, llParent,
          tvName);
    }
    // The id is always iv_presentation or tv_name, because the root step cannot break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
