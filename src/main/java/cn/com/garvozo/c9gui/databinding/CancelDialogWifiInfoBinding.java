/*
 * Gives typed access to the cancel_dialog_wifi_info layout: three buttons, an inner LinearLayout
 * and five text views under a LinearLayout root. Both inflate overloads build the tree and forward
 * its root to bind. bind resolves the nine children by id in declaration order and builds the
 * holder only when every one is found; a missing child ends binding with a NullPointerException
 * naming it.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class CancelDialogWifiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNotSave;

  @NonNull
  public final Button btnReconnection;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvWifiSecurity;

  @NonNull
  public final TextView tvWifiSecurityStatus;

  @NonNull
  public final TextView tvWifiSignal;

  @NonNull
  public final TextView tvWifiSignalStatus;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so each field is set only from views that bind has already checked for null.
   */
  private CancelDialogWifiInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNotSave, @NonNull Button btnReconnection,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView tvWifiSecurity,
      @NonNull TextView tvWifiSecurityStatus, @NonNull TextView tvWifiSignal,
      @NonNull TextView tvWifiSignalStatus, @NonNull TextView tvWifiTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and the caller must add getRoot to the
    // window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of parent; parent still
    // picks the LayoutParams class for that root.
    View root = inflater.inflate(R.layout.cancel_dialog_wifi_info, parent, false);
    // Attaching is separate from inflating; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogWifiInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the view that failed. If
    // tv_wifi_signal is absent, the first six checks pass, the seventh breaks, and the message
    // names tv_wifi_signal.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_not_save;
      Button btnNotSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSave == null) {
        break missingId;
      }

      id = R.id.btn_reconnection;
      Button btnReconnection = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnection == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi_security;
      TextView tvWifiSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSecurity == null) {
        break missingId;
      }

      id = R.id.tv_wifi_security_status;
      TextView tvWifiSecurityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSecurityStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_signal;
      TextView tvWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_wifi_signal_status;
      TextView tvWifiSignalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSignalStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new CancelDialogWifiInfoBinding((LinearLayout) rootView, btnCancel, btnNotSave,
          btnReconnection, llInterfaceTip, tvWifiSecurity, tvWifiSecurityStatus, tvWifiSignal,
          tvWifiSignalStatus, tvWifiTitle);
    }
    // getResourceName returns the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
