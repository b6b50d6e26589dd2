/*
 * Binds activity_live to typed references on a ConstraintLayout root: two LinearLayout state rows,
 * an icon, two ZNTextView labels and two ScaleLayout controls. Creation runs inflate, then bind,
 * then the private constructor. bind verifies seven ids one after another and constructs the
 * binding only when none is absent. Lookups return the requested type through an unchecked
 * generic. A view whose declared class differs from the field type fails with ClassCastException
 * at the assignment, while an absent id fails with NullPointerException naming it.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout liveState;

  @NonNull
  public final ImageView liveStateIcon;

  @NonNull
  public final ZNTextView liveStateText;

  @NonNull
  public final ZNTextView noStreaming;

  /**
   * ScaleLayout comes from a different package than the other custom views here. The layout must
   * declare that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ScaleLayout raiseHand;

  @NonNull
  public final LinearLayout raiseHandState;

  @NonNull
  public final ScaleLayout stop;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout liveState,
      @NonNull ImageView liveStateIcon, @NonNull ZNTextView liveStateText,
      @NonNull ZNTextView noStreaming, @NonNull ScaleLayout raiseHand,
      @NonNull LinearLayout raiseHandState, @NonNull ScaleLayout stop) {
    this.rootView = rootView;
    this.liveState = liveState;
    this.liveStateIcon = liveStateIcon;
    this.liveStateText = liveStateText;
    this.noStreaming = noStreaming;
    this.raiseHand = raiseHand;
    this.raiseHandState = raiseHandState;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, so the new view is added at the end of parent's
      // child list.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.live_state;
      LinearLayout liveState = ViewBindings.findChildViewById(rootView, id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.live_state_icon;
      ImageView liveStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveStateIcon == null) {
        break missingId;
      }

      id = R.id.live_state_text;
      ZNTextView liveStateText = ViewBindings.findChildViewById(rootView, id);
      if (liveStateText == null) {
        break missingId;
      }

      id = R.id.no_streaming;
      ZNTextView noStreaming = ViewBindings.findChildViewById(rootView, id);
      if (noStreaming == null) {
        break missingId;
      }

      id = R.id.raise_hand;
      ScaleLayout raiseHand = ViewBindings.findChildViewById(rootView, id);
      if (raiseHand == null) {
        break missingId;
      }

      id = R.id.raise_hand_state;
      LinearLayout raiseHandState = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandState == null) {
        break missingId;
      }

      // stop is the last id checked. When it alone is absent, every other view was found, and the
      // message names stop.
      id = R.id.stop;
      ScaleLayout stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new ActivityLiveBinding((ConstraintLayout) rootView, liveState, liveStateIcon,
          liveStateText, noStreaming, raiseHand, raiseHandState, stop);
    }
    // Only a break reaches here, so the id is never left at a value from a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
