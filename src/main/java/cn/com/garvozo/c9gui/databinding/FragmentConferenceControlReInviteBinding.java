/*
 * Wraps the fragment_conference_control_re_invite layout, exposing its FrameLayout root and a
 * single TextView with id tv_mute_audience. The inflate overloads create the views and pass the
 * root to bind. bind either builds the binding or throws a NullPointerException that names the id
 * it could not find.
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

public final class FragmentConferenceControlReInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMuteAudience;

  private FragmentConferenceControlReInviteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMuteAudience) {
    this.rootView = rootView;
    this.tvMuteAudience = tvMuteAudience;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceControlReInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlReInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only shapes its layout parameters, and
    // the addView below attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conference_control_re_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlReInviteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block holds the single lookup. A missing tv_mute_audience breaks straight to the
    // error with id naming it.
    missingId: {
      id = R.id.tv_mute_audience;
      TextView tvMuteAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteAudience == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentConferenceControlReInviteBinding((FrameLayout) rootView, tvMuteAudience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
