/*
 * Binds the volume layout, which holds two FrameLayout containers and two SeekBars: one container
 * and bar for audio in, one for audio out. inflate creates the layout from
 * R.layout.volume_seek_bar and passes it on to bind. bind fetches each view by id under a
 * LinearLayout root and throws, naming the first view it cannot find. getRoot returns the same
 * root that was passed to bind, so holding the binding keeps the whole view tree reachable.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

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
    // Shorthand for inflating with no parent; the result is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. The view is added
    // by hand afterwards, which means a null parent with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.volume_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSeekBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_audio_in;
      // The four ids are checked one after another, and the break skips the rest. If ll_audio_out
      // is missing, only ll_audio_in has been found, and the error names ll_audio_out.
      FrameLayout llAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (llAudioIn == null) {
        break missingId;
      }

      id = R.id.ll_audio_out;
      FrameLayout llAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (llAudioOut == null) {
        break missingId;
      }

      id = R.id.seekbar_audio_in;
      SeekBar seekbarAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudioIn == null) {
        break missingId;
      }

      id = R.id.seekbar_audio_out;
      SeekBar seekbarAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudioOut == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views. The cast then requires a
      // LinearLayout root, and any other root type throws ClassCastException.
      return new VolumeSeekBarBinding((LinearLayout) rootView, llAudioIn, llAudioOut,
          seekbarAudioIn, seekbarAudioOut);
    }
    // Only reached through a break, so id holds the one lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
