/*
 * Wraps the fragment_conference_control_select_participant layout, whose ConstraintLayout root
 * must hold five named children: a RecyclerView list, an AppCompatEditText search field, a divider
 * view, a title TextView and a ConstraintLayout top area. inflate builds the view tree and passes
 * the root to bind. bind looks the children up in a fixed order and builds an instance only when
 * all five are present. Otherwise it throws a NullPointerException naming the first id that was
 * not found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceControlSelectParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final AppCompatEditText search;

  /**
   * Typed as plain View, so the lookup accepts any view class under split_line.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topArea;

  private FragmentConferenceControlSelectParticipantBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView participantList,
      @NonNull AppCompatEditText search, @NonNull View splitLine, @NonNull TextView title,
      @NonNull ConstraintLayout topArea) {
    // The constructor is private; its arguments arrive only from bind after every null check has
    // passed.
    this.rootView = rootView;
    this.participantList = participantList;
    this.search = search;
    this.splitLine = splitLine;
    this.title = title;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceControlSelectParticipantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlSelectParticipantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only supplies layout parameters, and attaching
    // happens at addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conference_control_select_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlSelectParticipantBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order participant_list, search, split_line, title, top_area. For example,
    // if search is missing, the break leaves id set to search, and split_line, title and top_area
    // are never looked up.
    missingId: {
      id = R.id.participant_list;
      RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_area;
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // after the lookups have succeeded.
      return new FragmentConferenceControlSelectParticipantBinding((ConstraintLayout) rootView,
          participantList, search, splitLine, title, topArea);
    }
    // The numeric id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
