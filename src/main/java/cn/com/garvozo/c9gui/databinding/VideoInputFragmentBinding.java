/*
 * Binds the video input layout into a root LinearLayout plus ten required children held as final
 * fields: three LinearLayouts and seven TextViews. The static inflate overloads build the
 * hierarchy and pass it to bind. bind finds every child in a fixed order, stops at the first one
 * absent, and builds the instance through the private constructor only when all ten are present.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class VideoInputFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot; the other fields are views found beneath
   * it with findViewById.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstInput;

  @NonNull
  public final LinearLayout firstInputLl;

  @NonNull
  public final TextView firstInputTv;

  @NonNull
  public final TextView sdiInput;

  @NonNull
  public final LinearLayout sdiInputLl;

  @NonNull
  public final TextView sdiInputTv;

  @NonNull
  public final TextView secondInput;

  @NonNull
  public final LinearLayout secondInputLl;

  @NonNull
  public final TextView secondInputTv;

  @NonNull
  public final TextView tvTip;

  private VideoInputFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView firstInput,
      @NonNull LinearLayout firstInputLl, @NonNull TextView firstInputTv,
      @NonNull TextView sdiInput, @NonNull LinearLayout sdiInputLl, @NonNull TextView sdiInputTv,
      @NonNull TextView secondInput, @NonNull LinearLayout secondInputLl,
      @NonNull TextView secondInputTv, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstInputLl = firstInputLl;
    this.firstInputTv = firstInputTv;
    this.sdiInput = sdiInput;
    this.sdiInputLl = sdiInputLl;
    this.sdiInputTv = sdiInputTv;
    this.secondInput = secondInput;
    this.secondInputLl = secondInputLl;
    this.secondInputTv = secondInputTv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to turn them into
    // params, and the result stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, and the inflater only uses parent for layout params. The
    // addView below does the attaching, and throws NullPointerException if the flag is true and
    // parent is null.
    View root = inflater.inflate(R.layout.video_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out carries the failed ID to the code
    // after the block. For example, a missing sdi_input_ll is reported by that name and the five
    // later lookups never run.
    missingId: {
      id = R.id.first_input;
      TextView firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.first_input_ll;
      LinearLayout firstInputLl = rootView.findViewById(id);
      if (firstInputLl == null) {
        break missingId;
      }

      id = R.id.first_input_tv;
      TextView firstInputTv = rootView.findViewById(id);
      if (firstInputTv == null) {
        break missingId;
      }

      id = R.id.sdi_input;
      TextView sdiInput = rootView.findViewById(id);
      if (sdiInput == null) {
        break missingId;
      }

      id = R.id.sdi_input_ll;
      LinearLayout sdiInputLl = rootView.findViewById(id);
      if (sdiInputLl == null) {
        break missingId;
      }

      id = R.id.sdi_input_tv;
      TextView sdiInputTv = rootView.findViewById(id);
      if (sdiInputTv == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextView secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_input_ll;
      LinearLayout secondInputLl = rootView.findViewById(id);
      if (secondInputLl == null) {
        break missingId;
      }

      id = R.id.second_input_tv;
      TextView secondInputTv = rootView.findViewById(id);
      if (secondInputTv == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Casts the root without a check, so a root that isn't a LinearLayout throws
      // ClassCastException here even after all ten lookups succeed.
      return new VideoInputFragmentBinding((LinearLayout) rootView, firstInput, firstInputLl,
          firstInputTv, sdiInput, sdiInputLl, sdiInputTv, secondInput, secondInputLl,
          secondInputTv, tvTip);
    }
    // Only reached through a break; getResourceName turns the stored int ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
