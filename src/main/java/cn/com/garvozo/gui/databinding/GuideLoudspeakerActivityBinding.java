/*
 * Binds the eleven child views of the guide_loudspeaker_activity layout, and its RelativeLayout
 * root, into final typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each id in field order, stops at the first one missing with a
 * NullPointerException that names it, and constructs the binding only when all are present.
 * getRoot returns the bound RelativeLayout.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class GuideLoudspeakerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageMicIn;

  /**
   * sbQuota and sbQuotaIn are plain SeekBar references; their range and progress come from the
   * layout or the caller, not from this class.
   */
  @NonNull
  public final SeekBar sbQuota;

  @NonNull
  public final SeekBar sbQuotaIn;

  @NonNull
  public final TextView tvAudioIn;

  @NonNull
  public final TextView tvAudioOut;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvQuotaIn;

  @NonNull
  public final TextView tvSpeakerTitle;

  /**
   * Argument order must match the call at the end of bind; the ImageView, SeekBar and TextView
   * parameters come in same-typed runs, so a swap would compile and bind the wrong view.
   */
  private GuideLoudspeakerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull ImageView imageMic, @NonNull ImageView imageMicIn, @NonNull SeekBar sbQuota,
      @NonNull SeekBar sbQuotaIn, @NonNull TextView tvAudioIn, @NonNull TextView tvAudioOut,
      @NonNull TextView tvQuota, @NonNull TextView tvQuotaIn, @NonNull TextView tvSpeakerTitle) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.imageMic = imageMic;
    this.imageMicIn = imageMicIn;
    this.sbQuota = sbQuota;
    this.sbQuotaIn = sbQuotaIn;
    this.tvAudioIn = tvAudioIn;
    this.tvAudioOut = tvAudioOut;
    this.tvQuota = tvQuota;
    this.tvQuotaIn = tvQuotaIn;
    this.tvSpeakerTitle = tvSpeakerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLoudspeakerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLoudspeakerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching: the parent only supplies layout parameters, and addView below
    // attaches, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.guide_loudspeaker_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLoudspeakerActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are checked in field order, so if both image_mic and sb_quota are absent, the
      // exception names image_mic.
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

      id = R.id.image_mic_in;
      ImageView imageMicIn = rootView.findViewById(id);
      if (imageMicIn == null) {
        break missingId;
      }

      id = R.id.sb_quota;
      SeekBar sbQuota = rootView.findViewById(id);
      if (sbQuota == null) {
        break missingId;
      }

      id = R.id.sb_quota_in;
      SeekBar sbQuotaIn = rootView.findViewById(id);
      if (sbQuotaIn == null) {
        break missingId;
      }

      id = R.id.tv_audio_in;
      TextView tvAudioIn = rootView.findViewById(id);
      if (tvAudioIn == null) {
        break missingId;
      }

      id = R.id.tv_audio_out;
      TextView tvAudioOut = rootView.findViewById(id);
      if (tvAudioOut == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = rootView.findViewById(id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_quota_in;
      TextView tvQuotaIn = rootView.findViewById(id);
      if (tvQuotaIn == null) {
        break missingId;
      }

      id = R.id.tv_speaker_title;
      TextView tvSpeakerTitle = rootView.findViewById(id);
      if (tvSpeakerTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // every child lookup has succeeded.
      return new GuideLoudspeakerActivityBinding((RelativeLayout) rootView, btnBackPrevious,
          btnConfirm, imageMic, imageMicIn, sbQuota, sbQuotaIn, tvAudioIn, tvAudioOut, tvQuota,
          tvQuotaIn, tvSpeakerTitle);
    }
    // Converts the id left over from the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
