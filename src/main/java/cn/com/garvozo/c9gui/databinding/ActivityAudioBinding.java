/*
 * Wraps the audio settings screen's layout, either by inflating it or by taking a view tree that
 * is already inflated, and holds a typed reference to each required view so callers need no
 * repeated id lookups. Both inflate overloads end in bind, which looks up every view by id in a
 * fixed order and builds one immutable instance through the private constructor. If any required
 * id is absent, bind stops at the first gap and throws with that id's resource name, so a binding
 * that is returned has all of its fields set. The root must be a LinearLayout, and it is exposed
 * both through getRoot and as llRoot.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Holds one final field per required view; the constructor is private and is only called from
 * bind, so the fields are set once and never change afterwards.
 */
public final class ActivityAudioBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the same object as llRoot, because
   * bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioInputTv;

  @NonNull
  public final Button btInputDetection;

  @NonNull
  public final CheckBox cbCannonMic;

  @NonNull
  public final CheckBox cbDmic;

  @NonNull
  public final CheckBox cbHdmi1;

  @NonNull
  public final CheckBox cbHdmi2;

  @NonNull
  public final CheckBox cbHdmiin;

  @NonNull
  public final CheckBox cbHdmiin2;

  @NonNull
  public final CheckBox cbInMic;

  @NonNull
  public final CheckBox cbInSpeaker;

  @NonNull
  public final CheckBox cbLine;

  @NonNull
  public final CheckBox cbLineout;

  @NonNull
  public final CheckBox cbRcaIn;

  @NonNull
  public final CheckBox cbUsb;

  @NonNull
  public final CheckBox cbUsbout;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageMicTest;

  @NonNull
  public final RelativeLayout llAudioInput;

  @NonNull
  public final RelativeLayout llAudioOut;

  @NonNull
  public final ConstraintLayout llInputCb;

  @NonNull
  public final LinearLayout llOutputCb;

  @NonNull
  public final RelativeLayout llRingTone;

  /**
   * Not found by an id lookup: bind casts the root itself into this field, so it always refers to
   * the same view as getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final SeekBar sbAudioIn;

  @NonNull
  public final ToggleButton tbApp3a;

  @NonNull
  public final TextView tvApp3a;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioAdjustment;

  @NonNull
  public final TextView tvAudioIn;

  @NonNull
  public final TextView tvAudioInAdjustment;

  @NonNull
  public final TextView tvAudioInput;

  @NonNull
  public final TextView tvAudioOut;

  @NonNull
  public final TextView tvAudioOutput;

  @NonNull
  public final TextView tvInputTest;

  @NonNull
  public final TextView tvRing;

  @NonNull
  public final TextView tvRingTone;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Stores the views that bind has already checked and does no null checks of its own, so every
   * argument must be a non-null lookup result. The argument order must match this parameter list
   * exactly, because many arguments share a type and a swapped pair would still compile but wire
   * the wrong view.
   */
  private ActivityAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView audioInputTv,
      @NonNull Button btInputDetection, @NonNull CheckBox cbCannonMic, @NonNull CheckBox cbDmic,
      @NonNull CheckBox cbHdmi1, @NonNull CheckBox cbHdmi2, @NonNull CheckBox cbHdmiin,
      @NonNull CheckBox cbHdmiin2, @NonNull CheckBox cbInMic, @NonNull CheckBox cbInSpeaker,
      @NonNull CheckBox cbLine, @NonNull CheckBox cbLineout, @NonNull CheckBox cbRcaIn,
      @NonNull CheckBox cbUsb, @NonNull CheckBox cbUsbout, @NonNull ImageView imageMic,
      @NonNull ImageView imageMicTest, @NonNull RelativeLayout llAudioInput,
      @NonNull RelativeLayout llAudioOut, @NonNull ConstraintLayout llInputCb,
      @NonNull LinearLayout llOutputCb, @NonNull RelativeLayout llRingTone,
      @NonNull LinearLayout llRoot, @NonNull SeekBar sbAudio, @NonNull SeekBar sbAudioIn,
      @NonNull ToggleButton tbApp3a, @NonNull TextView tvApp3a, @NonNull TextView tvAudio,
      @NonNull TextView tvAudioAdjustment, @NonNull TextView tvAudioIn,
      @NonNull TextView tvAudioInAdjustment, @NonNull TextView tvAudioInput,
      @NonNull TextView tvAudioOut, @NonNull TextView tvAudioOutput, @NonNull TextView tvInputTest,
      @NonNull TextView tvRing, @NonNull TextView tvRingTone, @NonNull TextView tvWelcomeTitle) {
    // Plain reference assignment with no copying, so the fields point at the live views in the
    // tree and any change made through them shows on screen.
    this.rootView = rootView;
    this.audioInputTv = audioInputTv;
    this.btInputDetection = btInputDetection;
    this.cbCannonMic = cbCannonMic;
    this.cbDmic = cbDmic;
    this.cbHdmi1 = cbHdmi1;
    this.cbHdmi2 = cbHdmi2;
    this.cbHdmiin = cbHdmiin;
    this.cbHdmiin2 = cbHdmiin2;
    this.cbInMic = cbInMic;
    this.cbInSpeaker = cbInSpeaker;
    this.cbLine = cbLine;
    this.cbLineout = cbLineout;
    this.cbRcaIn = cbRcaIn;
    this.cbUsb = cbUsb;
    this.cbUsbout = cbUsbout;
    this.imageMic = imageMic;
    this.imageMicTest = imageMicTest;
    this.llAudioInput = llAudioInput;
    this.llAudioOut = llAudioOut;
    this.llInputCb = llInputCb;
    this.llOutputCb = llOutputCb;
    this.llRingTone = llRingTone;
    this.llRoot = llRoot;
    this.sbAudio = sbAudio;
    this.sbAudioIn = sbAudioIn;
    this.tbApp3a = tbApp3a;
    this.tvApp3a = tvApp3a;
    this.tvAudio = tvAudio;
    this.tvAudioAdjustment = tvAudioAdjustment;
    this.tvAudioIn = tvAudioIn;
    this.tvAudioInAdjustment = tvAudioInAdjustment;
    this.tvAudioInput = tvAudioInput;
    this.tvAudioOut = tvAudioOut;
    this.tvAudioOutput = tvAudioOutput;
    this.tvInputTest = tvInputTest;
    this.tvRing = tvRing;
    this.tvRingTone = tvRingTone;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same view object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a tree with no parent and no attaching, so the new root gets no layout params from a
   * parent and the caller must place it, for example through getRoot().
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * this method calls addView on it.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root instead of parent;
    // a non-null parent still supplies the layout params for that root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    // Adding the root here before binding means that getRoot() on the returned binding is the
    // child that was just added, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. It throws NullPointerException when a
   * required view is missing and ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Every lookup that yields null breaks out of this labeled block, which skips the constructor
    // call and falls through to the throw below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.audio_input_tv;
      // Example: if the layout lacked audio_input_tv, this yields null, the break leaves id at
      // R.id.audio_input_tv, and no later lookup runs, so only the first missing view in this
      // order is ever reported.
      TextView audioInputTv = ViewBindings.findChildViewById(rootView, id);
      if (audioInputTv == null) {
        break missingId;
      }

      id = R.id.bt_input_detection;
      Button btInputDetection = ViewBindings.findChildViewById(rootView, id);
      if (btInputDetection == null) {
        break missingId;
      }

      id = R.id.cb_cannon_mic;
      CheckBox cbCannonMic = ViewBindings.findChildViewById(rootView, id);
      if (cbCannonMic == null) {
        break missingId;
      }

      id = R.id.cb_dmic;
      CheckBox cbDmic = ViewBindings.findChildViewById(rootView, id);
      if (cbDmic == null) {
        break missingId;
      }

      id = R.id.cb_hdmi1;
      CheckBox cbHdmi1 = ViewBindings.findChildViewById(rootView, id);
      if (cbHdmi1 == null) {
        break missingId;
      }

      id = R.id.cb_hdmi2;
      CheckBox cbHdmi2 = ViewBindings.findChildViewById(rootView, id);
      if (cbHdmi2 == null) {
        break missingId;
      }

      id = R.id.cb_hdmiin;
      CheckBox cbHdmiin = ViewBindings.findChildViewById(rootView, id);
      if (cbHdmiin == null) {
        break missingId;
      }

      id = R.id.cb_hdmiin2;
      CheckBox cbHdmiin2 = ViewBindings.findChildViewById(rootView, id);
      if (cbHdmiin2 == null) {
        break missingId;
      }

      id = R.id.cb_in_mic;
      CheckBox cbInMic = ViewBindings.findChildViewById(rootView, id);
      if (cbInMic == null) {
        break missingId;
      }

      id = R.id.cb_in_speaker;
      CheckBox cbInSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbInSpeaker == null) {
        break missingId;
      }

      id = R.id.cb_line;
      CheckBox cbLine = ViewBindings.findChildViewById(rootView, id);
      if (cbLine == null) {
        break missingId;
      }

      id = R.id.cb_lineout;
      CheckBox cbLineout = ViewBindings.findChildViewById(rootView, id);
      if (cbLineout == null) {
        break missingId;
      }

      id = R.id.cb_rca_in;
      CheckBox cbRcaIn = ViewBindings.findChildViewById(rootView, id);
      if (cbRcaIn == null) {
        break missingId;
      }

      id = R.id.cb_usb;
      CheckBox cbUsb = ViewBindings.findChildViewById(rootView, id);
      if (cbUsb == null) {
        break missingId;
      }

      id = R.id.cb_usbout;
      CheckBox cbUsbout = ViewBindings.findChildViewById(rootView, id);
      if (cbUsbout == null) {
        break missingId;
      }

      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.image_mic_test;
      ImageView imageMicTest = ViewBindings.findChildViewById(rootView, id);
      if (imageMicTest == null) {
        break missingId;
      }

      id = R.id.ll_audio_input;
      RelativeLayout llAudioInput = ViewBindings.findChildViewById(rootView, id);
      if (llAudioInput == null) {
        break missingId;
      }

      id = R.id.ll_audio_out;
      RelativeLayout llAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (llAudioOut == null) {
        break missingId;
      }

      id = R.id.ll_input_cb;
      ConstraintLayout llInputCb = ViewBindings.findChildViewById(rootView, id);
      if (llInputCb == null) {
        break missingId;
      }

      id = R.id.ll_output_cb;
      LinearLayout llOutputCb = ViewBindings.findChildViewById(rootView, id);
      if (llOutputCb == null) {
        break missingId;
      }

      id = R.id.ll_ring_tone;
      RelativeLayout llRingTone = ViewBindings.findChildViewById(rootView, id);
      if (llRingTone == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup or null check; the cast fails if the
      // layout's top element is not a LinearLayout, even when every id lookup before it has
      // succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.sb_audio_in;
      SeekBar sbAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioIn == null) {
        break missingId;
      }

      id = R.id.tb_app_3a;
      ToggleButton tbApp3a = ViewBindings.findChildViewById(rootView, id);
      if (tbApp3a == null) {
        break missingId;
      }

      id = R.id.tv_app_3a;
      TextView tvApp3a = ViewBindings.findChildViewById(rootView, id);
      if (tvApp3a == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_audio_in;
      TextView tvAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioIn == null) {
        break missingId;
      }

      id = R.id.tv_audio_in_adjustment;
      TextView tvAudioInAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioInAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_audio_input;
      TextView tvAudioInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioInput == null) {
        break missingId;
      }

      id = R.id.tv_audio_out;
      TextView tvAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOut == null) {
        break missingId;
      }

      id = R.id.tv_audio_output;
      TextView tvAudioOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOutput == null) {
        break missingId;
      }

      id = R.id.tv_input_test;
      TextView tvInputTest = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTest == null) {
        break missingId;
      }

      id = R.id.tv_ring;
      TextView tvRing = ViewBindings.findChildViewById(rootView, id);
      if (tvRing == null) {
        break missingId;
      }

      id = R.id.tv_ring_tone;
      TextView tvRingTone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTone == null) {
        break missingId;
      }

      // Last of the required lookups; adding a new view to the binding means adding a lookup and
      // break here, a field, and a constructor parameter in matching order.
      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter and also passed as llRoot, so both fields share one object.
      return new ActivityAudioBinding((LinearLayout) rootView, audioInputTv, btInputDetection,
          cbCannonMic, cbDmic, cbHdmi1, cbHdmi2, cbHdmiin, cbHdmiin2, cbInMic, cbInSpeaker, cbLine,
          cbLineout, cbRcaIn, cbUsb, cbUsbout, imageMic, imageMicTest, llAudioInput, llAudioOut,
          llInputCb, llOutputCb, llRingTone, llRoot, sbAudio, sbAudioIn, tbApp3a, tvApp3a, tvAudio,
          tvAudioAdjustment, tvAudioIn, tvAudioInAdjustment, tvAudioInput, tvAudioOut,
          tvAudioOutput, tvInputTest, tvRing, tvRingTone, tvWelcomeTitle);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the absent view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. Throwing here instead of returning null means callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
