/*
 * Holds typed references to the thirteen required child views of the conference-control
 * layout-settings screen: three RadioButtons, a RadioGroup, four TextViews, a ToggleButton, and
 * the container and notice views around them. Both inflate overloads lead to bind, which checks
 * each id in turn and builds the binding only after all of them are found. The id list is the
 * paradise variant's list plus voice_mode and voice_mode_area, added at the end.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceControlLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView equallySized;

  @NonNull
  public final RadioButton fixedLayout;

  @NonNull
  public final LinearLayout layoutModeArea;

  @NonNull
  public final RadioGroup layoutTypeArea;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ConstraintLayout noticeArea;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView onePlusN;

  @NonNull
  public final RadioButton sequenceLayout;

  @NonNull
  public final TextView speaker;

  @NonNull
  public final RadioButton speakerLayout;

  /**
   * This field and voiceModeArea are the two members that the paradise layout binding does not
   * have.
   */
  @NonNull
  public final ToggleButton voiceMode;

  @NonNull
  public final ConstraintLayout voiceModeArea;

  /**
   * Private, so every instance comes from bind and holds thirteen non-null views together with the
   * root.
   */
  private FragmentConferenceControlLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView equallySized, @NonNull RadioButton fixedLayout,
      @NonNull LinearLayout layoutModeArea, @NonNull RadioGroup layoutTypeArea,
      @NonNull TextView notice, @NonNull ConstraintLayout noticeArea,
      @NonNull ImageView noticeIcon, @NonNull TextView onePlusN,
      @NonNull RadioButton sequenceLayout, @NonNull TextView speaker,
      @NonNull RadioButton speakerLayout, @NonNull ToggleButton voiceMode,
      @NonNull ConstraintLayout voiceModeArea) {
    this.rootView = rootView;
    this.equallySized = equallySized;
    this.fixedLayout = fixedLayout;
    this.layoutModeArea = layoutModeArea;
    this.layoutTypeArea = layoutTypeArea;
    this.notice = notice;
    this.noticeArea = noticeArea;
    this.noticeIcon = noticeIcon;
    this.onePlusN = onePlusN;
    this.sequenceLayout = sequenceLayout;
    this.speaker = speaker;
    this.speakerLayout = speakerLayout;
    this.voiceMode = voiceMode;
    this.voiceModeArea = voiceModeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static FragmentConferenceControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentConferenceControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the return value as the layout root for
    // bind, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_conference_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after it runs
    // only for a missing view.
    missingId: {
      // Lookups run in this fixed order, and the error reports only the first absent id; if
      // fixed_layout and voice_mode are both missing, the message names fixed_layout.
      id = R.id.equally_sized;
      TextView equallySized = ViewBindings.findChildViewById(rootView, id);
      if (equallySized == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      RadioButton fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.layout_mode_area;
      LinearLayout layoutModeArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeArea == null) {
        break missingId;
      }

      id = R.id.layout_type_area;
      RadioGroup layoutTypeArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeArea == null) {
        break missingId;
      }

      // The notice id is also used by the extend binding; the search is scoped to rootView, so the
      // two layouts do not clash.
      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_area;
      ConstraintLayout noticeArea = ViewBindings.findChildViewById(rootView, id);
      if (noticeArea == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.one_plus_n;
      TextView onePlusN = ViewBindings.findChildViewById(rootView, id);
      if (onePlusN == null) {
        break missingId;
      }

      id = R.id.sequence_layout;
      RadioButton sequenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sequenceLayout == null) {
        break missingId;
      }

      id = R.id.speaker;
      TextView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speaker_layout;
      RadioButton speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      // The assignment casts to ToggleButton, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      id = R.id.voice_mode;
      ToggleButton voiceMode = ViewBindings.findChildViewById(rootView, id);
      if (voiceMode == null) {
        break missingId;
      }

      id = R.id.voice_mode_area;
      ConstraintLayout voiceModeArea = ViewBindings.findChildViewById(rootView, id);
      if (voiceModeArea == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root throws ClassCastException even when all
      // thirteen children were found.
      return new FragmentConferenceControlLayoutBinding((ConstraintLayout) rootView, equallySized,
          fixedLayout, layoutModeArea, layoutTypeArea, notice, noticeArea, noticeIcon, onePlusN,
          sequenceLayout, speaker, speakerLayout, voiceMode, voiceModeArea);
    }
    // The message carries the full package:id/entry name of the failed id, produced by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
