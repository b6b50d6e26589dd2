/*
 * Wraps the power_dialog layout: a LinearLayout root with three LinearLayout rows and three
 * ZNTextViews. The inflate overloads produce the tree and pass it to bind. bind looks up the six
 * views in a fixed order, the three rows and then the three text views, and builds the binding
 * only if none is missing. All fields are final and set through the private constructor, so a
 * binding always refers to one complete tree.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class PowerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found under ll_power_off. Its type must match the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llPowerOff;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final ZNTextView tvPowerOff;

  @NonNull
  public final ZNTextView tvSleep;

  /**
   * Filled from the tv_start id, while the row beside it is llRestart. The field names follow the
   * ids as they stand.
   */
  @NonNull
  public final ZNTextView tvStart;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private PowerDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPowerOff,
      @NonNull LinearLayout llRestart, @NonNull LinearLayout llSleep,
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
    // Parent is null and nothing is attached, so the dialog content comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only feeds layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.power_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Each lookup stops the block on null. With ll_sleep and tv_sleep both missing, only ll_sleep
    // is named, because it comes first.
    missingId: {
      id = R.id.ll_power_off;
      LinearLayout llPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (llPowerOff == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.tv_power_off;
      // The three text views must be ZNTextView in the layout, since the lookup result is assigned
      // to that declared type.
      ZNTextView tvPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOff == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      ZNTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ZNTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new PowerDialogBinding((LinearLayout) rootView, llPowerOff, llRestart, llSleep,
          tvPowerOff, tvSleep, tvStart);
    }
    // id was last set before the failed lookup, so the exception names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
