/*
 * Binds the guide_loudspeaker_activity layout's ID-bearing views to typed fields: two buttons, two
 * mic images, two seek bars with their value labels, the audio in and out rows and the title. Both
 * inflate overloads inflate the layout and pass its root to bind. bind fetches each child by ID
 * and builds the binding only when all are present. A missing view raises NullPointerException
 * naming the first absent ID.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * The constructor is private, so bind is the only path to an instance, and every public field is
 * set exactly once.
 */
public final class GuideLoudspeakerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageMicIn;

  @NonNull
  public final LinearLayout llDefaultBottom;

  /**
   * The output and input levels use separate SeekBars, sbQuota and sbQuotaIn, each paired with the
   * TextView of the same name.
   */
  @NonNull
  public final SeekBar sbQuota;

  @NonNull
  public final SeekBar sbQuotaIn;

  @NonNull
  public final TextView tvAudioIn;

  /**
   * Typed as LinearLayout despite its tv prefix; tvAudioOutLine below is the same. Calling
   * TextView methods on either needs a different field.
   */
  @NonNull
  public final LinearLayout tvAudioInLine;

  @NonNull
  public final TextView tvAudioOut;

  @NonNull
  public final LinearLayout tvAudioOutLine;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvQuotaIn;

  @NonNull
  public final TextView tvSpeakerTitle;

  private GuideLoudspeakerActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull ImageView imageMic, @NonNull ImageView imageMicIn,
      @NonNull LinearLayout llDefaultBottom, @NonNull SeekBar sbQuota, @NonNull SeekBar sbQuotaIn,
      @NonNull TextView tvAudioIn, @NonNull LinearLayout tvAudioInLine, @NonNull TextView tvAudioOut,
      @NonNull LinearLayout tvAudioOutLine, @NonNull TextView tvQuota, @NonNull TextView tvQuotaIn,
      @NonNull TextView tvSpeakerTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.imageMic = imageMic;
    this.imageMicIn = imageMicIn;
    this.llDefaultBottom = llDefaultBottom;
    this.sbQuota = sbQuota;
    this.sbQuotaIn = sbQuotaIn;
    this.tvAudioIn = tvAudioIn;
    this.tvAudioInLine = tvAudioInLine;
    this.tvAudioOut = tvAudioOut;
    this.tvAudioOutLine = tvAudioOutLine;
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
    // Builds the root with no parent and leaves it detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLoudspeakerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the call returns the inflated root for bind. The parent, if
    // any, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.guide_loudspeaker_activity, parent, false);
    // With a null parent and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLoudspeakerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. A break sends that ID to the error path,
    // and success returns from inside the block.
    missingId: {
      id = R.id.btn_back;
      // Lookups follow the field order. If image_mic and tv_quota are both missing, the message
      // names image_mic, because it is checked first.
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

      id = R.id.image_mic_in;
      ImageView imageMicIn = ViewBindings.findChildViewById(rootView, id);
      if (imageMicIn == null) {
        break missingId;
      }

      id = R.id.ll_default_bottom;
      LinearLayout llDefaultBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultBottom == null) {
        break missingId;
      }

      id = R.id.sb_quota;
      SeekBar sbQuota = ViewBindings.findChildViewById(rootView, id);
      if (sbQuota == null) {
        break missingId;
      }

      id = R.id.sb_quota_in;
      SeekBar sbQuotaIn = ViewBindings.findChildViewById(rootView, id);
      if (sbQuotaIn == null) {
        break missingId;
      }

      id = R.id.tv_audio_in;
      TextView tvAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioIn == null) {
        break missingId;
      }

      id = R.id.tv_audio_in_line;
      LinearLayout tvAudioInLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioInLine == null) {
        break missingId;
      }

      id = R.id.tv_audio_out;
      TextView tvAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOut == null) {
        break missingId;
      }

      id = R.id.tv_audio_out_line;
      LinearLayout tvAudioOutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOutLine == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_quota_in;
      TextView tvQuotaIn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaIn == null) {
        break missingId;
      }

      id = R.id.tv_speaker_title;
      TextView tvSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTitle == null) {
        break missingId;
      }

      // Runs only once all fourteen children are found. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new GuideLoudspeakerActivityBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          imageMic, imageMicIn, llDefaultBottom, sbQuota, sbQuotaIn, tvAudioIn, tvAudioInLine,
          tvAudioOut, tvAudioOutLine, tvQuota, tvQuotaIn, tvSpeakerTitle);
    }
    // Resolves the failing integer ID to its resource name, ending in id/ and the entry name, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
