/*
 * Binds the wifi_dialog_input layout: two ScaleLayout controls, an EditText, a LinearLayout
 * container and two text views under a LinearLayout root. The inflate overloads hand the new root
 * to bind, which also serves views inflated elsewhere. bind resolves the six IDs in a fixed order
 * and constructs the binding only if all are found, so each public field is non-null for the life
 * of an instance.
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

public final class WifiDialogInputBinding implements ViewBinding {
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
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvWifiName;

  private WifiDialogInputBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull EditText edtTxtWifiPwd,
      @NonNull LinearLayout llInputCenter, @NonNull TextView tvNumberKey,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtTxtWifiPwd = edtTxtWifiPwd;
    this.llInputCenter = llInputCenter;
    this.tvNumberKey = tvNumberKey;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the new root layout params; attach stays off so the inflater
    // returns the root itself, which bind then searches.
    View root = inflater.inflate(R.layout.wifi_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block straight to the throw, skipping the return. For
    // example, if edtTxt_wifi_pwd is missing, the first two lookups succeed, id is set to
    // R.id.edtTxt_wifi_pwd, and the exception names that resource.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById infers ScaleLayout from the assignment, so a btn_cancel view of another type
      // throws ClassCastException here rather than being reported as missing.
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
      EditText edtTxtWifiPwd = rootView.findViewById(id);
      if (edtTxtWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = rootView.findViewById(id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = rootView.findViewById(id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must itself be a LinearLayout or
      // the cast throws ClassCastException.
      return new WifiDialogInputBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtTxtWifiPwd, llInputCenter, tvNumberKey, tvWifiName);
    }
    // getResourceName renders the ID as package:type/entry so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
