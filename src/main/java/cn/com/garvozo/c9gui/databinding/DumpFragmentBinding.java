/*
 * Binds the dump_fragment layout, a LinearLayout root with a Button, a RadioGroup and a TextView.
 * Every instance is created through bind, which is reached either from the inflate overloads or
 * directly by a caller holding an inflated tree. bind checks btn_start_ping_ip, then rg_ll, then
 * tv_tip, and returns an instance only after all three resolve.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class DumpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartPingIp;

  /**
   * Only the group itself is held. Its RadioButton children are not referenced here and must be
   * found through the group or by their own IDs.
   */
  @NonNull
  public final RadioGroup rgLl;

  @NonNull
  public final TextView tvTip;

  private DumpFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartPingIp,
      @NonNull RadioGroup rgLl, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnStartPingIp = btnStartPingIp;
    this.rgLl = rgLl;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DumpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DumpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is passed to bind unchanged whether or not it was attached, so getRoot
    // returns this same view in both cases.
    View root = inflater.inflate(R.layout.dump_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DumpFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_start_ping_ip;
      Button btnStartPingIp = (Button) rootView.findViewById(id);
      if (btnStartPingIp == null) {
        break missingId;
      }

      id = R.id.rg_ll;
      RadioGroup rgLl = (RadioGroup) rootView.findViewById(id);
      if (rgLl == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new DumpFragmentBinding((LinearLayout) rootView, btnStartPingIp, rgLl, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
