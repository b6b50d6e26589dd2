/*
 * Wraps the preset_default layout, a FrameLayout root holding one ImageView under iv_defaults. The
 * inflate overloads build the tree and pass it to bind. bind finds the image and exposes the root
 * a second time as llPresetDefault, so that field and getRoot return the same object.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class PresetDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by iv_defaults, the only lookup that can fail in bind.
   */
  @NonNull
  public final ImageView ivDefaults;

  /**
   * The root itself, typed FrameLayout despite its ll prefix. It is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout llPresetDefault;

  private PresetDefaultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDefaults,
      @NonNull FrameLayout llPresetDefault) {
    this.rootView = rootView;
    this.ivDefaults = ivDefaults;
    this.llPresetDefault = llPresetDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.preset_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_defaults;
      ImageView ivDefaults = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaults == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since the search only covers the root's
      // children.
      FrameLayout llPresetDefault = (FrameLayout) rootView;

      // The cast throws ClassCastException unless the view passed to bind is a FrameLayout.
      return new PresetDefaultBinding((FrameLayout) rootView, ivDefaults, llPresetDefault);
    }
    // Can only name iv_defaults, the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
