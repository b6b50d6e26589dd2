/*
 * Wraps the fragment_conference_control_participant_list_paradise layout, which needs a
 * FrameLayout root holding a RecyclerView with id participant_list. inflate builds the tree from
 * the resource and delegates to bind. bind returns a binding when the RecyclerView is found and
 * otherwise throws a NullPointerException carrying the id's resource name.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceControlParticipantListParadiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView participantList;

  private FragmentConferenceControlParticipantListParadiseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView participantList) {
    this.rootView = rootView;
    this.participantList = participantList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceControlParticipantListParadiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller is left to place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlParticipantListParadiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only provides layout parameters for the
    // root, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_conference_control_participant_list_paradise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlParticipantListParadiseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Only one lookup guards this block. A null result breaks to the error below with id still
    // equal to participant_list.
    missingId: {
      id = R.id.participant_list;
      RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found; a different root type
      // throws ClassCastException.
      return new FragmentConferenceControlParticipantListParadiseBinding((FrameLayout) rootView,
          participantList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
