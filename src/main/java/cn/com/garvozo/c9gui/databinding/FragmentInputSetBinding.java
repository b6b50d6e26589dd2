/*
 * Binds the fragment_input_set layout's FrameLayout root and four of its children to typed final
 * fields. inflate loads the layout and passes the tree to bind. bind looks up each child by ID in
 * order and throws a NullPointerException naming the first ID it cannot find. Only when all four
 * are found does it call the private constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentInputSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of from a lookup.
   */
  @NonNull
  public final FrameLayout fragmentInput;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioAdjustment;

  private FragmentInputSetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentInput, @NonNull ImageView imageMic, @NonNull SeekBar sbAudio,
      @NonNull TextView tvAudio, @NonNull TextView tvAudioAdjustment) {
    this.rootView = rootView;
    this.fragmentInput = fragmentInput;
    this.imageMic = imageMic;
    this.sbAudio = sbAudio;
    this.tvAudio = tvAudio;
    this.tvAudioAdjustment = tvAudioAdjustment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, so the layout's own root comes back for bind.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentInputSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without a null check because this is the root. A root that is not a FrameLayout
      // throws a ClassCastException before any child lookup runs.
      FrameLayout fragmentInput = (FrameLayout) rootView;

      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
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

      return new FragmentInputSetBinding((FrameLayout) rootView, fragmentInput, imageMic, sbAudio,
          tvAudio, tvAudioAdjustment);
    }
    // id still holds whichever of image_mic, sb_audio, tv_audio or tv_audio_adjustment failed
    // first, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
