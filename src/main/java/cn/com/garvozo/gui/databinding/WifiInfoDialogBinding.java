/*
 * Binds the wifi_info_dialog layout: two ScaleLayout controls, an EditText, a LinearLayout
 * container and two text views under a LinearLayout root. Both inflate overloads pass the newly
 * inflated root to bind, which can also be called directly on an existing view tree. bind resolves
 * each ID in turn inside that root and, on the first miss, throws NullPointerException naming the
 * missing resource.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class WifiInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final EditText edtTxtWifiPwd;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiSsid;

  private WifiInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull EditText edtTxtWifiPwd,
      @NonNull LinearLayout llInputCenter, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiSsid) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtTxtWifiPwd = edtTxtWifiPwd;
    this.llInputCenter = llInputCenter;
    this.tvWifiName = tvWifiName;
    this.tvWifiSsid = tvWifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root its layout params; attach stays off so bind always
    // gets the layout's own root, and addView below handles attaching.
    View root = inflater.inflate(R.layout.wifi_info_dialog, parent, false);
    // A true flag needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiInfoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block turns every failed lookup into a jump to the throw. Because id is assigned
    // before each search, a layout lacking only tv_wifi_ssid passes the first five lookups and the
    // exception names tv_wifi_ssid.
    missingId: {
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtTxt_wifi_pwd;
      // The generic findViewById casts to EditText at this assignment, so a view with this ID but
      // another type throws ClassCastException instead of returning null.
      EditText edtTxtWifiPwd = rootView.findViewById(id);
      if (edtTxtWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = rootView.findViewById(id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid;
      TextView tvWifiSsid = rootView.findViewById(id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      // All six views were found; the cast requires the root to be a LinearLayout.
      return new WifiInfoDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, edtTxtWifiPwd,
          llInputCenter, tvWifiName, tvWifiSsid);
    }
    // The name is looked up through the root's Resources, turning the ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
