/*
 * Binds the fragment_conference_list_container layout, whose root is itself a FrameLayout, with no
 * child lookups at all. The container field and getRoot refer to the same root view.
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

public final class FragmentConferenceListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentConferenceListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conference_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceListContainerBinding bind(@NonNull View rootView) {
    // The only failure check here, since there are no ids to resolve; a null root throws at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    // Passes the same view twice, once as root and once as container.
    return new FragmentConferenceListContainerBinding((FrameLayout) rootView, container);
  }
}
