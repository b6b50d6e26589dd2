/*
 * Wraps the inflated switch-source layout so callers get typed references to its root frame, radio
 * group, three source radio buttons and audio-adjustment label instead of looking each one up by
 * ID. Both inflate overloads inflate the layout without attaching it and then pass the root to
 * bind, which resolves every child and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentSwitchSourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself cast to FrameLayout, the same object as rootView, not a separate child
   * view.
   */
  @NonNull
  public final FrameLayout fragmentOutput;

  @NonNull
  public final RadioGroup llSourceCb;

  @NonNull
  public final RadioButton rbDvi;

  @NonNull
  public final RadioButton rbHdmi;

  @NonNull
  public final RadioButton rbSdi;

  @NonNull
  public final TextView tvAudioAdjustment;

  private FragmentSwitchSourceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOutput, @NonNull RadioGroup llSourceCb,
      @NonNull RadioButton rbDvi, @NonNull RadioButton rbHdmi, @NonNull RadioButton rbSdi,
      @NonNull TextView tvAudioAdjustment) {
    this.rootView = rootView;
    this.fragmentOutput = fragmentOutput;
    this.llSourceCb = llSourceCb;
    this.rbDvi = rbDvi;
    this.rbHdmi = rbHdmi;
    this.rbSdi = rbSdi;
    this.tvAudioAdjustment = tvAudioAdjustment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and attaching is done afterwards with addView,
    // so bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.fragment_switch_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the view that
    // was not found, and the code after the block reports it.
    missingId: {
      // rootView must be a FrameLayout; any other type fails here with a ClassCastException before
      // any child lookup.
      FrameLayout fragmentOutput = (FrameLayout) rootView;

      id = R.id.ll_source_cb;
      RadioGroup llSourceCb = rootView.findViewById(id);
      if (llSourceCb == null) {
        break missingId;
      }

      id = R.id.rb_dvi;
      RadioButton rbDvi = rootView.findViewById(id);
      if (rbDvi == null) {
        break missingId;
      }

      id = R.id.rb_hdmi;
      RadioButton rbHdmi = rootView.findViewById(id);
      if (rbHdmi == null) {
        break missingId;
      }

      id = R.id.rb_sdi;
      RadioButton rbSdi = rootView.findViewById(id);
      if (rbSdi == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = rootView.findViewById(id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned a view.
      return new FragmentSwitchSourceBinding((FrameLayout) rootView, fragmentOutput, llSourceCb,
          rbDvi, rbHdmi, rbSdi, tvAudioAdjustment);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so a missing rb_sdi is
    // reported by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
