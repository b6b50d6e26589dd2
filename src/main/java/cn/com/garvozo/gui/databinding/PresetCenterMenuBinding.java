/*
 * Wraps the preset_center_menu layout: inflate builds it, bind finds the choose, delete and edit
 * images beneath the root, and the constructor keeps them with the root. The root LinearLayout is
 * stored twice, as rootView and as llPresetMenu, so both fields name the same object.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class PresetCenterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llPresetMenu;

  private PresetCenterMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull LinearLayout llPresetMenu) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the menu root itself for bind to search; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.preset_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetCenterMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first image findViewById missed, so the exception names that view;
    // the images are checked in the order choose, delete, edit.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // llPresetMenu needs no lookup since it is the root; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llPresetMenu = (LinearLayout) rootView;

      return new PresetCenterMenuBinding((LinearLayout) rootView, ivChoose, ivDelete, ivEdit,
          llPresetMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
