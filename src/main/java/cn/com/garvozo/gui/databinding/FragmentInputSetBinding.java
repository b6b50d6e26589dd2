/*
 * Binds the fragment_input_set layout, whose FrameLayout root is also exposed as fragmentInput,
 * together with four child views found by id. Either inflate overload ends in bind, which throws a
 * NullPointerException naming the first missing id or builds the instance from the views it found.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;

public final class FragmentInputSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root, because bind takes it from the root itself rather than
   * through findViewById, so it can never be the missing view.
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
   * Inflates detached and adds the root afterwards, so bind receives the layout root rather than
   * parent; a true attachToParent needs a non-null parent.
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
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so here a root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout fragmentInput = (FrameLayout) rootView;

      id = R.id.image_mic;
      ImageView imageMic = rootView.findViewById(id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = rootView.findViewById(id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = rootView.findViewById(id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      return new FragmentInputSetBinding((FrameLayout) rootView, fragmentInput, imageMic, sbAudio,
          tvAudio, tvAudioAdjustment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
