/*
 * Binds static_widget_empty by inflating it straight into a required parent and treating that
 * parent as the root.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class StaticWidgetEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StaticWidgetEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticWidgetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because the layout is added into it and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This overload attaches the inflated views to parent, so parent, not a new layout root, is
    // what bind receives and getRoot returns.
    inflater.inflate(R.layout.static_widget_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static StaticWidgetEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StaticWidgetEmptyBinding(rootView);
  }
}
