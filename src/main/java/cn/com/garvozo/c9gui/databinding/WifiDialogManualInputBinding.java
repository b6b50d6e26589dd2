/*
 * Binds the views of the manual Wi-Fi entry dialog layout to typed fields so callers do not look
 * them up by id themselves. Either inflate overload creates the view tree and hands it to bind,
 * which finds each required child, and the binding object holds the results. Those fields and
 * getRoot stay valid for as long as that view tree lives. bind can also wrap a tree that was
 * inflated elsewhere, provided its root is a LinearLayout that contains every id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * An instance exists only once every lookup in bind has succeeded, so none of the public view
 * fields is ever null.
 */
public final class WifiDialogManualInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvSecurityName;

  @NonNull
  public final CheckBox tvSecurityNot;

  @NonNull
  public final CheckBox tvSecurityWpa;

  @NonNull
  public final TextView tvWifiPwdName;

  /**
   * tvWifiPwdV and tvWifiSsidV are the two EditText fields, the only editable text views in this
   * binding.
   */
  @NonNull
  public final EditText tvWifiPwdV;

  @NonNull
  public final TextView tvWifiSsidName;

  @NonNull
  public final EditText tvWifiSsidV;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so bind is the only way to build an instance and the non-null guarantee on the fields
   * holds.
   */
  private WifiDialogManualInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout llInputCenter, @NonNull LinearLayout llPwd,
      @NonNull TextView tvSecurityName, @NonNull CheckBox tvSecurityNot,
      @NonNull CheckBox tvSecurityWpa, @NonNull TextView tvWifiPwdName, @NonNull EditText tvWifiPwdV,
      @NonNull TextView tvWifiSsidName, @NonNull EditText tvWifiSsidV,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInputCenter = llInputCenter;
    this.llPwd = llPwd;
    this.tvSecurityName = tvSecurityName;
    this.tvSecurityNot = tvSecurityNot;
    this.tvSecurityWpa = tvSecurityWpa;
    this.tvWifiPwdName = tvWifiPwdName;
    this.tvWifiPwdV = tvWifiPwdV;
    this.tvWifiSsidName = tvWifiSsidName;
    this.tvWifiSsidV = tvWifiSsidV;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDialogManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the inflater has no container to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root's layout attributes become params for
    // that container. Attaching is deferred to addView, because inflating with attach set to true
    // would return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.wifi_dialog_manual_input, parent, false);
    // attachToParent set to true needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogManualInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent view
    // in this order. For example, if btn_cancel is found but btn_confirm is not, the block exits
    // with id equal to R.id.btn_confirm and later views are not searched.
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

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = ViewBindings.findChildViewById(rootView, id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tv_security_name;
      TextView tvSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityName == null) {
        break missingId;
      }

      id = R.id.tv_security_not;
      CheckBox tvSecurityNot = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityNot == null) {
        break missingId;
      }

      id = R.id.tv_security_wpa;
      CheckBox tvSecurityWpa = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityWpa == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_name;
      TextView tvWifiPwdName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPwdName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_v;
      EditText tvWifiPwdV = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPwdV == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid_name;
      TextView tvWifiSsidName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSsidName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid_v;
      EditText tvWifiSsidV = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSsidV == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new WifiDialogManualInputBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llPwd, tvSecurityName, tvSecurityNot, tvSecurityWpa, tvWifiPwdName,
          tvWifiPwdV, tvWifiSsidName, tvWifiSsidV, tvWifiTitle);
    }
    // Turns the numeric id into its full resource name so the message identifies the view, not
    // just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that loses or renames one of these ids fails
    // at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
