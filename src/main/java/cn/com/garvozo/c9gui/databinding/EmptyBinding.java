/*
 * Wraps the empty layout, whose FrameLayout root is exposed both as getRoot() and as slot. bind
 * does no id lookups, so it never reports a missing view.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout slot;

  private EmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout slot) {
    this.rootView = rootView;
    this.slot = slot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // The explicit check is needed because nothing else here dereferences rootView. Without it, a
    // null would pass the casts and give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // slot is the root itself, so slot and getRoot() are the same object, and a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout slot = (FrameLayout) rootView;

    return new EmptyBinding((FrameLayout) rootView, slot);
  }
}
