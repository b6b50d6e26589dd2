/*
 * Binds the fragment_output_set layout to typed fields, so callers reach its views without
 * repeated lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * checks nine child IDs in a fixed order and either builds one holder containing all of them or
 * throws for the first absent ID. The root LinearLayout is stored twice, as rootView and as
 * fragmentOutput, and the holder's fields never change after construction.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentOutputSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout fragmentOutput;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageMicAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAudioOut;

  @NonNull
  public final RecyclerView rvAudioType;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioAdjustment;

  @NonNull
  public final TextView tvTitleChoiceAudio;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentOutputSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentOutput, @NonNull ImageView imageMic,
      @NonNull ImageView imageMicAdd, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAudioOut, @NonNull RecyclerView rvAudioType,
      @NonNull SeekBar sbAudio, @NonNull TextView tvAudio, @NonNull TextView tvAudioAdjustment,
      @NonNull TextView tvTitleChoiceAudio) {
    this.rootView = rootView;
    this.fragmentOutput = fragmentOutput;
    this.imageMic = imageMic;
    this.imageMicAdd = imageMicAdd;
    this.ivArrow = ivArrow;
    this.llAudioOut = llAudioOut;
    this.rvAudioType = rvAudioType;
    this.sbAudio = sbAudio;
    this.tvAudio = tvAudio;
    this.tvAudioAdjustment = tvAudioAdjustment;
    this.tvTitleChoiceAudio = tvTitleChoiceAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root that bind expects, and
    // addView afterwards does not change that reference. If attachToParent is true and parent is
    // null, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_output_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputSetBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // The root itself serves as fragmentOutput. A root that is not a LinearLayout fails here
      // with ClassCastException before any ID is checked.
      LinearLayout fragmentOutput = (LinearLayout) rootView;

      // id is assigned before each lookup so that, after a break, it holds exactly the ID that
      // failed. For example, if iv_arrow is absent, image_mic and image_mic_add have passed and
      // the error names iv_arrow.
      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.image_mic_add;
      ImageView imageMicAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageMicAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_audio_out;
      LinearLayout llAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (llAudioOut == null) {
        break missingId;
      }

      id = R.id.rv_audio_type;
      RecyclerView rvAudioType = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioType == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_title_choice_audio;
      TextView tvTitleChoiceAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChoiceAudio == null) {
        break missingId;
      }

      return new FragmentOutputSetBinding((LinearLayout) rootView, fragmentOutput, imageMic,
          imageMicAdd, ivArrow, llAudioOut, rvAudioType, sbAudio, tvAudio, tvAudioAdjustment,
          tvTitleChoiceAudio);
    }
    // Reached only through a break. getResourceName converts the integer ID into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
