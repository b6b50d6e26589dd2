/*
 * Wraps the register_item_layou layout, a LinearLayout root holding a checkbox, a status image, an
 * inner LinearLayout and four text views. inflate builds the tree, bind finds the seven views by
 * ID, and the private constructor stores them in final public fields. llItem is looked up by its
 * own ID rather than cast from the root.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class RegisterItemLayouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRegisterStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvProxyServer;

  @NonNull
  public final TextView tvStatus;

  private RegisterItemLayouBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRegisterStatus, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llItem, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountType, @NonNull TextView tvProxyServer,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cbRegisterStatus = cbRegisterStatus;
    this.ivStatus = ivStatus;
    this.llItem = llItem;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
    this.tvProxyServer = tvProxyServer;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterItemLayouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the item root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterItemLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the item root for bind; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.register_item_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterItemLayouBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and each sets id first, so a break leaves id at the
    // first view not found and skips the rest. Example: with tv_account missing, the checkbox,
    // image and ll_item are found, id becomes tv_account, and control jumps to the throw, which
    // names it.
    missingId: {
      id = R.id.cb_register_status;
      CheckBox cbRegisterStatus = rootView.findViewById(id);
      if (cbRegisterStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server;
      TextView tvProxyServer = rootView.findViewById(id);
      if (tvProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RegisterItemLayouBinding((LinearLayout) rootView, cbRegisterStatus, ivStatus,
          llItem, tvAccount, tvAccountType, tvProxyServer, tvStatus);
    }
    // The message joins the fixed prefix with the ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
