/*
 * Wraps the views of the fragment_output_set layout so callers reach each widget through a typed
 * final field. The inflate overloads inflate the layout and hand the tree to bind, and bind can
 * also be called on a tree that is already inflated. bind resolves every required child by id in a
 * fixed order. It then either builds the immutable holder through the private constructor or
 * throws, naming the first id it could not find.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;

public final class FragmentOutputSetBinding implements ViewBinding {
  /**
   * Same object as fragmentOutput: bind casts the root itself into both, rather than searching for
   * a child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbHdmi;

  @NonNull
  public final CheckBox cbInSpeaker;

  @NonNull
  public final CheckBox cbLineout;

  @NonNull
  public final CheckBox cbUsbout;

  @NonNull
  public final FrameLayout fragmentOutput;

  @NonNull
  public final ImageView imageMic;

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
   * Private so that every instance comes through bind, which has already checked that each
   * looked-up argument is non-null.
   */
  private FragmentOutputSetBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbHdmi,
      @NonNull CheckBox cbInSpeaker, @NonNull CheckBox cbLineout, @NonNull CheckBox cbUsbout,
      @NonNull FrameLayout fragmentOutput, @NonNull ImageView imageMic,
      @NonNull LinearLayout llAduioOut, @NonNull LinearLayout llOutputCb,
      @NonNull RelativeLayout rlAudioOut, @NonNull SeekBar sbAudio, @NonNull TextView tvAudio,
      @NonNull TextView tvAudioAdjustment, @NonNull TextView tvAudioOut,
      @NonNull TextView tvAudioOutput) {
    this.rootView = rootView;
    this.cbHdmi = cbHdmi;
    this.cbInSpeaker = cbInSpeaker;
    this.cbLineout = cbLineout;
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
  public static FragmentOutputSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params for the
    // root from the parent without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_output_set, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path below,
    // where id still holds the id of the view just found missing.
    missingId: {
      // Lookups run in alphabetical field order, so if several views are absent only the first is
      // reported; with cb_in_speaker and tv_audio both absent, the message names cb_in_speaker.
      id = R.id.cb_hdmi;
      // findViewById searches rootView and its descendants; a view under this id that is not a
      // CheckBox makes the cast throw ClassCastException before the null check runs.
      CheckBox cbHdmi = (CheckBox) rootView.findViewById(id);
      if (cbHdmi == null) {
        break missingId;
      }

      id = R.id.cb_in_speaker;
      CheckBox cbInSpeaker = (CheckBox) rootView.findViewById(id);
      if (cbInSpeaker == null) {
        break missingId;
      }

      id = R.id.cb_lineout;
      CheckBox cbLineout = (CheckBox) rootView.findViewById(id);
      if (cbLineout == null) {
        break missingId;
      }

      id = R.id.cb_usbout;
      CheckBox cbUsbout = (CheckBox) rootView.findViewById(id);
      if (cbUsbout == null) {
        break missingId;
      }

      // There is no lookup or id assignment here: the root itself is cast, so this entry can never
      // be missing, and a root that is not a FrameLayout fails with ClassCastException.
      FrameLayout fragmentOutput = (FrameLayout) rootView;

      id = R.id.image_mic;
      ImageView imageMic = (ImageView) rootView.findViewById(id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.ll_aduio_out;
      LinearLayout llAduioOut = (LinearLayout) rootView.findViewById(id);
      if (llAduioOut == null) {
        break missingId;
      }

      id = R.id.ll_output_cb;
      LinearLayout llOutputCb = (LinearLayout) rootView.findViewById(id);
      if (llOutputCb == null) {
        break missingId;
      }

      id = R.id.rl_audio_out;
      RelativeLayout rlAudioOut = (RelativeLayout) rootView.findViewById(id);
      if (rlAudioOut == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = (SeekBar) rootView.findViewById(id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = (TextView) rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = (TextView) rootView.findViewById(id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_audio_out;
      TextView tvAudioOut = (TextView) rootView.findViewById(id);
      if (tvAudioOut == null) {
        break missingId;
      }

      id = R.id.tv_audio_output;
      TextView tvAudioOutput = (TextView) rootView.findViewById(id);
      if (tvAudioOutput == null) {
        break missingId;
      }

      return new FragmentOutputSetBinding((FrameLayout) rootView, cbHdmi, cbInSpeaker, cbLineout,
          cbUsbout, fragmentOutput, imageMic, llAduioOut, llOutputCb, rlAudioOut, sbAudio, tvAudio,
          tvAudioAdjustment, tvAudioOut, tvAudioOutput);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as one ending in id/cb_hdmi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
