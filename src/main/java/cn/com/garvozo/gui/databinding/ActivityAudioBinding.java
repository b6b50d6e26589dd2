/*
 * Wraps the view tree of the activity_audio layout in a typed object with one final field per
 * named view, so callers reach checkboxes, seek bars, text views and nested layouts without
 * repeated lookups. Both inflate overloads turn the layout resource into views and hand the root
 * to bind. bind finds every required child by ID and throws a NullPointerException naming the
 * first one it cannot find; if all are found, it passes them to the private constructor. The
 * resulting object holds no other state, and each field keeps pointing at the same view for as
 * long as the binding is kept.
 */
package cn.com.garvozo.gui.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ActivityAudioBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind obtains it by casting the view it
   * was given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioInputTv;

  @NonNull
  public final Button btInputDetection;

  @NonNull
  public final CheckBox cbDmic;

  @NonNull
  public final CheckBox cbDvi;

  @NonNull
  public final CheckBox cbHdmi1;

  @NonNull
  public final CheckBox cbHdmi2;

  @NonNull
  public final CheckBox cbHdmiin;

  @NonNull
  public final CheckBox cbInMic;

  @NonNull
  public final CheckBox cbInSpeaker;

  @NonNull
  public final CheckBox cbLine;

  @NonNull
  public final CheckBox cbLineout;

  @NonNull
  public final CheckBox cbMic;

  @NonNull
  public final CheckBox cbMic2;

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
  public final LinearLayout llInputCb;

  @NonNull
  public final LinearLayout llOutputCb;

  @NonNull
  public final RelativeLayout llRingTone;

  /**
   * Refers to the same LinearLayout object as rootView, since bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final SeekBar sbAudioIn;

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
   * Private, so bind is the only way to build an instance. It stores each argument in the field of
   * the same name without checking it, relying on bind to have rejected missing views first.
   */
  private ActivityAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView audioInputTv,
      @NonNull Button btInputDetection, @NonNull CheckBox cbDmic, @NonNull CheckBox cbDvi,
      @NonNull CheckBox cbHdmi1, @NonNull CheckBox cbHdmi2, @NonNull CheckBox cbHdmiin,
      @NonNull CheckBox cbInMic, @NonNull CheckBox cbInSpeaker, @NonNull CheckBox cbLine,
      @NonNull CheckBox cbLineout, @NonNull CheckBox cbMic, @NonNull CheckBox cbMic2,
      @NonNull CheckBox cbUsb, @NonNull CheckBox cbUsbout, @NonNull ImageView imageMic,
      @NonNull ImageView imageMicTest, @NonNull RelativeLayout llAudioInput,
      @NonNull RelativeLayout llAudioOut, @NonNull LinearLayout llInputCb,
      @NonNull LinearLayout llOutputCb, @NonNull RelativeLayout llRingTone,
      @NonNull LinearLayout llRoot, @NonNull SeekBar sbAudio, @NonNull SeekBar sbAudioIn,
      @NonNull TextView tvAudio, @NonNull TextView tvAudioAdjustment, @NonNull TextView tvAudioIn,
      @NonNull TextView tvAudioInAdjustment, @NonNull TextView tvAudioInput,
      @NonNull TextView tvAudioOut, @NonNull TextView tvAudioOutput,
      @NonNull TextView tvInputTest, @NonNull TextView tvRing, @NonNull TextView tvRingTone,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.audioInputTv = audioInputTv;
    this.btInputDetection = btInputDetection;
    this.cbDmic = cbDmic;
    this.cbDvi = cbDvi;
    this.cbHdmi1 = cbHdmi1;
    this.cbHdmi2 = cbHdmi2;
    this.cbHdmiin = cbHdmiin;
    this.cbInMic = cbInMic;
    this.cbInSpeaker = cbInSpeaker;
    this.cbLine = cbLine;
    this.cbLineout = cbLineout;
    this.cbMic = cbMic;
    this.cbMic2 = cbMic2;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, so the whole inflated tree can be placed on screen or into
    // a parent through this one reference.
    return rootView;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout parameters from a container and is not
    // attached anywhere, leaving the caller to place it.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only informs the layout parameters during inflation; attachment is decided
   * separately by attachToParent.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself. That way bind always
    // receives the inflated layout root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view raises its exception with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout containing every ID
   * below; findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below; reaching the
    // return at its end means all lookups succeeded.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the ID that
      // failed. For example, if cb_dvi is absent, id equals R.id.cb_dvi when control reaches the
      // exception.
      id = R.id.audio_input_tv;
      // The generic findViewById casts to the declared type. A view with this ID but of another
      // class therefore fails with ClassCastException here, rather than being reported as missing.
      TextView audioInputTv = rootView.findViewById(id);
      if (audioInputTv == null) {
        break missingId;
      }

      id = R.id.bt_input_detection;
      Button btInputDetection = rootView.findViewById(id);
      if (btInputDetection == null) {
        break missingId;
      }

      id = R.id.cb_dmic;
      CheckBox cbDmic = rootView.findViewById(id);
      if (cbDmic == null) {
        break missingId;
      }

      id = R.id.cb_dvi;
      CheckBox cbDvi = rootView.findViewById(id);
      if (cbDvi == null) {
        break missingId;
      }

      id = R.id.cb_hdmi1;
      CheckBox cbHdmi1 = rootView.findViewById(id);
      if (cbHdmi1 == null) {
        break missingId;
      }

      id = R.id.cb_hdmi2;
      CheckBox cbHdmi2 = rootView.findViewById(id);
      if (cbHdmi2 == null) {
        break missingId;
      }

      id = R.id.cb_hdmiin;
      CheckBox cbHdmiin = rootView.findViewById(id);
      if (cbHdmiin == null) {
        break missingId;
      }

      id = R.id.cb_in_mic;
      CheckBox cbInMic = rootView.findViewById(id);
      if (cbInMic == null) {
        break missingId;
      }

      id = R.id.cb_in_speaker;
      CheckBox cbInSpeaker = rootView.findViewById(id);
      if (cbInSpeaker == null) {
        break missingId;
      }

      id = R.id.cb_line;
      CheckBox cbLine = rootView.findViewById(id);
      if (cbLine == null) {
        break missingId;
      }

      id = R.id.cb_lineout;
      CheckBox cbLineout = rootView.findViewById(id);
      if (cbLineout == null) {
        break missingId;
      }

      id = R.id.cb_mic;
      CheckBox cbMic = rootView.findViewById(id);
      if (cbMic == null) {
        break missingId;
      }

      id = R.id.cb_mic2;
      CheckBox cbMic2 = rootView.findViewById(id);
      if (cbMic2 == null) {
        break missingId;
      }

      id = R.id.cb_usb;
      CheckBox cbUsb = rootView.findViewById(id);
      if (cbUsb == null) {
        break missingId;
      }

      id = R.id.cb_usbout;
      CheckBox cbUsbout = rootView.findViewById(id);
      if (cbUsbout == null) {
        break missingId;
      }

      id = R.id.image_mic;
      ImageView imageMic = rootView.findViewById(id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.image_mic_test;
      ImageView imageMicTest = rootView.findViewById(id);
      if (imageMicTest == null) {
        break missingId;
      }

      id = R.id.ll_audio_input;
      RelativeLayout llAudioInput = rootView.findViewById(id);
      if (llAudioInput == null) {
        break missingId;
      }

      id = R.id.ll_audio_out;
      RelativeLayout llAudioOut = rootView.findViewById(id);
      if (llAudioOut == null) {
        break missingId;
      }

      id = R.id.ll_input_cb;
      LinearLayout llInputCb = rootView.findViewById(id);
      if (llInputCb == null) {
        break missingId;
      }

      id = R.id.ll_output_cb;
      LinearLayout llOutputCb = rootView.findViewById(id);
      if (llOutputCb == null) {
        break missingId;
      }

      id = R.id.ll_ring_tone;
      RelativeLayout llRingTone = rootView.findViewById(id);
      if (llRingTone == null) {
        break missingId;
      }

      // No lookup and no break here: the root itself is llRoot, so id still holds
      // R.id.ll_ring_tone until the next assignment. The cast throws ClassCastException if the
      // root is another kind of view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sb_audio;
      SeekBar sbAudio = rootView.findViewById(id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.sb_audio_in;
      SeekBar sbAudioIn = rootView.findViewById(id);
      if (sbAudioIn == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = rootView.findViewById(id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_audio_in;
      TextView tvAudioIn = rootView.findViewById(id);
      if (tvAudioIn == null) {
        break missingId;
      }

      id = R.id.tv_audio_in_adjustment;
      TextView tvAudioInAdjustment = rootView.findViewById(id);
      if (tvAudioInAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_audio_input;
      TextView tvAudioInput = rootView.findViewById(id);
      if (tvAudioInput == null) {
        break missingId;
      }

      id = R.id.tv_audio_out;
      TextView tvAudioOut = rootView.findViewById(id);
      if (tvAudioOut == null) {
        break missingId;
      }

      id = R.id.tv_audio_output;
      TextView tvAudioOutput = rootView.findViewById(id);
      if (tvAudioOutput == null) {
        break missingId;
      }

      id = R.id.tv_input_test;
      TextView tvInputTest = rootView.findViewById(id);
      if (tvInputTest == null) {
        break missingId;
      }

      id = R.id.tv_ring;
      TextView tvRing = rootView.findViewById(id);
      if (tvRing == null) {
        break missingId;
      }

      id = R.id.tv_ring_tone;
      TextView tvRingTone = rootView.findViewById(id);
      if (tvRingTone == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are absent only the earliest one in this
      // sequence appears in the message.
      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Only reached when all 35 lookups succeeded. The root is cast again to serve as rootView,
      // and llRoot carries the same object.
      return new ActivityAudioBinding((LinearLayout) rootView, audioInputTv, btInputDetection,
          cbDmic, cbDvi, cbHdmi1, cbHdmi2, cbHdmiin, cbInMic, cbInSpeaker, cbLine, cbLineout, cbMic,
          cbMic2, cbUsb, cbUsbout, imageMic, imageMicTest, llAudioInput, llAudioOut, llInputCb,
          llOutputCb, llRingTone, llRoot, sbAudio, sbAudioIn, tvAudio, tvAudioAdjustment, tvAudioIn,
          tvAudioInAdjustment, tvAudioInput, tvAudioOut, tvAudioOutput, tvInputTest, tvRing,
          tvRingTone, tvWelcomeTitle);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
