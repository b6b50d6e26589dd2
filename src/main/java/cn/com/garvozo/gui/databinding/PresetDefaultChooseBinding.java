/*
 * Wraps the preset_default_choose layout: bind finds its one ImageView under a FrameLayout root,
 * and the constructor keeps the image with the root, which is stored both as rootView and as
 * llPresetDefaultChoose. It looks up the same iv_defaults ID as PresetDefaultBinding, but only
 * within its own layout.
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

public final class PresetDefaultChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefaults;

  @NonNull
  public final FrameLayout llPresetDefaultChoose;

  private PresetDefaultChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDefaults, @NonNull FrameLayout llPresetDefaultChoose) {
    this.rootView = rootView;
    this.ivDefaults = ivDefaults;
    this.llPresetDefaultChoose = llPresetDefaultChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetDefaultChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetDefaultChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; the parent, if
    // given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.preset_default_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetDefaultChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_defaults is absent the break reaches the throw with id still set to it.
      id = R.id.iv_defaults;
      ImageView ivDefaults = rootView.findViewById(id);
      if (ivDefaults == null) {
        break missingId;
      }

      // No lookup is needed since this field is the root; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout llPresetDefaultChoose = (FrameLayout) rootView;

      return new PresetDefaultChooseBinding((FrameLayout) rootView, ivDefaults,
          llPresetDefaultChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
