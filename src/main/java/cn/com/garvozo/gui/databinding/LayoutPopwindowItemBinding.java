/*
 * Binds layout_popwindow_item, a LinearLayout root holding one CheckBox. Inflate builds the tree
 * and passes it to bind. Bind finds cb_getname, throws with its resource name if absent, and
 * otherwise stores it beside the root.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class LayoutPopwindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child view held; bind fails unless the layout has a CheckBox with id cb_getname.
   */
  @NonNull
  public final CheckBox cbGetname;

  private LayoutPopwindowItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
    this.rootView = rootView;
    this.cbGetname = cbGetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item's own root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_popwindow_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwindowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only one lookup, so a failure always names cb_getname.
    missingId: {
      id = R.id.cb_getname;
      CheckBox cbGetname = rootView.findViewById(id);
      if (cbGetname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new LayoutPopwindowItemBinding((LinearLayout) rootView, cbGetname);
    }
    // getResourceName gives the id's full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
