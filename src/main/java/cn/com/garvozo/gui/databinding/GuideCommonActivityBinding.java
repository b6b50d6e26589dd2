/*
 * Binds a RelativeLayout-rooted tree from R.layout.guide_common_activity to typed references for
 * eleven child views. These are three ScaleLayouts, an EditText, a LinearLayout, two ToggleButtons
 * and four TextViews. Each inflate overload builds the tree and defers to bind. bind resolves all
 * ids in a fixed order and either builds the binding or throws on the first gap, so a returned
 * instance never holds a null field. The fields are final and set once, so a binding keeps
 * pointing at the same view objects for its whole life.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class GuideCommonActivityBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ScaleLayout btnSkip;

  @NonNull
  public final EditText etMeetingName;

  @NonNull
  public final LinearLayout llAiVoice;

  @NonNull
  public final ToggleButton tbAiVoiceControl;

  @NonNull
  public final ToggleButton tbAutoAnswer;

  @NonNull
  public final TextView tvAiVoice;

  @NonNull
  public final TextView tvAutoAnswer;

  @NonNull
  public final TextView tvVenueName;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Reachable only from bind, which guarantees all twelve arguments are non-null before calling
   * it.
   */
  private GuideCommonActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull ScaleLayout btnSkip, @NonNull EditText etMeetingName, @NonNull LinearLayout llAiVoice,
      @NonNull ToggleButton tbAiVoiceControl, @NonNull ToggleButton tbAutoAnswer,
      @NonNull TextView tvAiVoice, @NonNull TextView tvAutoAnswer, @NonNull TextView tvVenueName,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.etMeetingName = etMeetingName;
    this.llAiVoice = llAiVoice;
    this.tbAiVoiceControl = tbAiVoiceControl;
    this.tbAutoAnswer = tbAutoAnswer;
    this.tvAiVoice = tvAiVoice;
    this.tvAutoAnswer = tvAutoAnswer;
    this.tvVenueName = tvVenueName;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.guide_common_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this dereference throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCommonActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.btn_back_previous;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException here, not
      // with the missing-view error.
      ScaleLayout btnBackPrevious = rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ScaleLayout btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.et_meeting_name;
      EditText etMeetingName = rootView.findViewById(id);
      if (etMeetingName == null) {
        break missingId;
      }

      id = R.id.ll_ai_voice;
      LinearLayout llAiVoice = rootView.findViewById(id);
      if (llAiVoice == null) {
        break missingId;
      }

      id = R.id.tb_ai_voice_control;
      ToggleButton tbAiVoiceControl = rootView.findViewById(id);
      if (tbAiVoiceControl == null) {
        break missingId;
      }

      id = R.id.tb_auto_answer;
      ToggleButton tbAutoAnswer = rootView.findViewById(id);
      if (tbAutoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ai_voice;
      TextView tvAiVoice = rootView.findViewById(id);
      if (tvAiVoice == null) {
        break missingId;
      }

      id = R.id.tv_auto_answer;
      TextView tvAutoAnswer = rootView.findViewById(id);
      if (tvAutoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_venue_name;
      TextView tvVenueName = rootView.findViewById(id);
      if (tvVenueName == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // If the root passed in is not a RelativeLayout, this cast throws after all the lookups have
      // succeeded.
      return new GuideCommonActivityBinding((RelativeLayout) rootView, btnBackPrevious, btnConfirm,
          btnSkip, etMeetingName, llAiVoice, tbAiVoiceControl, tbAutoAnswer, tvAiVoice,
          tvAutoAnswer, tvVenueName, tvWelcomeTitle);
    }
    // Because the checks run top to bottom, only the first absent id is reported. With both
    // tb_auto_answer and tv_venue_name missing, the message names tb_auto_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
