/*
 * Wraps the fragment_conference_control_participant_list layout, whose FrameLayout root must
 * contain a RecyclerView with id participant_list. The inflate overloads build the view tree and
 * hand it to bind, which finds that single child or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentConferenceControlParticipantListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView participantList;

  private FragmentConferenceControlParticipantListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentConferenceControlParticipantListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlParticipantListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters, and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conference_control_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlParticipantListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With one required view, the labeled block either returns a binding or falls through to the
    // error with id set to participant_list.
    missingId: {
      id = R.id.participant_list;
      RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout root is of another
      // type.
      return new FragmentConferenceControlParticipantListBinding((FrameLayout) rootView,
          participantList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
