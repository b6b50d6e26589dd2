/*
 * Holds typed references to the views of the Wi-Fi info dialog, which shows a network name and
 * SSID and has one password field and two buttons. inflate creates the layout and calls bind,
 * which resolves six required children by id and either builds the binding or throws. A missing
 * view is reported by the first id that fails, in the order bind checks them.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Built only after bind has found all six views, so every public field is non-null for the
 * binding's lifetime.
 */
public final class WifiInfoDialogBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, assumed by the cast in bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The dialog's only input field, where the password is typed.
   */
  @NonNull
  public final EditText edtTxtWifiPwd;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiSsid;

  private WifiInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText edtTxtWifiPwd,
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
    // Without a parent there is nothing to attach to, and the root gets no params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the method returns the layout root itself. Attaching,
    // when requested, happens by hand just below.
    View root = inflater.inflate(R.layout.wifi_info_dialog, parent, false);
    // Requesting attachment with a null parent ends in a failure at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtTxt_wifi_pwd;
      EditText edtTxtWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = ViewBindings.findChildViewById(rootView, id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid;
      TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new WifiInfoDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtTxtWifiPwd, llInputCenter, tvWifiName, tvWifiSsid);
    }
    // The resource name makes the exception message readable, showing the id's name rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
