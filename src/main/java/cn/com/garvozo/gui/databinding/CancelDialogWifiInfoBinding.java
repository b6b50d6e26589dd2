/*
 * Binds the nine views of the cancel_dialog_wifi_info layout to final fields, with a LinearLayout
 * as root: three ScaleLayout buttons, a nested LinearLayout and five text views. inflate builds
 * the tree and passes its root to bind. bind searches each id in declaration order and returns an
 * instance only when all nine exist. Otherwise it throws NullPointerException naming the first
 * missing id, so callers never receive a binding with a null field.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class CancelDialogWifiInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  private final LinearLayout rootView;

  public final ScaleLayout btnCancel;

  public final ScaleLayout btnNotSave;

  public final ScaleLayout btnReconnection;

  public final LinearLayout llInterfaceTip;

  public final TextView tvWifiSecurity;

  public final TextView tvWifiSecurityStatus;

  public final TextView tvWifiSignal;

  public final TextView tvWifiSignalStatus;

  public final TextView tvWifiTitle;

  private CancelDialogWifiInfoBinding(LinearLayout rootView, ScaleLayout btnCancel,
      ScaleLayout btnNotSave, ScaleLayout btnReconnection, LinearLayout llInterfaceTip,
      TextView tvWifiSecurity, TextView tvWifiSecurityStatus, TextView tvWifiSignal,
      TextView tvWifiSignalStatus, TextView tvWifiTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNotSave = btnNotSave;
    this.btnReconnection = btnReconnection;
    this.llInterfaceTip = llInterfaceTip;
    this.tvWifiSecurity = tvWifiSecurity;
    this.tvWifiSecurityStatus = tvWifiSecurityStatus;
    this.tvWifiSignal = tvWifiSignal;
    this.tvWifiSignalStatus = tvWifiSignalStatus;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CancelDialogWifiInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CancelDialogWifiInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but with attachment off lets LayoutInflater build LayoutParams
    // suited to that parent while the view stays detached. When attachToParent is true, the view
    // is then added as the parent's last child, and a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.cancel_dialog_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CancelDialogWifiInfoBinding bind(View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Lookups run from btn_cancel through tv_wifi_title. If tv_wifi_signal is missing, the two
    // lookups after it never run, and the message names tv_wifi_signal even when those views are
    // also absent.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches rootView and its descendants. Assigning the result to ScaleLayout
      // makes a view of another class with this id throw ClassCastException before the null check.
      ScaleLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_not_save;
      ScaleLayout btnNotSave = rootView.findViewById(id);
      if (btnNotSave == null) {
        break missingId;
      }

      id = R.id.btn_reconnection;
      ScaleLayout btnReconnection = rootView.findViewById(id);
      if (btnReconnection == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = rootView.findViewById(id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi_security;
      TextView tvWifiSecurity = rootView.findViewById(id);
      if (tvWifiSecurity == null) {
        break missingId;
      }

      id = R.id.tv_wifi_security_status;
      TextView tvWifiSecurityStatus = rootView.findViewById(id);
      if (tvWifiSecurityStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_signal;
      TextView tvWifiSignal = rootView.findViewById(id);
      if (tvWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_wifi_signal_status;
      TextView tvWifiSignalStatus = rootView.findViewById(id);
      if (tvWifiSignalStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = rootView.findViewById(id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast to LinearLayout at
      // this point, after the id checks.
      return new CancelDialogWifiInfoBinding((LinearLayout) rootView, btnCancel, btnNotSave,
          btnReconnection, llInterfaceTip, tvWifiSecurity, tvWifiSecurityStatus, tvWifiSignal,
          tvWifiSignalStatus, tvWifiTitle);
    }
    // getResourceName maps the stored integer back to a package:type/entry name, so the exception
    // message identifies the id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
