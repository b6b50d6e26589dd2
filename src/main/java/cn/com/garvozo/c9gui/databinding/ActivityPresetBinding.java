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
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * The nine camera presets: each with its picture area, current mark, default picture and the
 * menu of choose, edit and delete.
 */
public final class ActivityPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose1;

  @NonNull
  public final ImageView ivChoose2;

  @NonNull
  public final ImageView ivChoose3;

  @NonNull
  public final ImageView ivChoose4;

  @NonNull
  public final ImageView ivChoose5;

  @NonNull
  public final ImageView ivChoose6;

  @NonNull
  public final ImageView ivChoose7;

  @NonNull
  public final ImageView ivChoose8;

  @NonNull
  public final ImageView ivChoose9;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  @NonNull
  public final ImageView ivDelete6;

  @NonNull
  public final ImageView ivDelete7;

  @NonNull
  public final ImageView ivDelete8;

  @NonNull
  public final ImageView ivDelete9;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final ImageView ivEdit3;

  @NonNull
  public final ImageView ivEdit4;

  @NonNull
  public final ImageView ivEdit5;

  @NonNull
  public final ImageView ivEdit6;

  @NonNull
  public final ImageView ivEdit7;

  @NonNull
  public final ImageView ivEdit8;

  @NonNull
  public final ImageView ivEdit9;

  @NonNull
  public final LinearLayout llBackground1;

  @NonNull
  public final LinearLayout llBackground2;

  @NonNull
  public final LinearLayout llBackground3;

  @NonNull
  public final LinearLayout llBackground4;

  @NonNull
  public final LinearLayout llBackground5;

  @NonNull
  public final LinearLayout llBackground6;

  @NonNull
  public final LinearLayout llBackground7;

  @NonNull
  public final LinearLayout llBackground8;

  @NonNull
  public final LinearLayout llBackground9;

  @NonNull
  public final LinearLayout llPreset1;

  @NonNull
  public final LinearLayout llPreset2;

  @NonNull
  public final LinearLayout llPreset3;

  @NonNull
  public final LinearLayout llPreset4;

  @NonNull
  public final LinearLayout llPreset5;

  @NonNull
  public final LinearLayout llPreset6;

  @NonNull
  public final LinearLayout llPreset7;

  @NonNull
  public final LinearLayout llPreset8;

  @NonNull
  public final LinearLayout llPreset9;

  @NonNull
  public final LinearLayout presetCenterMenu1;

  @NonNull
  public final LinearLayout presetCenterMenu2;

  @NonNull
  public final LinearLayout presetCenterMenu3;

  @NonNull
  public final LinearLayout presetCenterMenu4;

  @NonNull
  public final LinearLayout presetCenterMenu5;

  @NonNull
  public final LinearLayout presetCenterMenu6;

  @NonNull
  public final LinearLayout presetCenterMenu7;

  @NonNull
  public final LinearLayout presetCenterMenu8;

  @NonNull
  public final LinearLayout presetCenterMenu9;

  @NonNull
  public final ImageView presetDefault1;

  @NonNull
  public final ImageView presetDefault2;

  @NonNull
  public final ImageView presetDefault3;

  @NonNull
  public final ImageView presetDefault4;

  @NonNull
  public final ImageView presetDefault5;

  @NonNull
  public final ImageView presetDefault6;

  @NonNull
  public final ImageView presetDefault7;

  @NonNull
  public final ImageView presetDefault8;

  @NonNull
  public final ImageView presetDefault9;

  @NonNull
  public final ZNTextView tvCurrent1;

  @NonNull
  public final ZNTextView tvCurrent2;

  @NonNull
  public final ZNTextView tvCurrent3;

  @NonNull
  public final ZNTextView tvCurrent4;

  @NonNull
  public final ZNTextView tvCurrent5;

  @NonNull
  public final ZNTextView tvCurrent6;

  @NonNull
  public final ZNTextView tvCurrent7;

  @NonNull
  public final ZNTextView tvCurrent8;

  @NonNull
  public final ZNTextView tvCurrent9;

  private ActivityPresetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose1,
      @NonNull ImageView ivChoose2, @NonNull ImageView ivChoose3, @NonNull ImageView ivChoose4,
      @NonNull ImageView ivChoose5, @NonNull ImageView ivChoose6, @NonNull ImageView ivChoose7,
      @NonNull ImageView ivChoose8, @NonNull ImageView ivChoose9, @NonNull ImageView ivDelete1,
      @NonNull ImageView ivDelete2, @NonNull ImageView ivDelete3, @NonNull ImageView ivDelete4,
      @NonNull ImageView ivDelete5, @NonNull ImageView ivDelete6, @NonNull ImageView ivDelete7,
      @NonNull ImageView ivDelete8, @NonNull ImageView ivDelete9, @NonNull ImageView ivEdit1,
      @NonNull ImageView ivEdit2, @NonNull ImageView ivEdit3, @NonNull ImageView ivEdit4,
      @NonNull ImageView ivEdit5, @NonNull ImageView ivEdit6, @NonNull ImageView ivEdit7,
      @NonNull ImageView ivEdit8, @NonNull ImageView ivEdit9, @NonNull LinearLayout llBackground1,
      @NonNull LinearLayout llBackground2, @NonNull LinearLayout llBackground3,
      @NonNull LinearLayout llBackground4, @NonNull LinearLayout llBackground5,
      @NonNull LinearLayout llBackground6, @NonNull LinearLayout llBackground7,
      @NonNull LinearLayout llBackground8, @NonNull LinearLayout llBackground9,
      @NonNull LinearLayout llPreset1, @NonNull LinearLayout llPreset2,
      @NonNull LinearLayout llPreset3, @NonNull LinearLayout llPreset4,
      @NonNull LinearLayout llPreset5, @NonNull LinearLayout llPreset6,
      @NonNull LinearLayout llPreset7, @NonNull LinearLayout llPreset8,
      @NonNull LinearLayout llPreset9, @NonNull LinearLayout presetCenterMenu1,
      @NonNull LinearLayout presetCenterMenu2, @NonNull LinearLayout presetCenterMenu3,
      @NonNull LinearLayout presetCenterMenu4, @NonNull LinearLayout presetCenterMenu5,
      @NonNull LinearLayout presetCenterMenu6, @NonNull LinearLayout presetCenterMenu7,
      @NonNull LinearLayout presetCenterMenu8, @NonNull LinearLayout presetCenterMenu9,
      @NonNull ImageView presetDefault1, @NonNull ImageView presetDefault2,
      @NonNull ImageView presetDefault3, @NonNull ImageView presetDefault4,
      @NonNull ImageView presetDefault5, @NonNull ImageView presetDefault6,
      @NonNull ImageView presetDefault7, @NonNull ImageView presetDefault8,
      @NonNull ImageView presetDefault9, @NonNull ZNTextView tvCurrent1,
      @NonNull ZNTextView tvCurrent2, @NonNull ZNTextView tvCurrent3, @NonNull ZNTextView tvCurrent4,
      @NonNull ZNTextView tvCurrent5, @NonNull ZNTextView tvCurrent6, @NonNull ZNTextView tvCurrent7,
      @NonNull ZNTextView tvCurrent8, @NonNull ZNTextView tvCurrent9) {
    this.rootView = rootView;
    this.ivChoose1 = ivChoose1;
    this.ivChoose2 = ivChoose2;
    this.ivChoose3 = ivChoose3;
    this.ivChoose4 = ivChoose4;
    this.ivChoose5 = ivChoose5;
    this.ivChoose6 = ivChoose6;
    this.ivChoose7 = ivChoose7;
    this.ivChoose8 = ivChoose8;
    this.ivChoose9 = ivChoose9;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivDelete6 = ivDelete6;
    this.ivDelete7 = ivDelete7;
    this.ivDelete8 = ivDelete8;
    this.ivDelete9 = ivDelete9;
    this.ivEdit1 = ivEdit1;
    this.ivEdit2 = ivEdit2;
    this.ivEdit3 = ivEdit3;
    this.ivEdit4 = ivEdit4;
    this.ivEdit5 = ivEdit5;
    this.ivEdit6 = ivEdit6;
    this.ivEdit7 = ivEdit7;
    this.ivEdit8 = ivEdit8;
    this.ivEdit9 = ivEdit9;
    this.llBackground1 = llBackground1;
    this.llBackground2 = llBackground2;
    this.llBackground3 = llBackground3;
    this.llBackground4 = llBackground4;
    this.llBackground5 = llBackground5;
    this.llBackground6 = llBackground6;
    this.llBackground7 = llBackground7;
    this.llBackground8 = llBackground8;
    this.llBackground9 = llBackground9;
    this.llPreset1 = llPreset1;
    this.llPreset2 = llPreset2;
    this.llPreset3 = llPreset3;
    this.llPreset4 = llPreset4;
    this.llPreset5 = llPreset5;
    this.llPreset6 = llPreset6;
    this.llPreset7 = llPreset7;
    this.llPreset8 = llPreset8;
    this.llPreset9 = llPreset9;
    this.presetCenterMenu1 = presetCenterMenu1;
    this.presetCenterMenu2 = presetCenterMenu2;
    this.presetCenterMenu3 = presetCenterMenu3;
    this.presetCenterMenu4 = presetCenterMenu4;
    this.presetCenterMenu5 = presetCenterMenu5;
    this.presetCenterMenu6 = presetCenterMenu6;
    this.presetCenterMenu7 = presetCenterMenu7;
    this.presetCenterMenu8 = presetCenterMenu8;
    this.presetCenterMenu9 = presetCenterMenu9;
    this.presetDefault1 = presetDefault1;
    this.presetDefault2 = presetDefault2;
    this.presetDefault3 = presetDefault3;
    this.presetDefault4 = presetDefault4;
    this.presetDefault5 = presetDefault5;
    this.presetDefault6 = presetDefault6;
    this.presetDefault7 = presetDefault7;
    this.presetDefault8 = presetDefault8;
    this.presetDefault9 = presetDefault9;
    this.tvCurrent1 = tvCurrent1;
    this.tvCurrent2 = tvCurrent2;
    this.tvCurrent3 = tvCurrent3;
    this.tvCurrent4 = tvCurrent4;
    this.tvCurrent5 = tvCurrent5;
    this.tvCurrent6 = tvCurrent6;
    this.tvCurrent7 = tvCurrent7;
    this.tvCurrent8 = tvCurrent8;
    this.tvCurrent9 = tvCurrent9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresetBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_choose_1;
      ImageView ivChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_2;
      ImageView ivChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_3;
      ImageView ivChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose3 == null) {
        break missingId;
      }

      id = R.id.iv_choose_4;
      ImageView ivChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose4 == null) {
        break missingId;
      }

      id = R.id.iv_choose_5;
      ImageView ivChoose5 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose5 == null) {
        break missingId;
      }

      id = R.id.iv_choose_6;
      ImageView ivChoose6 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose6 == null) {
        break missingId;
      }

      id = R.id.iv_choose_7;
      ImageView ivChoose7 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose7 == null) {
        break missingId;
      }

      id = R.id.iv_choose_8;
      ImageView ivChoose8 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose8 == null) {
        break missingId;
      }

      id = R.id.iv_choose_9;
      ImageView ivChoose9 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose9 == null) {
        break missingId;
      }

      id = R.id.iv_delete_1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_3;
      ImageView ivDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_delete_4;
      ImageView ivDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete4 == null) {
        break missingId;
      }

      id = R.id.iv_delete_5;
      ImageView ivDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete5 == null) {
        break missingId;
      }

      id = R.id.iv_delete_6;
      ImageView ivDelete6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete6 == null) {
        break missingId;
      }

      id = R.id.iv_delete_7;
      ImageView ivDelete7 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete7 == null) {
        break missingId;
      }

      id = R.id.iv_delete_8;
      ImageView ivDelete8 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete8 == null) {
        break missingId;
      }

      id = R.id.iv_delete_9;
      ImageView ivDelete9 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete9 == null) {
        break missingId;
      }

      id = R.id.iv_edit_1;
      ImageView ivEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit1 == null) {
        break missingId;
      }

      id = R.id.iv_edit_2;
      ImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_edit_3;
      ImageView ivEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit3 == null) {
        break missingId;
      }

      id = R.id.iv_edit_4;
      ImageView ivEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit4 == null) {
        break missingId;
      }

      id = R.id.iv_edit_5;
      ImageView ivEdit5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit5 == null) {
        break missingId;
      }

      id = R.id.iv_edit_6;
      ImageView ivEdit6 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit6 == null) {
        break missingId;
      }

      id = R.id.iv_edit_7;
      ImageView ivEdit7 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit7 == null) {
        break missingId;
      }

      id = R.id.iv_edit_8;
      ImageView ivEdit8 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit8 == null) {
        break missingId;
      }

      id = R.id.iv_edit_9;
      ImageView ivEdit9 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit9 == null) {
        break missingId;
      }

      id = R.id.ll_background_1;
      LinearLayout llBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground1 == null) {
        break missingId;
      }

      id = R.id.ll_background_2;
      LinearLayout llBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground2 == null) {
        break missingId;
      }

      id = R.id.ll_background_3;
      LinearLayout llBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground3 == null) {
        break missingId;
      }

      id = R.id.ll_background_4;
      LinearLayout llBackground4 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground4 == null) {
        break missingId;
      }

      id = R.id.ll_background_5;
      LinearLayout llBackground5 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground5 == null) {
        break missingId;
      }

      id = R.id.ll_background_6;
      LinearLayout llBackground6 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground6 == null) {
        break missingId;
      }

      id = R.id.ll_background_7;
      LinearLayout llBackground7 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground7 == null) {
        break missingId;
      }

      id = R.id.ll_background_8;
      LinearLayout llBackground8 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground8 == null) {
        break missingId;
      }

      id = R.id.ll_background_9;
      LinearLayout llBackground9 = ViewBindings.findChildViewById(rootView, id);
      if (llBackground9 == null) {
        break missingId;
      }

      id = R.id.ll_preset_1;
      LinearLayout llPreset1 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset1 == null) {
        break missingId;
      }

      id = R.id.ll_preset_2;
      LinearLayout llPreset2 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset2 == null) {
        break missingId;
      }

      id = R.id.ll_preset_3;
      LinearLayout llPreset3 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset3 == null) {
        break missingId;
      }

      id = R.id.ll_preset_4;
      LinearLayout llPreset4 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset4 == null) {
        break missingId;
      }

      id = R.id.ll_preset_5;
      LinearLayout llPreset5 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset5 == null) {
        break missingId;
      }

      id = R.id.ll_preset_6;
      LinearLayout llPreset6 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset6 == null) {
        break missingId;
      }

      id = R.id.ll_preset_7;
      LinearLayout llPreset7 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset7 == null) {
        break missingId;
      }

      id = R.id.ll_preset_8;
      LinearLayout llPreset8 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset8 == null) {
        break missingId;
      }

      id = R.id.ll_preset_9;
      LinearLayout llPreset9 = ViewBindings.findChildViewById(rootView, id);
      if (llPreset9 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_1;
      LinearLayout presetCenterMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu1 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_2;
      LinearLayout presetCenterMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu2 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_3;
      LinearLayout presetCenterMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu3 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_4;
      LinearLayout presetCenterMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu4 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_5;
      LinearLayout presetCenterMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu5 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_6;
      LinearLayout presetCenterMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu6 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_7;
      LinearLayout presetCenterMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu7 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_8;
      LinearLayout presetCenterMenu8 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu8 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_9;
      LinearLayout presetCenterMenu9 = ViewBindings.findChildViewById(rootView, id);
      if (presetCenterMenu9 == null) {
        break missingId;
      }

      id = R.id.preset_default_1;
      ImageView presetDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault1 == null) {
        break missingId;
      }

      id = R.id.preset_default_2;
      ImageView presetDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault2 == null) {
        break missingId;
      }

      id = R.id.preset_default_3;
      ImageView presetDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault3 == null) {
        break missingId;
      }

      id = R.id.preset_default_4;
      ImageView presetDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault4 == null) {
        break missingId;
      }

      id = R.id.preset_default_5;
      ImageView presetDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault5 == null) {
        break missingId;
      }

      id = R.id.preset_default_6;
      ImageView presetDefault6 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault6 == null) {
        break missingId;
      }

      id = R.id.preset_default_7;
      ImageView presetDefault7 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault7 == null) {
        break missingId;
      }

      id = R.id.preset_default_8;
      ImageView presetDefault8 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault8 == null) {
        break missingId;
      }

      id = R.id.preset_default_9;
      ImageView presetDefault9 = ViewBindings.findChildViewById(rootView, id);
      if (presetDefault9 == null) {
        break missingId;
      }

      id = R.id.tv_current_1;
      ZNTextView tvCurrent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent1 == null) {
        break missingId;
      }

      id = R.id.tv_current_2;
      ZNTextView tvCurrent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent2 == null) {
        break missingId;
      }

      id = R.id.tv_current_3;
      ZNTextView tvCurrent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent3 == null) {
        break missingId;
      }

      id = R.id.tv_current_4;
      ZNTextView tvCurrent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent4 == null) {
        break missingId;
      }

      id = R.id.tv_current_5;
      ZNTextView tvCurrent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent5 == null) {
        break missingId;
      }

      id = R.id.tv_current_6;
      ZNTextView tvCurrent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent6 == null) {
        break missingId;
      }

      id = R.id.tv_current_7;
      ZNTextView tvCurrent7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent7 == null) {
        break missingId;
      }

      id = R.id.tv_current_8;
      ZNTextView tvCurrent8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent8 == null) {
        break missingId;
      }

      id = R.id.tv_current_9;
      ZNTextView tvCurrent9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent9 == null) {
        break missingId;
      }

      return new ActivityPresetBinding((LinearLayout) rootView, ivChoose1, ivChoose2, ivChoose3,
          ivChoose4, ivChoose5, ivChoose6, ivChoose7, ivChoose8, ivChoose9, ivDelete1, ivDelete2,
          ivDelete3, ivDelete4, ivDelete5, ivDelete6, ivDelete7, ivDelete8, ivDelete9, ivEdit1,
          ivEdit2, ivEdit3, ivEdit4, ivEdit5, ivEdit6, ivEdit7, ivEdit8, ivEdit9, llBackground1,
          llBackground2, llBackground3, llBackground4, llBackground5, llBackground6, llBackground7,
          llBackground8, llBackground9, llPreset1, llPreset2, llPreset3, llPreset4, llPreset5,
          llPreset6, llPreset7, llPreset8, llPreset9, presetCenterMenu1, presetCenterMenu2,
          presetCenterMenu3, presetCenterMenu4, presetCenterMenu5, presetCenterMenu6,
          presetCenterMenu7, presetCenterMenu8, presetCenterMenu9, presetDefault1, presetDefault2,
          presetDefault3, presetDefault4, presetDefault5, presetDefault6, presetDefault7,
          presetDefault8, presetDefault9, tvCurrent1, tvCurrent2, tvCurrent3, tvCurrent4, tvCurrent5,
          tvCurrent6, tvCurrent7, tvCurrent8, tvCurrent9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
