/*
 * Binds the activity_about layout to typed fields for its buttons, text views and LinearLayout
 * containers, all of them required. Callers either use inflate, which creates the view tree and
 * passes it to bind, or call bind on a tree they already have. bind checks each child ID in a
 * fixed order and collects the views in locals. It builds the binding only once every lookup has
 * succeeded; the first missing ID aborts with a NullPointerException naming it. The root appears
 * twice, as rootView behind getRoot and as the public llRoot field.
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

/**
 * Every public field is final and set once by the private constructor, so a binding never changes
 * which views it points to after creation.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btHttpUpgrade;

  @NonNull
  public final Button btReset;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final Button btUsbUpgrade;

  @NonNull
  public final Button btVtouchUpgrade;

  @NonNull
  public final LinearLayout llCameraVersion;

  /**
   * Not a child lookup: bind fills this with rootView itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCameraVersion;

  @NonNull
  public final TextView tvCameraVersionValue;

  @NonNull
  public final TextView tvCheckCode;

  @NonNull
  public final TextView tvCheckCodeValue;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeV;

  @NonNull
  public final TextView tvHardwareVersion;

  @NonNull
  public final TextView tvHardwareVersionValue;

  @NonNull
  public final TextView tvHttp;

  @NonNull
  public final TextView tvHttpValue;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeiValue;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacValue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSnValue;

  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvSoftwareVersionValue;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUsb;

  @NonNull
  public final TextView tvUsbStatus;

  @NonNull
  public final TextView tvVtouch;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final LinearLayout verifyCodeArea;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button btHttpUpgrade,
      @NonNull Button btReset, @NonNull Button btUpload, @NonNull Button btUsbUpgrade,
      @NonNull Button btVtouchUpgrade, @NonNull LinearLayout llCameraVersion,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCameraVersion,
      @NonNull TextView tvCameraVersionValue, @NonNull TextView tvCheckCode,
      @NonNull TextView tvCheckCodeValue, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceTypeV, @NonNull TextView tvHardwareVersion,
      @NonNull TextView tvHardwareVersionValue, @NonNull TextView tvHttp,
      @NonNull TextView tvHttpValue, @NonNull TextView tvImei, @NonNull TextView tvImeiValue,
      @NonNull TextView tvMac, @NonNull TextView tvMacValue, @NonNull TextView tvReset,
      @NonNull TextView tvSn, @NonNull TextView tvSnValue, @NonNull TextView tvSoftwareVersion,
      @NonNull TextView tvSoftwareVersionValue, @NonNull TextView tvUpload, @NonNull TextView tvUsb,
      @NonNull TextView tvUsbStatus, @NonNull TextView tvVtouch, @NonNull TextView tvWelcomeTitle,
      @NonNull LinearLayout verifyCodeArea) {
    this.rootView = rootView;
    this.btHttpUpgrade = btHttpUpgrade;
    this.btReset = btReset;
    this.btUpload = btUpload;
    this.btUsbUpgrade = btUsbUpgrade;
    this.btVtouchUpgrade = btVtouchUpgrade;
    this.llCameraVersion = llCameraVersion;
    this.llRoot = llRoot;
    this.tvCameraVersion = tvCameraVersion;
    this.tvCameraVersionValue = tvCameraVersionValue;
    this.tvCheckCode = tvCheckCode;
    this.tvCheckCodeValue = tvCheckCodeValue;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeV = tvDeviceTypeV;
    this.tvHardwareVersion = tvHardwareVersion;
    this.tvHardwareVersionValue = tvHardwareVersionValue;
    this.tvHttp = tvHttp;
    this.tvHttpValue = tvHttpValue;
    this.tvImei = tvImei;
    this.tvImeiValue = tvImeiValue;
    this.tvMac = tvMac;
    this.tvMacValue = tvMacValue;
    this.tvReset = tvReset;
    this.tvSn = tvSn;
    this.tvSnValue = tvSnValue;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvSoftwareVersionValue = tvSoftwareVersionValue;
    this.tvUpload = tvUpload;
    this.tvUsb = tvUsb;
    this.tvUsbStatus = tvUsbStatus;
    this.tvVtouch = tvVtouch;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.verifyCodeArea = verifyCodeArea;
  }

  /**
   * Returns the root cast to LinearLayout in bind, the same object as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout parameters from a container and
   * is not attached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly;
   * false leaves the root detached for the caller to place.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // while still returning the layout root. With attachToRoot true the inflater would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast for both rootView and llRoot; any other root
   * type throws ClassCastException. Example: if only tv_imei were absent, every lookup before it
   * succeeds and break fires there with id set to R.id.tv_imei. The message then names that entry,
   * and the lookups after it never run.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Labeled block: each break skips the constructor call and lands on the error path, with id
    // left at the failing lookup.
    missingId: {
      // findChildViewById searches inside the root's children, not the root itself, and the local
      // variable's type decides the cast. A view of another class under this ID raises
      // ClassCastException instead of the missing-view error.
      id = R.id.bt_http_upgrade;
      Button btHttpUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btHttpUpgrade == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.bt_upload;
      Button btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.bt_usb_upgrade;
      Button btUsbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btUsbUpgrade == null) {
        break missingId;
      }

      id = R.id.bt_vtouch_upgrade;
      Button btVtouchUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btVtouchUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_camera_version;
      LinearLayout llCameraVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCameraVersion == null) {
        break missingId;
      }

      // Assigned without a lookup because findChildViewById never checks the root itself, so the
      // root's own ID would not be found among its children. No null check is needed since
      // rootView is the non-null parameter.
      LinearLayout llRoot = (LinearLayout) rootView;

      // A view is found even if it sits inside a container such as ll_camera_version, because
      // findViewById on each child searches that child's whole subtree.
      id = R.id.tv_camera_version;
      TextView tvCameraVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVersion == null) {
        break missingId;
      }

      id = R.id.tv_camera_version_value;
      TextView tvCameraVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_check_code;
      TextView tvCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_check_code_value;
      TextView tvCheckCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type_v;
      TextView tvDeviceTypeV = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeV == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version;
      TextView tvHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version_value;
      TextView tvHardwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_http;
      TextView tvHttp = ViewBindings.findChildViewById(rootView, id);
      if (tvHttp == null) {
        break missingId;
      }

      id = R.id.tv_http_value;
      TextView tvHttpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpValue == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_imei_value;
      TextView tvImeiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiValue == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mac_value;
      TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMacValue == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_value;
      TextView tvSnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSnValue == null) {
        break missingId;
      }

      id = R.id.tv_software_version;
      TextView tvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_software_version_value;
      TextView tvSoftwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_usb;
      TextView tvUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvUsb == null) {
        break missingId;
      }

      id = R.id.tv_usb_status;
      TextView tvUsbStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbStatus == null) {
        break missingId;
      }

      id = R.id.tv_vtouch;
      TextView tvVtouch = ViewBindings.findChildViewById(rootView, id);
      if (tvVtouch == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Last required view; once this check passes, all lookups have succeeded and id is no longer
      // read.
      id = R.id.verify_code_area;
      LinearLayout verifyCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeArea == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many parameters share the
      // TextView type, so a swap here would still compile but bind fields to the wrong views.
      return new ActivityAboutBinding((LinearLayout) rootView, btHttpUpgrade, btReset, btUpload,
          btUsbUpgrade, btVtouchUpgrade, llCameraVersion, llRoot, tvCameraVersion,
          tvCameraVersionValue, tvCheckCode, tvCheckCodeValue, tvDeviceType, tvDeviceTypeV,
          tvHardwareVersion, tvHardwareVersionValue, tvHttp, tvHttpValue, tvImei, tvImeiValue, tvMac,
          tvMacValue, tvReset, tvSn, tvSnValue, tvSoftwareVersion, tvSoftwareVersionValue, tvUpload,
          tvUsb, tvUsbStatus, tvVtouch, tvWelcomeTitle, verifyCodeArea);
    }
    // getResourceName returns the package:type/entry form, for example
    // "cn.com.garvozo.c9gui:id/tv_sn", which keeps the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
