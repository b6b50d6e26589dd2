/*
 * Wraps the fragment_main_conference layout as a typed holder of its root ConstraintLayout and
 * twenty-three child views. The children include buttons, radio buttons and their group, text
 * fields, a seek bar, a toggle, a RecyclerView and a plain View. Both inflate overloads inflate
 * the layout and pass the root to bind, which looks up every child by id in a fixed order and
 * throws at the first one missing. Only bind reaches the private constructor, so every field of a
 * built instance is non-null and never changes.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * 创建会议 Fragment 绑定。
 */
public final class FragmentMainConferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout only when building the
   * instance, after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an AppCompatButton, while checkSelected and createConference are plain Button. Each
   * field's type matches the type bind assigns its lookup result to.
   */
  @NonNull
  public final AppCompatButton addParticipant;

  @NonNull
  public final RadioButton appointmentConference;

  @NonNull
  public final Button checkSelected;

  @NonNull
  public final TextView conferenceDateSet;

  @NonNull
  public final TextView conferencePassword;

  @NonNull
  public final TextView conferenceTime;

  @NonNull
  public final TextView conferenceTimeSet;

  @NonNull
  public final TextView conferenceType;

  @NonNull
  public final Button createConference;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final TextView durationMax;

  @NonNull
  public final TextView durationMin;

  /**
   * Bound next to durationMin and durationMax; this class sets no range or listener on it.
   */
  @NonNull
  public final SeekBar durationSeek;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final RadioButton immediatelyConference;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView nameLength;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final ToggleButton passwordSwitch;

  /**
   * Held alongside the two RadioButton fields, which bind looks up independently by their own ids.
   */
  @NonNull
  public final RadioGroup rgType;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Argument order must match the call in bind. Many parameters share a type, so a swap would
   * still compile but bind the wrong view.
   */
  private FragmentMainConferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addParticipant, @NonNull RadioButton appointmentConference,
      @NonNull Button checkSelected, @NonNull TextView conferenceDateSet,
      @NonNull TextView conferencePassword, @NonNull TextView conferenceTime,
      @NonNull TextView conferenceTimeSet, @NonNull TextView conferenceType,
      @NonNull Button createConference, @NonNull AppCompatTextView duration,
      @NonNull TextView durationMax, @NonNull TextView durationMin, @NonNull SeekBar durationSeek,
      @NonNull TextView durationTitle, @NonNull RadioButton immediatelyConference,
      @NonNull RecyclerView list, @NonNull AppCompatEditText name,
      @NonNull AppCompatTextView nameLength, @NonNull TextView nameTitle,
      @NonNull AppCompatEditText password, @NonNull ToggleButton passwordSwitch,
      @NonNull RadioGroup rgType, @NonNull View view) {
    // Assignments only; the constructor does no checks of its own and relies on bind for them.
    this.rootView = rootView;
    this.addParticipant = addParticipant;
    this.appointmentConference = appointmentConference;
    this.checkSelected = checkSelected;
    this.conferenceDateSet = conferenceDateSet;
    this.conferencePassword = conferencePassword;
    this.conferenceTime = conferenceTime;
    this.conferenceTimeSet = conferenceTimeSet;
    this.conferenceType = conferenceType;
    this.createConference = createConference;
    this.duration = duration;
    this.durationMax = durationMax;
    this.durationMin = durationMin;
    this.durationSeek = durationSeek;
    this.durationTitle = durationTitle;
    this.immediatelyConference = immediatelyConference;
    this.list = list;
    this.name = name;
    this.nameLength = nameLength;
    this.nameTitle = nameTitle;
    this.password = password;
    this.passwordSwitch = passwordSwitch;
    this.rgType = rgType;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, which is the
    // view bind needs. A true attachToParent then calls addView on parent, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_main_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainConferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. Leaving the block by break therefore keeps the
    // id of the first missing view for the message below.
    missingId: {
      id = R.id.add_participant;
      // findChildViewById returns null when no view below rootView carries this id, and each null
      // check catches exactly that case.
      AppCompatButton addParticipant = ViewBindings.findChildViewById(rootView, id);
      if (addParticipant == null) {
        break missingId;
      }

      id = R.id.appointment_conference;
      RadioButton appointmentConference = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConference == null) {
        break missingId;
      }

      id = R.id.check_selected;
      Button checkSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkSelected == null) {
        break missingId;
      }

      id = R.id.conference_date_set;
      TextView conferenceDateSet = ViewBindings.findChildViewById(rootView, id);
      if (conferenceDateSet == null) {
        break missingId;
      }

      id = R.id.conference_password;
      TextView conferencePassword = ViewBindings.findChildViewById(rootView, id);
      if (conferencePassword == null) {
        break missingId;
      }

      id = R.id.conference_time;
      TextView conferenceTime = ViewBindings.findChildViewById(rootView, id);
      if (conferenceTime == null) {
        break missingId;
      }

      id = R.id.conference_time_set;
      TextView conferenceTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (conferenceTimeSet == null) {
        break missingId;
      }

      id = R.id.conference_type;
      TextView conferenceType = ViewBindings.findChildViewById(rootView, id);
      if (conferenceType == null) {
        break missingId;
      }

      id = R.id.create_conference;
      Button createConference = ViewBindings.findChildViewById(rootView, id);
      if (createConference == null) {
        break missingId;
      }

      id = R.id.duration;
      // The generic lookup result is assigned to AppCompatTextView here, so a view of another
      // class under this id fails with ClassCastException at this assignment rather than at the
      // null check.
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_max;
      TextView durationMax = ViewBindings.findChildViewById(rootView, id);
      if (durationMax == null) {
        break missingId;
      }

      id = R.id.duration_min;
      TextView durationMin = ViewBindings.findChildViewById(rootView, id);
      if (durationMin == null) {
        break missingId;
      }

      id = R.id.duration_seek;
      SeekBar durationSeek = ViewBindings.findChildViewById(rootView, id);
      if (durationSeek == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.immediately_conference;
      RadioButton immediatelyConference = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyConference == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_length;
      AppCompatTextView nameLength = ViewBindings.findChildViewById(rootView, id);
      if (nameLength == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_switch;
      ToggleButton passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // This is the last lookup, so its absence is reported only once every other child has been
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the missing-view exception.
      return new FragmentMainConferenceBinding((ConstraintLayout) rootView, addParticipant,
          appointmentConference, checkSelected, conferenceDateSet, conferencePassword,
          conferenceTime, conferenceTimeSet, conferenceType, createConference, duration,
          durationMax, durationMin, durationSeek, durationTitle, immediatelyConference, list, name,
          nameLength, nameTitle, password, passwordSwitch, rgType, view);
    }
    // getResourceName turns the integer id into its resource name, so the message says which view
    // was absent instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
