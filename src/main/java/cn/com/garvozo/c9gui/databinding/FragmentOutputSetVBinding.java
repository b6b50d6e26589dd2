/*
 * Binds the fragment_output_set_v layout, whose FrameLayout root holds six check boxes plus
 * layouts, a seek bar, an image and text views. The inflate overloads produce the view tree and
 * pass its root to bind, which resolves fifteen child IDs in a fixed sequence and assembles one
 * holder from them. Lookup stops at the first ID that is not found, and that ID's resource name
 * goes into the thrown exception. Otherwise every field is set once and never reassigned.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentOutputSetVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six CheckBox fields are looked up independently, and nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox cbHdmi1;

  @NonNull
  public final CheckBox cbHdmi2;

  @NonNull
  public final CheckBox cbInSpeaker;

  @NonNull
  public final CheckBox cbLineout;

  @NonNull
  public final CheckBox cbLineoutRca;

  @NonNull
  public final CheckBox cbUsbout;

  /**
   * Refers to the same FrameLayout as rootView rather than to a separate child view.
   */
  @NonNull
  public final FrameLayout fragmentOutput;

  @NonNull
  public final ImageView imageMic;

  /**
   * Resolved from R.id.ll_aduio_out, spelled exactly as here. The layout must declare that exact
   * ID or bind throws.
   */
  @NonNull
  public final LinearLayout llAduioOut;

  @NonNull
  public final LinearLayout llOutputCb;

  @NonNull
  public final RelativeLayout rlAudioOut;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioAdjustment;

  @NonNull
  public final TextView tvAudioOut;

  @NonNull
  public final TextView tvAudioOutput;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentOutputSetVBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbHdmi1,
      @NonNull CheckBox cbHdmi2, @NonNull CheckBox cbInSpeaker, @NonNull CheckBox cbLineout,
      @NonNull CheckBox cbLineoutRca, @NonNull CheckBox cbUsbout,
      @NonNull FrameLayout fragmentOutput, @NonNull ImageView imageMic,
      @NonNull LinearLayout llAduioOut, @NonNull LinearLayout llOutputCb,
      @NonNull RelativeLayout rlAudioOut, @NonNull SeekBar sbAudio, @NonNull TextView tvAudio,
      @NonNull TextView tvAudioAdjustment, @NonNull TextView tvAudioOut,
      @NonNull TextView tvAudioOutput) {
    this.rootView = rootView;
    this.cbHdmi1 = cbHdmi1;
    this.cbHdmi2 = cbHdmi2;
    this.cbInSpeaker = cbInSpeaker;
    this.cbLineout = cbLineout;
    this.cbLineoutRca = cbLineoutRca;
    this.cbUsbout = cbUsbout;
    this.fragmentOutput = fragmentOutput;
    this.imageMic = imageMic;
    this.llAduioOut = llAduioOut;
    this.llOutputCb = llOutputCb;
    this.rlAudioOut = rlAudioOut;
    this.sbAudio = sbAudio;
    this.tvAudio = tvAudio;
    this.tvAudioAdjustment = tvAudioAdjustment;
    this.tvAudioOut = tvAudioOut;
    this.tvAudioOutput = tvAudioOutput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputSetVBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputSetVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the root itself. The caller then decides whether to attach it. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_output_set_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputSetVBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // The check boxes are resolved first. For example, a layout missing both cb_usbout and
      // tv_audio reports cb_usbout, because the block exits at the first null.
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

      id = R.id.cb_in_speaker;
      CheckBox cbInSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbInSpeaker == null) {
        break missingId;
      }

      id = R.id.cb_lineout;
      CheckBox cbLineout = ViewBindings.findChildViewById(rootView, id);
      if (cbLineout == null) {
        break missingId;
      }

      id = R.id.cb_lineout_rca;
      CheckBox cbLineoutRca = ViewBindings.findChildViewById(rootView, id);
      if (cbLineoutRca == null) {
        break missingId;
      }

      id = R.id.cb_usbout;
      CheckBox cbUsbout = ViewBindings.findChildViewById(rootView, id);
      if (cbUsbout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check. The cast throws
      // ClassCastException if the root is another view type.
      FrameLayout fragmentOutput = (FrameLayout) rootView;

      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.ll_aduio_out;
      LinearLayout llAduioOut = ViewBindings.findChildViewById(rootView, id);
      if (llAduioOut == null) {
        break missingId;
      }

      id = R.id.ll_output_cb;
      LinearLayout llOutputCb = ViewBindings.findChildViewById(rootView, id);
      if (llOutputCb == null) {
        break missingId;
      }

      id = R.id.rl_audio_out;
      RelativeLayout rlAudioOut = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioOut == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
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

      // rootView is cast again for the rootView field. Both casts see the same object, so rootView
      // and fragmentOutput are identical.
      return new FragmentOutputSetVBinding((FrameLayout) rootView, cbHdmi1, cbHdmi2, cbInSpeaker,
          cbLineout, cbLineoutRca, cbUsbout, fragmentOutput, imageMic, llAduioOut, llOutputCb,
          rlAudioOut, sbAudio, tvAudio, tvAudioAdjustment, tvAudioOut, tvAudioOutput);
    }
    // Runs only after a break, with id holding the failed lookup's ID. getResourceName yields a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
