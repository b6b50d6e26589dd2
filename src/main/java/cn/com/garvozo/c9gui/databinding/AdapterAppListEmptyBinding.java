/*
 * Wraps the adapter_app_list_empty layout and exposes only its ConstraintLayout root; there are no
 * child views to look up.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class AdapterAppListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterAppListEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned to bind. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_app_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppListEmptyBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null rootView would be
    // wrapped and later returned from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterAppListEmptyBinding((ConstraintLayout) rootView);
  }
}
