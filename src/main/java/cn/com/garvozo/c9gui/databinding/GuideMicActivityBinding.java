/*
 * Binds the views of the guide_mic_activity layout: the audio-settings button, back and confirm
 * buttons, mic image, two bottom rows and the tip and title texts. inflate builds the layout and
 * passes the root to bind, which looks up each child by ID and calls the private constructor only
 * when all nine are found. Otherwise it throws NullPointerException naming the first missing ID.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class GuideMicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the bt prefix, not btn, matching its bt_setting_audio layout ID, so searches for btn
   * names will miss it.
   */
  @NonNull
  public final Button btSettingAudio;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageMic;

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

  private GuideMicActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btSettingAudio,
      @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull ImageView imageMic,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDefaultBottom,
      @NonNull TextView tvMicTips, @NonNull TextView tvMicTips2, @NonNull TextView tvMicTitle) {
    this.rootView = rootView;
    this.btSettingAudio = btSettingAudio;
    this.btnBack = btnBack;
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
    // Leaves the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attach is false. When attachToParent is true, the line
    // below adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_mic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMicActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id records the ID being sought, so a break leaves the missing view's ID
    // for the message below.
    missingId: {
      // This is checked first, so if it is missing, the error names bt_setting_audio even when
      // later views are also absent.
      id = R.id.bt_setting_audio;
      Button btSettingAudio = ViewBindings.findChildViewById(rootView, id);
      if (btSettingAudio == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_default_bottom;
      LinearLayout llDefaultBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultBottom == null) {
        break missingId;
      }

      id = R.id.tv_mic_tips;
      TextView tvMicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTips == null) {
        break missingId;
      }

      id = R.id.tv_mic_tips2;
      TextView tvMicTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTips2 == null) {
        break missingId;
      }

      id = R.id.tv_mic_title;
      TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Casting a root that is not a RelativeLayout
      // throws ClassCastException.
      return new GuideMicActivityBinding((RelativeLayout) rootView, btSettingAudio, btnBack,
          btnConfirm, imageMic, llBottom, llDefaultBottom, tvMicTips, tvMicTips2, tvMicTitle);
    }
    // Converts the ID left by the break into a name, ending in id/ and the entry name, for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
