/*
 * Holds typed references to the root ConstraintLayout of the fragment_conference_emcu layout and
 * to nine views inside it, so callers use fields instead of repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves every view before constructing the object,
 * so a binding either has all fields set or is never created; the first id that cannot be found
 * stops it with an exception naming that id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceEmcuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSlot;

  @NonNull
  public final FrameLayout conferenceMute;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final FrameLayout meetingMode;

  @NonNull
  public final FrameLayout participantAdd;

  @NonNull
  public final FrameLayout participantInvite;

  @NonNull
  public final FrameLayout participantList;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final FrameLayout rightSlot;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why each
   * argument can be non-null.
   */
  private FragmentConferenceEmcuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSlot, @NonNull FrameLayout conferenceMute,
      @NonNull ConstraintLayout controlPanel, @NonNull FrameLayout meetingMode,
      @NonNull FrameLayout participantAdd, @NonNull FrameLayout participantInvite,
      @NonNull FrameLayout participantList, @NonNull LinearLayout rightArea,
      @NonNull FrameLayout rightSlot) {
    this.rootView = rootView;
    this.bottomSlot = bottomSlot;
    this.conferenceMute = conferenceMute;
    this.controlPanel = controlPanel;
    this.meetingMode = meetingMode;
    this.participantAdd = participantAdd;
    this.participantInvite = participantInvite;
    this.participantList = participantList;
    this.rightArea = rightArea;
    this.rightSlot = rightSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceEmcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceEmcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to build the root's layout
    // parameters; attaching happens on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conference_emcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceEmcuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the message below reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both bottom_slot and
      // right_slot were absent, only bottom_slot would be named.
      id = R.id.bottom_slot;
      FrameLayout bottomSlot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSlot == null) {
        break missingId;
      }

      id = R.id.conference_mute;
      FrameLayout conferenceMute = ViewBindings.findChildViewById(rootView, id);
      if (conferenceMute == null) {
        break missingId;
      }

      id = R.id.control_panel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.meeting_mode;
      FrameLayout meetingMode = ViewBindings.findChildViewById(rootView, id);
      if (meetingMode == null) {
        break missingId;
      }

      id = R.id.participant_add;
      FrameLayout participantAdd = ViewBindings.findChildViewById(rootView, id);
      if (participantAdd == null) {
        break missingId;
      }

      id = R.id.participant_invite;
      FrameLayout participantInvite = ViewBindings.findChildViewById(rootView, id);
      if (participantInvite == null) {
        break missingId;
      }

      id = R.id.participant_list;
      FrameLayout participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.right_area;
      LinearLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.right_slot;
      FrameLayout rightSlot = ViewBindings.findChildViewById(rootView, id);
      if (rightSlot == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups succeed, so a root of another type passes them
      // and then fails here with a ClassCastException.
      return new FragmentConferenceEmcuBinding((ConstraintLayout) rootView, bottomSlot,
          conferenceMute, controlPanel, meetingMode, participantAdd, participantInvite,
          participantList, rightArea, rightSlot);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
