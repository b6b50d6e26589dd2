/*
 * Wraps the power_dialog layout in a typed holder: inflate builds the view tree, bind finds the
 * three ScaleLayoutLayout rows and three ZNTextView labels inside it, and the private constructor
 * keeps them in final fields. bind either finds every view or throws, so no field of a returned
 * binding is null.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class PowerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayoutLayout llPowerOff;

  @NonNull
  public final ScaleLayoutLayout llRestart;

  @NonNull
  public final ScaleLayoutLayout llSleep;

  @NonNull
  public final ZNTextView tvPowerOff;

  @NonNull
  public final ZNTextView tvSleep;

  @NonNull
  public final ZNTextView tvStart;

  private PowerDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayoutLayout llPowerOff,
      @NonNull ScaleLayoutLayout llRestart, @NonNull ScaleLayoutLayout llSleep,
      @NonNull ZNTextView tvPowerOff, @NonNull ZNTextView tvSleep, @NonNull ZNTextView tvStart) {
    this.rootView = rootView;
    this.llPowerOff = llPowerOff;
    this.llRestart = llRestart;
    this.llSleep = llSleep;
    this.tvPowerOff = tvPowerOff;
    this.tvSleep = tvSleep;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent,
    // which is the tree bind must search; addView below does any attaching.
    View root = inflater.inflate(R.layout.power_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view not
    // found and skips all later lookups. Example: if ll_sleep is absent, ll_power_off and
    // ll_restart are found, id becomes ll_sleep, and control jumps to the throw.
    missingId: {
      id = R.id.ll_power_off;
      ScaleLayoutLayout llPowerOff = rootView.findViewById(id);
      if (llPowerOff == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      ScaleLayoutLayout llRestart = rootView.findViewById(id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      ScaleLayoutLayout llSleep = rootView.findViewById(id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.tv_power_off;
      ZNTextView tvPowerOff = rootView.findViewById(id);
      if (tvPowerOff == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      ZNTextView tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ZNTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new PowerDialogBinding((LinearLayout) rootView, llPowerOff, llRestart, llSleep,
          tvPowerOff, tvSleep, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
