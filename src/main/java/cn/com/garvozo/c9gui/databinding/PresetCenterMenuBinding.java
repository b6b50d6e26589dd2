/*
 * Wraps the preset_center_menu layout, a LinearLayout root with three ImageViews. bind finds the
 * images in the order choose, delete, edit and returns a binding only when all three exist.
 * llPresetMenu is not looked up: it is the root itself, so getRoot and llPresetMenu return the
 * same object.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class PresetCenterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first image looked up, so it is the one reported when several images are missing.
   */
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Holds the same object as rootView, cast in bind, not a child found by id.
   */
  @NonNull
  public final LinearLayout llPresetMenu;

  private PresetCenterMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llPresetMenu) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llPresetMenu = llPresetMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, giving a detached menu view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preset_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetCenterMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Only the three image lookups can break out. The root needs no lookup, so it never produces
    // the missing-view error.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root stands in for ll_preset_menu, which is the root's own id, and a child search
      // would not find it.
      LinearLayout llPresetMenu = (LinearLayout) rootView;

      // Both casts of rootView throw ClassCastException if the view given to bind is not a
      // LinearLayout.
      return new PresetCenterMenuBinding((LinearLayout) rootView, ivChoose, ivDelete, ivEdit,
          llPresetMenu);
    }
    // Always names one of iv_choose, iv_delete or iv_edit, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
