/*
 * Wraps the preset_default_choose layout, a FrameLayout root with one ImageView under iv_defaults,
 * the same id the preset_default layout uses. bind finds the image, and it also exposes the root
 * as llPresetDefaultChoose. That field and getRoot therefore refer to one object. The inflate
 * overloads create the tree and defer to bind.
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

public final class PresetDefaultChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by iv_defaults. The id is resolved only under this root, so it does not clash with
   * the same id in another layout.
   */
  @NonNull
  public final ImageView ivDefaults;

  /**
   * The root itself, not a child. The field and rootView always hold the same FrameLayout.
   */
  @NonNull
  public final FrameLayout llPresetDefaultChoose;

  private PresetDefaultChooseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDefaults,
      @NonNull FrameLayout llPresetDefaultChoose) {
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
    // Uses a null parent and no attach, so the view comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetDefaultChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. When attachToParent is true it must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.preset_default_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetDefaultChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_defaults;
      ImageView ivDefaults = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaults == null) {
        break missingId;
      }

      // Reuses the root because a search by id below it would not return the root itself.
      FrameLayout llPresetDefaultChoose = (FrameLayout) rootView;

      // Both uses of rootView are casts to FrameLayout and throw ClassCastException for any other
      // root type.
      return new PresetDefaultChooseBinding((FrameLayout) rootView, ivDefaults,
          llPresetDefaultChoose);
    }
    // The only id that can reach this line is iv_defaults.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
