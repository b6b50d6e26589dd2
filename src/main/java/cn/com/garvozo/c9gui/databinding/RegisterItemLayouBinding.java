/*
 * Wraps the register_item_layou layout in a typed holder for its check box, status image, inner
 * LinearLayout and four text views under a root LinearLayout. The inflate overloads inflate the
 * layout and pass it to bind; bind can also wrap an already inflated view. bind searches the seven
 * ids in a fixed order and stops at the first miss, reporting that id in a NullPointerException.
 * Every public field is final and set once by the private constructor, so each one is non-null for
 * the life of the holder.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class RegisterItemLayouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRegisterStatus;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This is a separate LinearLayout found under the root by id ll_item; it is not the same object
   * as rootView, which getRoot returns.
   */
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
      @NonNull CheckBox cbRegisterStatus, @NonNull ImageView ivStatus, @NonNull LinearLayout llItem,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountType,
      @NonNull TextView tvProxyServer, @NonNull TextView tvStatus) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterItemLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView so that bind
    // receives the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.register_item_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterItemLayouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error: if both cb_register_status and tv_status are missing,
      // only cb_register_status is reported, because the block breaks at the first null.
      id = R.id.cb_register_status;
      CheckBox cbRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbRegisterStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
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

      id = R.id.tv_proxy_server;
      TextView tvProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The top view must be a LinearLayout for this cast to succeed; a mismatch raises
      // ClassCastException after all seven lookups pass.
      return new RegisterItemLayouBinding((LinearLayout) rootView, cbRegisterStatus, ivStatus,
          llItem, tvAccount, tvAccountType, tvProxyServer, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
