/*
 * Binds the wifi_dialog_manual_input layout, the largest here, with twelve typed child views: two
 * ScaleLayout controls, two LinearLayout containers, two CheckBoxes, two EditTexts and four
 * TextViews, all under a LinearLayout root. Instances come only from bind, reached directly or
 * through the inflate overloads. bind looks the IDs up in alphabetical order and throws on the
 * first missing one, so an instance never holds a null field. Adding a view to the layout that
 * should be bound means adding a field, a constructor parameter, and a lookup step in bind.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class WifiDialogManualInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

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

  @NonNull
  public final EditText tvWifiPwdV;

  @NonNull
  public final TextView tvWifiSsidName;

  @NonNull
  public final EditText tvWifiSsidV;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so bind is the only caller; it passes the twelve children in the same order they are
   * looked up, after each has passed its null check.
   */
  private WifiDialogManualInputBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btnCancel, @NonNull ScaleLayout btnConfirm,
      @NonNull LinearLayout llInputCenter, @NonNull LinearLayout llPwd,
      @NonNull TextView tvSecurityName, @NonNull CheckBox tvSecurityNot,
      @NonNull CheckBox tvSecurityWpa, @NonNull TextView tvWifiPwdName,
      @NonNull EditText tvWifiPwdV, @NonNull TextView tvWifiSsidName, @NonNull EditText tvWifiSsidV,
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
    // No parent is given, so the root is left detached and the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout's root and not the parent; the
    // explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.wifi_dialog_manual_input, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogManualInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call and
    // reaching the throw with id set to the ID just tried. With twelve checks, the order matters
    // when several views are absent: if tv_security_wpa and tv_wifi_title are both missing, the
    // first seven lookups run, the break happens at tv_security_wpa, and only that name is
    // reported.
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

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = rootView.findViewById(id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tv_security_name;
      TextView tvSecurityName = rootView.findViewById(id);
      if (tvSecurityName == null) {
        break missingId;
      }

      id = R.id.tv_security_not;
      // The assignment casts to CheckBox, so a tv_security_not view of another type throws
      // ClassCastException here rather than being reported as missing.
      CheckBox tvSecurityNot = rootView.findViewById(id);
      if (tvSecurityNot == null) {
        break missingId;
      }

      id = R.id.tv_security_wpa;
      CheckBox tvSecurityWpa = rootView.findViewById(id);
      if (tvSecurityWpa == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_name;
      TextView tvWifiPwdName = rootView.findViewById(id);
      if (tvWifiPwdName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_v;
      EditText tvWifiPwdV = rootView.findViewById(id);
      if (tvWifiPwdV == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid_name;
      TextView tvWifiSsidName = rootView.findViewById(id);
      if (tvWifiSsidName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid_v;
      EditText tvWifiSsidV = rootView.findViewById(id);
      if (tvWifiSsidV == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = rootView.findViewById(id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new WifiDialogManualInputBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llPwd, tvSecurityName, tvSecurityNot, tvSecurityWpa, tvWifiPwdName,
          tvWifiPwdV, tvWifiSsidName, tvWifiSsidV, tvWifiTitle);
    }
    // Only the first missing ID is reported; further absent views show up one at a time as each is
    // added and bind is run again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
