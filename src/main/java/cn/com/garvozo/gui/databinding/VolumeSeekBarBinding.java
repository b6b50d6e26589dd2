/*
 * Binds the volume_seek_bar layout: two FrameLayout containers and two SeekBar controls under a
 * LinearLayout root. Callers get an instance either by inflating the layout here or by passing an
 * existing view to bind, which finds each child by ID and refuses to build a partial binding.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class VolumeSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llAudioIn;

  @NonNull
  public final FrameLayout llAudioOut;

  @NonNull
  public final SeekBar seekbarAudioIn;

  @NonNull
  public final SeekBar seekbarAudioOut;

  private VolumeSeekBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llAudioIn,
      @NonNull FrameLayout llAudioOut, @NonNull SeekBar seekbarAudioIn,
      @NonNull SeekBar seekbarAudioOut) {
    this.rootView = rootView;
    this.llAudioIn = llAudioIn;
    this.llAudioOut = llAudioOut;
    this.seekbarAudioIn = seekbarAudioIn;
    this.seekbarAudioOut = seekbarAudioOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when requested, it is done by the explicit
    // addView below, so the view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.volume_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSeekBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null from any of the four lookups breaks to the throw after this block, with id holding
    // the ID just tried. For example, a layout lacking seekbar_audio_out passes the first three
    // checks and reports seekbar_audio_out.
    missingId: {
      id = R.id.ll_audio_in;
      FrameLayout llAudioIn = rootView.findViewById(id);
      if (llAudioIn == null) {
        break missingId;
      }

      id = R.id.ll_audio_out;
      FrameLayout llAudioOut = rootView.findViewById(id);
      if (llAudioOut == null) {
        break missingId;
      }

      id = R.id.seekbar_audio_in;
      // The generic findViewById casts to SeekBar at this assignment, so a view with this ID of
      // another type throws ClassCastException rather than returning null.
      SeekBar seekbarAudioIn = rootView.findViewById(id);
      if (seekbarAudioIn == null) {
        break missingId;
      }

      id = R.id.seekbar_audio_out;
      SeekBar seekbarAudioOut = rootView.findViewById(id);
      if (seekbarAudioOut == null) {
        break missingId;
      }

      // Only reached with all four children present; the root must be a LinearLayout for the cast
      // to succeed.
      return new VolumeSeekBarBinding((LinearLayout) rootView, llAudioIn, llAudioOut,
          seekbarAudioIn, seekbarAudioOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
