/*
 * Binds the live-screen layout's children to typed fields so callers can reach those views without
 * repeating lookups. Both inflate overloads load the layout and pass its root to bind. bind looks
 * up each required child by ID in a fixed order and stores them all in the single immutable
 * instance it returns. If a child is missing, binding stops at the first absent ID and throws a
 * NullPointerException naming that ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * 直播
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * This is the outer view of the layout. bind casts the view it receives to FrameLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleLayout ivHand;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final ScaleLayout ivStop;

  @NonNull
  public final LinearLayout llHandUpState;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ZNTextView tvHands;

  @NonNull
  public final ZNTextView tvLiveState;

  @NonNull
  public final ZNTextView tvNoStreamHint;

  private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull ScaleLayout ivHand,
      @NonNull ImageView ivLiveState, @NonNull ScaleLayout ivStop,
      @NonNull LinearLayout llHandUpState, @NonNull LinearLayout llState,
      @NonNull ZNTextView tvHands, @NonNull ZNTextView tvLiveState,
      @NonNull ZNTextView tvNoStreamHint) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.ivLiveState = ivLiveState;
    this.ivStop = ivStop;
    this.llHandUpState = llHandUpState;
    this.llState = llState;
    this.tvHands = tvHands;
    this.tvLiveState = tvLiveState;
    this.tvNoStreamHint = tvNoStreamHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // The addView below does the attaching, which means parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the first view that was
    // not found. For example, if iv_hand and iv_live_state resolve but iv_stop does not, the error
    // reports iv_stop.
    int id;
    missingId: {
      id = R.id.iv_hand;
      ScaleLayout ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ScaleLayout ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_hand_up_state;
      LinearLayout llHandUpState = rootView.findViewById(id);
      if (llHandUpState == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_hands;
      ZNTextView tvHands = rootView.findViewById(id);
      if (tvHands == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      ZNTextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_no_stream_hint;
      ZNTextView tvNoStreamHint = rootView.findViewById(id);
      if (tvNoStreamHint == null) {
        break missingId;
      }

      return new ActivityLiveBinding((FrameLayout) rootView, ivHand, ivLiveState, ivStop,
          llHandUpState, llState, tvHands, tvLiveState, tvNoStreamHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
