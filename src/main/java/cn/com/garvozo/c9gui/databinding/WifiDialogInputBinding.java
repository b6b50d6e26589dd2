/*
 * Binds the wifi password input dialog, which holds cancel and confirm Buttons, the EditText
 * edtTxtWifiPwd, a centre LinearLayout and two TextViews, tvNumberKey and tvWifiName, under a
 * LinearLayout root. inflate builds the layout from R.layout.wifi_dialog_input and hands it to
 * bind. bind looks up the six views in a fixed order and keeps them in public final fields. A
 * returned binding has all six set; otherwise bind throws a NullPointerException naming the first
 * missing id. The class stores these references and does no work on them itself.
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

public final class WifiDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtTxtWifiPwd;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvWifiName;

  private WifiDialogInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText edtTxtWifiPwd,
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
    // Delegates to the three-argument form with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The explicit addView below does the attaching,
    // so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.wifi_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each step assigns id before its lookup, so the break leaves id on the failing view. For a
      // layout missing ll_input_center, the buttons and edtTxt_wifi_pwd are found, the fourth
      // check breaks, and tv_number_key and tv_wifi_name are never searched.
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
      // The id is edtTxt_wifi_pwd, with mixed case, and must match the layout exactly for the
      // lookup to succeed.
      EditText edtTxtWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = ViewBindings.findChildViewById(rootView, id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Every lookup succeeded. The constructor takes its views in the order of its parameters,
      // and the root must be a LinearLayout for the cast to pass.
      return new WifiDialogInputBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtTxtWifiPwd, llInputCenter, tvNumberKey, tvWifiName);
    }
    // getResourceName converts the failed id into its full resource name, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
