/*
 * Binds the activity_playback layout, a ConstraintLayout root whose seven required children are
 * fetched by id. inflate builds the layout and hands its root to bind. bind finds each child in a
 * fixed order and either returns a binding holding all of them or throws, naming the first id that
 * is missing.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ProgressBar load;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ZNTextView progressText;

  @NonNull
  public final LinearLayout state;

  @NonNull
  public final ImageView stop;

  private ActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout control, @NonNull ProgressBar load, @NonNull ImageView play,
      @NonNull SeekBar progress, @NonNull ZNTextView progressText, @NonNull LinearLayout state,
      @NonNull ImageView stop) {
    this.rootView = rootView;
    this.control = control;
    this.load = load;
    this.play = play;
    this.progress = progress;
    this.progressText = progressText;
    this.state = state;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while still giving the parent lets it supply layout parameters; when
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before every lookup, so after a break it names the view that failed; if play
    // and stop are both absent, play is reported because it is checked first.
    missingId: {
      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.load;
      ProgressBar load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      ZNTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.state;
      LinearLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so missing children are reported
      // before a root that is not a ConstraintLayout fails with ClassCastException.
      return new ActivityPlaybackBinding((ConstraintLayout) rootView, control, load, play, progress,
          progressText, state, stop);
    }
    // Resolves the id to its resource name for the message; NullPointerException is unchecked, so
    // callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
