/*
 * Binds the nine child views of the guide_mic_activity layout, and its RelativeLayout root, into
 * final typed fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each id in turn, throws a NullPointerException naming the first one it cannot find, and
 * otherwise builds the binding. After that, every field is non-null and getRoot returns the root
 * to display.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class GuideMicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btSettingAudio;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ImageView imageMic;

  /**
   * llBottom and llDefaultBottom are held as separate containers; this class only stores them and
   * sets no visibility on either.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDefaultBottom;

  @NonNull
  public final TextView tvMicTips;

  @NonNull
  public final TextView tvMicTips2;

  @NonNull
  public final TextView tvMicTitle;

  /**
   * Parameter order must match the constructor call in bind; three ScaleLayout and three TextView
   * parameters sit side by side, so a swap would compile unnoticed.
   */
  private GuideMicActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btSettingAudio, @NonNull ScaleLayout btnBackPrevious,
      @NonNull ScaleLayout btnConfirm, @NonNull ImageView imageMic,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDefaultBottom,
      @NonNull TextView tvMicTips, @NonNull TextView tvMicTips2, @NonNull TextView tvMicTitle) {
    this.rootView = rootView;
    this.btSettingAudio = btSettingAudio;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.imageMic = imageMic;
    this.llBottom = llBottom;
    this.llDefaultBottom = llDefaultBottom;
    this.tvMicTips = tvMicTips;
    this.tvMicTips2 = tvMicTips2;
    this.tvMicTitle = tvMicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root even when a
    // parent is given for layout parameters.
    View root = inflater.inflate(R.layout.guide_mic_activity, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMicActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // bt_setting_audio is checked first, so if it is missing it is the id reported, whatever
      // else is also absent.
      id = R.id.bt_setting_audio;
      ScaleLayout btSettingAudio = rootView.findViewById(id);
      if (btSettingAudio == null) {
        break missingId;
      }

      id = R.id.btn_back_previous;
      ScaleLayout btnBackPrevious = rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image_mic;
      ImageView imageMic = rootView.findViewById(id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_default_bottom;
      LinearLayout llDefaultBottom = rootView.findViewById(id);
      if (llDefaultBottom == null) {
        break missingId;
      }

      id = R.id.tv_mic_tips;
      TextView tvMicTips = rootView.findViewById(id);
      if (tvMicTips == null) {
        break missingId;
      }

      id = R.id.tv_mic_tips2;
      TextView tvMicTips2 = rootView.findViewById(id);
      if (tvMicTips2 == null) {
        break missingId;
      }

      id = R.id.tv_mic_title;
      TextView tvMicTitle = rootView.findViewById(id);
      if (tvMicTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new GuideMicActivityBinding((RelativeLayout) rootView, btSettingAudio,
          btnBackPrevious, btnConfirm, imageMic, llBottom, llDefaultBottom, tvMicTips, tvMicTips2,
          tvMicTitle);
    }
    // Resolves the failing id to its package:type/entry name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
