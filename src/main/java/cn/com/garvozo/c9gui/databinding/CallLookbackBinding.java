/*
 * Binds the call lookback layout: a LinearLayout root with a nested LinearLayout, ll_parent, and a
 * tip text view. inflate loads the layout and delegates to bind. bind finds both children by id
 * and returns a binding holding them, or throws a NullPointerException naming the first missing
 * id.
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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class CallLookbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching inside the root during bind, so it refers to a nested view rather than
   * rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTip;

  private CallLookbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLookbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLookbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView runs when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.call_lookback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLookbackBinding bind(@NonNull View rootView) {
    // Stop at the first missing required view and report its id.
    int id;
    missingId: {
      // ll_parent is checked before tv_tip, so if both are missing the message names ll_parent.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, R.id.ll_parent);
      if (llParent == null) {
        id = R.id.ll_parent;
        break missingId;
      }

      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      // A root of a type other than LinearLayout fails here with ClassCastException.
      return new CallLookbackBinding((LinearLayout) rootView, llParent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
