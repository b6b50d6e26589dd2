/*
 * Gives typed view access for the paradise variant of the conference-control layout screen. Its
 * eleven lookups use the same ids, types and order as the first eleven in the layout binding,
 * without voice_mode and voice_mode_area. So any root that passes that binding's bind also passes
 * this one's. inflate reads its own layout resource and hands the root to bind, which throws at
 * the first missing id or returns a binding with every field set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceControlLayoutParadiseBinding implements ViewBinding {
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
   * Reached only from bind once all eleven lookups have succeeded, so each stored field is
   * non-null.
   */
  private FragmentConferenceControlLayoutParadiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView equallySized, @NonNull RadioButton fixedLayout,
      @NonNull LinearLayout layoutModeArea, @NonNull RadioGroup layoutTypeArea,
      @NonNull TextView notice, @NonNull ConstraintLayout noticeArea,
      @NonNull ImageView noticeIcon, @NonNull TextView onePlusN,
      @NonNull RadioButton sequenceLayout, @NonNull TextView speaker,
      @NonNull RadioButton speakerLayout) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and the caller must place it.
   */
  @NonNull
  public static FragmentConferenceControlLayoutParadiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that want attachment
   * must pass the container.
   */
  @NonNull
  public static FragmentConferenceControlLayoutParadiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the layout root itself for bind, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_conference_control_layout_paradise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceControlLayoutParadiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Breaking out leaves id on the first lookup that returned null, and only that id is reported.
    missingId: {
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

      // This is the last lookup here; the layout binding goes on to check voice_mode and
      // voice_mode_area after this same step.
      id = R.id.speaker_layout;
      RadioButton speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException after
      // all eleven children were found.
      return new FragmentConferenceControlLayoutParadiseBinding((ConstraintLayout) rootView, equallySized,
          fixedLayout, layoutModeArea, layoutTypeArea, notice, noticeArea, noticeIcon, onePlusN,
          sequenceLayout, speaker, speakerLayout);
    }
    // getResourceName gives the full package:id/entry name, so the message points to the exact id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
