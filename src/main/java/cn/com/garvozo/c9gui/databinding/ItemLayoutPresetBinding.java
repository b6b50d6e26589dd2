/*
 * Holds typed references to the views of one preset-item layout whose root is a FrameLayout. Both
 * inflate overloads end in bind, which finds each of the eight views by id in a fixed order and
 * builds the object only when all of them are present. A missing view ends binding with a
 * NullPointerException naming that id, so no half-filled instance is ever returned.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Only bind can create instances, through the private constructor, so every public view field is
 * set once and is non-null.
 */
@SuppressWarnings("NullableProblems")
public final class ItemLayoutPresetBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivChoose;

  public final ImageView ivDelete;

  public final ImageView ivEdit;

  public final LinearLayout llBackground;

  public final LinearLayout llPreset;

  public final LinearLayout presetCenterMenu;

  public final ImageView presetDefault;

  public final ZNTextView tvCurrent;

  private ItemLayoutPresetBinding(FrameLayout rootView, ImageView ivChoose, ImageView ivDelete,
      ImageView ivEdit, LinearLayout llBackground, LinearLayout llPreset,
      LinearLayout presetCenterMenu, ImageView presetDefault, ZNTextView tvCurrent) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llBackground = llBackground;
    this.llPreset = llPreset;
    this.presetCenterMenu = presetCenterMenu;
    this.presetDefault = presetDefault;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot apply the root's layout parameters from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only supplies layout parameters;
    // when attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_layout_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPresetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this block, with id still holding the missing id;
    // if iv_choose is found but iv_delete is not, the message names iv_delete.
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

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_preset;
      LinearLayout llPreset = ViewBindings.findChildViewById(rootView, id);
      if (llPreset == null) {
        break missingId;
      }

      id = R.id.preset_center_menu;
      LinearLayout presetCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu == null) {
        break missingId;
      }

      id = R.id.preset_default;
      ImageView presetDefault = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault == null) {
        break missingId;
      }

      id = R.id.tv_current;
      ZNTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws a ClassCastException
      // even after all lookups succeed.
      return new ItemLayoutPresetBinding((FrameLayout) rootView, ivChoose, ivDelete, ivEdit,
          llBackground, llPreset, presetCenterMenu, presetDefault, tvCurrent);
    }
    // The int id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
