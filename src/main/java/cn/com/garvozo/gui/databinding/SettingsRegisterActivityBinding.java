/*
 * Binds the settings_register_activity layout and exposes its confirm control, title row, status
 * list and text views as non-null typed fields. inflate produces the root view and passes it to
 * bind. bind finds each view by ID in declaration order and throws as soon as one is missing,
 * naming that ID. The root is kept only in rootView, and it is cast to RelativeLayout when the
 * binding is constructed.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class SettingsRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a ScaleLayout, so the view with ID btn_confirm must be that type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llTitle;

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
   * Reached only from bind, once all nine lookups have succeeded.
   */
  private SettingsRegisterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvRegisterStatus, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountType, @NonNull TextView tvOpen, @NonNull TextView tvProxy,
      @NonNull TextView tvStatus, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llTitle = llTitle;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. When
    // attachToParent is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.settings_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRegisterActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the failure path can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = (ScaleLayout) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_register_status;
      RecyclerView rvRegisterStatus = (RecyclerView) rootView.findViewById(id);
      if (rvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = (TextView) rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = (TextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_proxy;
      TextView tvProxy = (TextView) rootView.findViewById(id);
      if (tvProxy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = (TextView) rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      return new SettingsRegisterActivityBinding((RelativeLayout) rootView, btnConfirm, llTitle,
          rvRegisterStatus, tvAccount, tvAccountType, tvOpen, tvProxy, tvStatus, tvWelcomeTitle);
    }
    // getResourceName yields the full name; for example, when tv_status is the first missing view,
    // the message ends with the name for id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
