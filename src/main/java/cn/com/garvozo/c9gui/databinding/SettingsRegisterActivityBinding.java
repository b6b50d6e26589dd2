/*
 * Gives typed, ready-found references to the views of the settings_register_activity layout, whose
 * top view is a LinearLayout. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up the eight children by id in a fixed order. Only if all are present does it build
 * the binding around the root; otherwise it throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * inflate or bind and always reflects the tree it was bound to.
 */
public final class SettingsRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvRegisterStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProxy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Does no checks itself; bind has already confirmed each argument is non-null before calling it.
   */
  private SettingsRegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView rvRegisterStatus, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountType, @NonNull TextView tvOpen, @NonNull TextView tvProxy,
      @NonNull TextView tvStatus, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvRegisterStatus = rvRegisterStatus;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
    this.tvOpen = tvOpen;
    this.tvProxy = tvProxy;
    this.tvStatus = tvStatus;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_ attributes are not turned into LayoutParams, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent can supply matching LayoutParams while the
    // returned view stays the layout's own root; attachment happens next by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRegisterActivityBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The return at the end of this block is the only way out on success, so reaching the code
    // after it always means a lookup failed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_register_status;
      RecyclerView rvRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_proxy;
      TextView tvProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvProxy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new SettingsRegisterActivityBinding((LinearLayout) rootView, btnConfirm,
          rvRegisterStatus, tvAccount, tvAccountType, tvOpen, tvProxy, tvStatus, tvWelcomeTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the message reads as in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
