/*
 * Wraps the popwindow_view_layout layout: a LinearLayout root with two TextViews, one under
 * pop_info and one under pop_type. The inflate overloads build the tree and hand it to bind, which
 * finds pop_info and then pop_type. bind returns a binding only when both are present; otherwise
 * it throws with the first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class PopwindowViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so its absence is what gets reported when both text views are missing.
   */
  @NonNull
  public final TextView popInfo;

  /**
   * Resolved second, so it is checked only once popInfo was found.
   */
  @NonNull
  public final TextView popType;

  private PopwindowViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView popInfo,
      @NonNull TextView popType) {
    this.rootView = rootView;
    this.popInfo = popInfo;
    this.popType = popType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root whose layout attributes are not
    // matched to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.popwindow_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.pop_info;
      TextView popInfo = ViewBindings.findChildViewById(rootView, id);
      if (popInfo == null) {
        break missingId;
      }

      id = R.id.pop_type;
      TextView popType = ViewBindings.findChildViewById(rootView, id);
      if (popType == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new PopwindowViewLayoutBinding((LinearLayout) rootView, popInfo, popType);
    }
    // id holds whichever of the two ids failed. getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
