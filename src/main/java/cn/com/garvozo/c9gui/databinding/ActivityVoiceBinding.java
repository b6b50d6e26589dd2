/*
 * Gives typed access to the views of the activity_voice layout, a RelativeLayout root with
 * thirty-one required child views. Both inflate methods create the layout from
 * R.layout.activity_voice and pass its root to bind. bind fetches every child by id in a fixed
 * order and stops at the first absent one with a NullPointerException carrying its resource name.
 * Only bind calls the private constructor, so every public field of a returned binding is set and
 * non-null. getRoot returns the same RelativeLayout that bind was given.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class ActivityVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ScaleLayout from cn.com.garvozo.gui.view, so a btn_hangup element of another view
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final ScaleLayout btnHangup;

  @NonNull
  public final ImageView centerImage;

  /**
   * ll0 through ll9 are ten LinearLayouts bound from ids ll_0 through ll_9; bind fails unless all
   * ten are present.
   */
  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout llAudioControl;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llConnectTime;

  @NonNull
  public final LinearLayout llDial;

  @NonNull
  public final LinearLayout llDialUp;

  /**
   * An AppCompatButton even though it shares the ll prefix with the LinearLayout fields;
   * llOutputSet is the same. Callers get button methods on both.
   */
  @NonNull
  public final AppCompatButton llInputSet;

  @NonNull
  public final LinearLayout llJin;

  @NonNull
  public final AppCompatButton llOutputSet;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * rlDial and rlDialDown are RelativeLayouts inside the root; the root itself is reached only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout rlDial;

  @NonNull
  public final RelativeLayout rlDialDown;

  @NonNull
  public final FrameLayout slot;

  @NonNull
  public final TextView tvConferenceNumber;

  @NonNull
  public final TextView tvDial;

  @NonNull
  public final TextView tvDialNumber;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceToVideo;

  /**
   * Private, so bind is the only source of instances. Many parameters share a type, so a swapped
   * argument in bind compiles without error; keep bind's argument order matched to this list.
   */
  private ActivityVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ScaleLayout btnHangup,
      @NonNull ImageView centerImage, @NonNull LinearLayout ll0, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout ll8, @NonNull LinearLayout ll9, @NonNull LinearLayout llAudioControl,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llConnectTime,
      @NonNull LinearLayout llDial, @NonNull LinearLayout llDialUp,
      @NonNull AppCompatButton llInputSet, @NonNull LinearLayout llJin,
      @NonNull AppCompatButton llOutputSet, @NonNull LinearLayout llStar,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlDial,
      @NonNull RelativeLayout rlDialDown, @NonNull FrameLayout slot,
      @NonNull TextView tvConferenceNumber, @NonNull TextView tvDial,
      @NonNull TextView tvDialNumber, @NonNull TextView tvTimer, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceToVideo) {
    this.rootView = rootView;
    this.btnHangup = btnHangup;
    this.centerImage = centerImage;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llAudioControl = llAudioControl;
    this.llCenter = llCenter;
    this.llConnectTime = llConnectTime;
    this.llDial = llDial;
    this.llDialUp = llDialUp;
    this.llInputSet = llInputSet;
    this.llJin = llJin;
    this.llOutputSet = llOutputSet;
    this.llStar = llStar;
    this.llVideo = llVideo;
    this.rlDial = rlDial;
    this.rlDialDown = rlDialDown;
    this.slot = slot;
    this.tvConferenceNumber = tvConferenceNumber;
    this.tvDial = tvDial;
    this.tvDialNumber = tvDialNumber;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvVoiceToVideo = tvVoiceToVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the root tag are not applied, and the caller
   * attaches the view itself.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which is what bind needs;
    // attaching to parent is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids and a RelativeLayout root, not only one inflated by
   * this class.
   */
  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup assigns id first, so after a break id names the view that was not found. If all
    // thirty-one views are found, the return leaves the method before the error path.
    missingId: {
      // Lookups go in this order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.btn_hangup;
      ScaleLayout btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      // This id is camelCase, centerImage, unlike the underscored ids around it; the layout must
      // use exactly that spelling.
      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.ll_0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll_9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ll_audio_control;
      LinearLayout llAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (llAudioControl == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_connect_time;
      LinearLayout llConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (llConnectTime == null) {
        break missingId;
      }

      id = R.id.ll_dial;
      LinearLayout llDial = ViewBindings.findChildViewById(rootView, id);
      if (llDial == null) {
        break missingId;
      }

      id = R.id.ll_dial_up;
      LinearLayout llDialUp = ViewBindings.findChildViewById(rootView, id);
      if (llDialUp == null) {
        break missingId;
      }

      // Bound as AppCompatButton. An ll_input_set element of another view type makes this
      // assignment throw ClassCastException rather than break to the missing-view path.
      id = R.id.ll_input_set;
      AppCompatButton llInputSet = ViewBindings.findChildViewById(rootView, id);
      if (llInputSet == null) {
        break missingId;
      }

      id = R.id.ll_jin;
      LinearLayout llJin = ViewBindings.findChildViewById(rootView, id);
      if (llJin == null) {
        break missingId;
      }

      id = R.id.ll_output_set;
      AppCompatButton llOutputSet = ViewBindings.findChildViewById(rootView, id);
      if (llOutputSet == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_dial;
      RelativeLayout rlDial = ViewBindings.findChildViewById(rootView, id);
      if (rlDial == null) {
        break missingId;
      }

      id = R.id.rl_dial_down;
      RelativeLayout rlDialDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDialDown == null) {
        break missingId;
      }

      id = R.id.slot;
      FrameLayout slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      id = R.id.tv_conference_number;
      TextView tvConferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_dial;
      TextView tvDial = ViewBindings.findChildViewById(rootView, id);
      if (tvDial == null) {
        break missingId;
      }

      id = R.id.tv_dial_number;
      TextView tvDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDialNumber == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_to_video;
      TextView tvVoiceToVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceToVideo == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of the wrong
      // type surfaces as ClassCastException, not as the missing-view message.
      return new ActivityVoiceBinding((RelativeLayout) rootView, btnHangup, centerImage, ll0, ll1,
          ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, llAudioControl, llCenter, llConnectTime, llDial,
          llDialUp, llInputSet, llJin, llOutputSet, llStar, llVideo, rlDial, rlDialDown, slot,
          tvConferenceNumber, tvDial, tvDialNumber, tvTimer, tvTitle, tvVoiceToVideo);
    }
    // For example, if ll_5 is the first view not found, id equals R.id.ll_5 here and the message
    // reads "Missing required view with ID: " followed by a name ending in id/ll_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
