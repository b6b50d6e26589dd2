/*
 * Binds activity_login_network: a FrameLayout root with a confirm button, an error text and icon,
 * four LinearLayout rows and three edit fields. Callers use inflate, which creates the tree and
 * calls bind, or call bind directly on an existing tree. bind looks up ten ids in order and builds
 * the binding only after all of them succeed. The fields are final and declared non-null, so after
 * a binding is obtained, no view reference needs a null check.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.NewClearWriteEditTextView;

/**
 * Binds activity_login_network. ipEt, pwdEt and vcEt are NewClearWriteEditTextView, and the
 * layout must declare matching types or bind throws ClassCastException.
 */
public final class ActivityLoginNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView errTv;

  @NonNull
  public final NewClearWriteEditTextView ipEt;

  @NonNull
  public final ImageView ivErr;

  @NonNull
  public final LinearLayout llEtIp;

  @NonNull
  public final LinearLayout llEtPwd;

  @NonNull
  public final LinearLayout llEtVc;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final NewClearWriteEditTextView pwdEt;

  @NonNull
  public final NewClearWriteEditTextView vcEt;

  private ActivityLoginNetworkBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView errTv, @NonNull NewClearWriteEditTextView ipEt, @NonNull ImageView ivErr,
      @NonNull LinearLayout llEtIp, @NonNull LinearLayout llEtPwd, @NonNull LinearLayout llEtVc,
      @NonNull LinearLayout llLogin, @NonNull NewClearWriteEditTextView pwdEt,
      @NonNull NewClearWriteEditTextView vcEt) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.errTv = errTv;
    this.ipEt = ipEt;
    this.ivErr = ivErr;
    this.llEtIp = llEtIp;
    this.llEtPwd = llEtPwd;
    this.llEtVc = llEtVc;
    this.llLogin = llLogin;
    this.pwdEt = pwdEt;
    this.vcEt = vcEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_network, parent, false);
    // The container is used only after inflation succeeds. Requesting attachment with a null
    // parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNetworkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_confirm is also the id name used by ActivityGuideBluetoothBinding's button. Lookups
      // search only within rootView, so the two layouts do not interfere.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.err_tv;
      TextView errTv = ViewBindings.findChildViewById(rootView, id);
      if (errTv == null) {
        break missingId;
      }

      id = R.id.ip_et;
      NewClearWriteEditTextView ipEt = ViewBindings.findChildViewById(rootView, id);
      if (ipEt == null) {
        break missingId;
      }

      id = R.id.iv_err;
      ImageView ivErr = ViewBindings.findChildViewById(rootView, id);
      if (ivErr == null) {
        break missingId;
      }

      id = R.id.ll_et_ip;
      LinearLayout llEtIp = ViewBindings.findChildViewById(rootView, id);
      if (llEtIp == null) {
        break missingId;
      }

      id = R.id.ll_et_pwd;
      LinearLayout llEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (llEtPwd == null) {
        break missingId;
      }

      id = R.id.ll_et_vc;
      LinearLayout llEtVc = ViewBindings.findChildViewById(rootView, id);
      if (llEtVc == null) {
        break missingId;
      }

      // ll_login is checked after the three field rows. A tree missing both ll_et_vc and ll_login
      // reports ll_et_vc.
      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      NewClearWriteEditTextView pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.vc_et;
      NewClearWriteEditTextView vcEt = ViewBindings.findChildViewById(rootView, id);
      if (vcEt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. ipEt, pwdEt and vcEt share
      // one type, so swapping two of them would still compile.
      return new ActivityLoginNetworkBinding((FrameLayout) rootView, btnConfirm, errTv, ipEt,
          ivErr, llEtIp, llEtPwd, llEtVc, llLogin, pwdEt, vcEt);
    }
    // For example, if pwd_et is absent, id still holds its value and the message names pwd_et,
    // with earlier views found but discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
