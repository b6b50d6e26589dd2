/*
 * Gives typed access to the eight required child views of the conference-control extend layout,
 * among them a SeekBar and the app's own ScaleButton. inflate builds the view tree and passes its
 * root to bind, which looks each id up once in field order. bind either returns a binding with
 * every field filled or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout for the final cast in bind to work.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ScaleButton;

public final class FragmentConferenceControlExtendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conferenceDurationArea;

  @NonNull
  public final ScaleButton confirm;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView extendTime;

  @NonNull
  public final SeekBar extendTimeBar;

  @NonNull
  public final ConstraintLayout midArea;

  @NonNull
  public final TextView notice;

  @NonNull
  public final View splitLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentConferenceControlExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conferenceDurationArea, @NonNull ScaleButton confirm,
      @NonNull TextView duration, @NonNull TextView extendTime, @NonNull SeekBar extendTimeBar,
      @NonNull ConstraintLayout midArea, @NonNull TextView notice, @NonNull View splitLine) {
    this.rootView = rootView;
    this.conferenceDurationArea = conferenceDurationArea;
    this.confirm = confirm;
    this.duration = duration;
    this.extendTime = extendTime;
    this.extendTimeBar = extendTimeBar;
    this.midArea = midArea;
    this.notice = notice;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceControlExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentConferenceControlExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root, not the parent,
    // while still using the parent to build layout params.
    View root = inflater.inflate(R.layout.fragment_conference_control_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlExtendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // When a lookup fails, control jumps past the return to the error code after the block, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.conference_duration_area;
      LinearLayout conferenceDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (conferenceDurationArea == null) {
        break missingId;
      }

      id = R.id.confirm;
      // The found view is cast to ScaleButton on assignment, so a view with this id of any other
      // type throws ClassCastException rather than the missing-view error.
      ScaleButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.extend_time;
      TextView extendTime = ViewBindings.findChildViewById(rootView, id);
      if (extendTime == null) {
        break missingId;
      }

      id = R.id.extend_time_bar;
      SeekBar extendTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (extendTimeBar == null) {
        break missingId;
      }

      id = R.id.mid_area;
      ConstraintLayout midArea = ViewBindings.findChildViewById(rootView, id);
      if (midArea == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // The same id constant also appears in the contact binding; the search stays below rootView,
      // so each layout finds only its own split line.
      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when all eight children were found.
      return new FragmentConferenceControlExtendBinding((ConstraintLayout) rootView,
          conferenceDurationArea, confirm, duration, extendTime, extendTimeBar, midArea, notice,
          splitLine);
    }
    // Converts the failed id to its package:id/entry name for the message, which names only the
    // first missing view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
