/*
 * Binds layout_popwindow_menu, whose LinearLayout root is itself the view exposed as llMain. Bind
 * does no child lookups; it checks the root for null, so both fields refer to the same object.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class LayoutPopwindowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  private LayoutPopwindowMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopwindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popwindow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwindowMenuBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call would fail on a null root; without it, a holder with
    // null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llMain is the root itself, cast to LinearLayout, so changing llMain changes the view getRoot
    // returns.
    LinearLayout llMain = (LinearLayout) rootView;

    return new LayoutPopwindowMenuBinding((LinearLayout) rootView, llMain);
  }
}
