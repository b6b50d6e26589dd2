/*
 * Holds the views of the item_conf_control_company_contacts layout using the same five IDs and
 * field types as the item_company_contacts holder, so bind accepts a tree built from either layout
 * as long as the IDs are present and the root is a LinearLayout. inflate builds the tree, attaches
 * it only on request, and hands it to bind, which checks each ID in order and throws naming the
 * first absent one.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ItemConfControlCompanyContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final RelativeLayout menuHisTvLl;

  /**
   * Left as plain View, so no cast applies and only absence of menu_view can make its lookup fail.
   */
  @NonNull
  public final View menuView;

  private ItemConfControlCompanyContactsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull LinearLayout menuCallLl, @NonNull RelativeLayout menuHisTvLl,
      @NonNull View menuView) {
    this.rootView = rootView;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.menuCallLl = menuCallLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfControlCompanyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfControlCompanyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching goes through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conf_control_company_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfControlCompanyContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out skips the return and lands on the throw with id holding the ID that failed; if
    // menu_his_tv_ll is missing, for example, the message names it and menu_view is never looked
    // up.
    missingId: {
      id = R.id.call_name_tv;
      TextView callNameTv = (TextView) rootView.findViewById(id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = (ImageView) rootView.findViewById(id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = (LinearLayout) rootView.findViewById(id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      RelativeLayout menuHisTvLl = (RelativeLayout) rootView.findViewById(id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so every field of the new holder is
      // non-null.
      return new ItemConfControlCompanyContactsBinding((LinearLayout) rootView, callNameTv,
          callStatusIv, menuCallLl, menuHisTvLl, menuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
