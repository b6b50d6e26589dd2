/*
 * Wraps the pop_item_layout layout, a LinearLayout root with a single CheckBox, so a caller can
 * reach the checkbox through a field. The inflate overloads build the tree and hand it to bind,
 * which finds the checkbox and fails at once if it is missing.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class PopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by the cb_getname id. It is final and set only through the constructor.
   */
  @NonNull
  public final CheckBox cbGetname;

  private PopItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
    this.rootView = rootView;
    this.cbGetname = cbGetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent null and no attach, so the item view comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. If attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.pop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cb_getname;
      CheckBox cbGetname = ViewBindings.findChildViewById(rootView, id);
      if (cbGetname == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the view given to bind is a
      // LinearLayout.
      return new PopItemLayoutBinding((LinearLayout) rootView, cbGetname);
    }
    // Only runs when the checkbox lookup returned null, and it reports the cb_getname resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
