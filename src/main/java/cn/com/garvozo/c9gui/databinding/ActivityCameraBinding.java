/*
 * Binds the activity_camera layout, whose only bound view is its FrameLayout root. bind does no
 * child lookup: it checks for null and exposes the root both through getRoot and as fraCamera.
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

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes one argument into both fields.
   */
  @NonNull
  public final FrameLayout fraCamera;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fraCamera) {
    this.rootView = rootView;
    this.fraCamera = fraCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because nothing else here would fail on null: casting null
    // to FrameLayout succeeds, and the constructor would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, before any binding is
    // created.
    FrameLayout fraCamera = (FrameLayout) rootView;

    return new ActivityCameraBinding((FrameLayout) rootView, fraCamera);
  }
}
