/*
 * Binds the playback layout's play controls, progress SeekBar, buffering ProgressBar and state
 * views to typed fields. Either inflate overload inflates the layout, optionally adds it to a
 * parent and calls bind, which looks up ten children by ID in a fixed order. The returned instance
 * holds only final references, so it reflects the view tree as it was at bind time and cannot be
 * rebound.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * 回放
 */
public final class ActivityPlaybackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. It must be a FrameLayout because bind
   * casts the incoming view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayLarge;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ProgressBar pbBuffer;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final ZNTextView tvLiveState;

  @NonNull
  public final ZNTextView tvProgress;

  private ActivityPlaybackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLiveState,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayLarge, @NonNull ImageView ivStop,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llState, @NonNull ProgressBar pbBuffer,
      @NonNull SeekBar seekProgress, @NonNull ZNTextView tvLiveState,
      @NonNull ZNTextView tvProgress) {
    this.rootView = rootView;
    this.ivLiveState = ivLiveState;
    this.ivPlay = ivPlay;
    this.ivPlayLarge = ivPlayLarge;
    this.ivStop = ivStop;
    this.llControl = llControl;
    this.llState = llState;
    this.pbBuffer = pbBuffer;
    this.seekProgress = seekProgress;
    this.tvLiveState = tvLiveState;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below attaches instead, so passing
    // attachToParent as true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. On the first null result the break skips the constructor
    // and leaves id at the failing view. For example, a layout without pb_buffer reports
    // pb_buffer, and later views such as seek_progress are never checked.
    int id;
    missingId: {
      id = R.id.iv_live_state;
      ImageView ivLiveState = rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_large;
      ImageView ivPlayLarge = rootView.findViewById(id);
      if (ivPlayLarge == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.pb_buffer;
      ProgressBar pbBuffer = rootView.findViewById(id);
      if (pbBuffer == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      SeekBar seekProgress = rootView.findViewById(id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      ZNTextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      ZNTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, which keeps the @NonNull
      // contract on every public field.
      return new ActivityPlaybackBinding((FrameLayout) rootView, ivLiveState, ivPlay, ivPlayLarge,
          ivStop, llControl, llState, pbBuffer, seekProgress, tvLiveState, tvProgress);
    }
    // getResourceName maps the integer ID back to its resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
