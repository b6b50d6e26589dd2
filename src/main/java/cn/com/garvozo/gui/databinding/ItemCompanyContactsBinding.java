/*
 * Holds the views of the item_company_contacts layout: a name label, a status image, a
 * LinearLayout and a RelativeLayout container, and one child kept as a plain View. inflate creates
 * the tree from the layout and passes it to bind, which looks up the five IDs in order and builds
 * the holder only when all exist, so its fields are never null. The first missing ID is named in
 * the thrown exception, and the root must be a LinearLayout.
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

public final class ItemCompanyContactsBinding implements ViewBinding {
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
   * Typed as plain View, so bind applies no cast and any widget with ID menu_view satisfies it.
   */
  @NonNull
  public final View menuView;

  private ItemCompanyContactsBinding(@NonNull LinearLayout rootView,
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
  public static ItemCompanyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the return and reaches the throw with id still holding the ID that failed; if
    // call_status_iv is missing, the message names it and the three later lookups never run.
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

      return new ItemCompanyContactsBinding((LinearLayout) rootView, callNameTv, callStatusIv,
          menuCallLl, menuHisTvLl, menuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
