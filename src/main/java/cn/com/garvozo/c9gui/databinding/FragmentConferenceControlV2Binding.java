/*
 * Holds direct references to the views of the fragment_conference_control_v2 layout, a
 * ConstraintLayout root with fourteen required children. The inflate overloads build the view tree
 * from the resource and pass its root to bind. bind finds each child by id in a fixed order and
 * constructs the binding only once every one is non-null. The first missing id ends binding with a
 * NullPointerException naming that id. Once the binding is built, its public view fields never
 * change.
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
import cn.com.garvozo.c9gui.view.ScaleButton;

public final class FragmentConferenceControlV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSlot;

  @NonNull
  public final ScaleButton cancel;

  @NonNull
  public final FrameLayout changeHost;

  @NonNull
  public final LinearLayout commitArea;

  @NonNull
  public final FrameLayout conferenceExtend;

  @NonNull
  public final FrameLayout conferenceLayout;

  @NonNull
  public final FrameLayout conferenceMute;

  @NonNull
  public final ScaleButton confirm;

  @NonNull
  public final ConstraintLayout controlPanel;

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
   * Private, so bind is the only path to an instance, and every argument has passed a null check
   * before reaching here.
   */
  private FragmentConferenceControlV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSlot, @NonNull ScaleButton cancel,
      @NonNull FrameLayout changeHost, @NonNull LinearLayout commitArea,
      @NonNull FrameLayout conferenceExtend, @NonNull FrameLayout conferenceLayout,
      @NonNull FrameLayout conferenceMute, @NonNull ScaleButton confirm,
      @NonNull ConstraintLayout controlPanel, @NonNull FrameLayout participantAdd,
      @NonNull FrameLayout participantInvite, @NonNull FrameLayout participantList,
      @NonNull LinearLayout rightArea, @NonNull FrameLayout rightSlot) {
    this.rootView = rootView;
    this.bottomSlot = bottomSlot;
    this.cancel = cancel;
    this.changeHost = changeHost;
    this.commitArea = commitArea;
    this.conferenceExtend = conferenceExtend;
    this.conferenceLayout = conferenceLayout;
    this.conferenceMute = conferenceMute;
    this.confirm = confirm;
    this.controlPanel = controlPanel;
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
  public static FragmentConferenceControlV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root that has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_conference_control_v2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the binding wraps the same root that now sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id still naming the missing view, and
    // the return at its end runs only when all fourteen are found. For example, if bottom_slot
    // through conference_mute are found but confirm is not, the break leaves id at confirm, and
    // control_panel and the later ids are never looked up.
    missingId: {
      id = R.id.bottom_slot;
      FrameLayout bottomSlot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSlot == null) {
        break missingId;
      }

      id = R.id.cancel;
      ScaleButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_host;
      FrameLayout changeHost = ViewBindings.findChildViewById(rootView, id);
      if (changeHost == null) {
        break missingId;
      }

      id = R.id.commit_area;
      LinearLayout commitArea = ViewBindings.findChildViewById(rootView, id);
      if (commitArea == null) {
        break missingId;
      }

      id = R.id.conference_extend;
      FrameLayout conferenceExtend = ViewBindings.findChildViewById(rootView, id);
      if (conferenceExtend == null) {
        break missingId;
      }

      id = R.id.conference_layout;
      FrameLayout conferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (conferenceLayout == null) {
        break missingId;
      }

      id = R.id.conference_mute;
      FrameLayout conferenceMute = ViewBindings.findChildViewById(rootView, id);
      if (conferenceMute == null) {
        break missingId;
      }

      id = R.id.confirm;
      ScaleButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.control_panel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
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

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here, after all child lookups have succeeded.
      return new FragmentConferenceControlV2Binding((ConstraintLayout) rootView, bottomSlot, cancel,
          changeHost, commitArea, conferenceExtend, conferenceLayout, conferenceMute, confirm,
          controlPanel, participantAdd, participantInvite, participantList, rightArea, rightSlot);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
