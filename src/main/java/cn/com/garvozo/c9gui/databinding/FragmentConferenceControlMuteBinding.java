/*
 * Binds the conference-control mute layout, whose root is a FrameLayout holding one required
 * TextView. inflate passes the inflated root to bind, which either finds that view and wraps both
 * in a binding or throws, naming the missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceControlMuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mute;

  /**
   * Private, so only bind creates instances, and it does so only after finding the mute view.
   */
  private FragmentConferenceControlMuteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mute) {
    this.rootView = rootView;
    this.mute = mute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceControlMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the FrameLayout root, not the parent, is handed to bind; adding to
    // the parent happens on the next line when requested, and a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_conference_control_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlMuteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // With a single lookup, a failure can only ever report the mute id.
      id = R.id.mute;
      TextView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; any other root throws ClassCastException even when the
      // child was found.
      return new FragmentConferenceControlMuteBinding((FrameLayout) rootView, mute);
    }
    // Reached only when the mute view is absent; the message gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
