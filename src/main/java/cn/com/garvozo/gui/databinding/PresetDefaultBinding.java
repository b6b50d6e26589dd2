/*
 * Wraps the preset_default layout, a FrameLayout root holding one ImageView: bind finds that
 * image, and the root is kept both as rootView and as llPresetDefault, which are the same object.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class PresetDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefaults;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent; addView attaches it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.preset_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup runs, so on failure id holds R.id.iv_defaults and the exception names that
      // view.
      id = R.id.iv_defaults;
      ImageView ivDefaults = rootView.findViewById(id);
      if (ivDefaults == null) {
        break missingId;
      }

      // The root doubles as llPresetDefault; the cast fails with ClassCastException unless
      // rootView is a FrameLayout.
      FrameLayout llPresetDefault = (FrameLayout) rootView;

      return new PresetDefaultBinding((FrameLayout) rootView, ivDefaults, llPresetDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
