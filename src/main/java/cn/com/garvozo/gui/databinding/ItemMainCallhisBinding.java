/*
 * Gives typed access to the nine views of the item_main_callhis layout: two buttons, two text
 * views, an image view, three linear layouts and a plain view. Callers either inflate through one
 * of the inflate overloads or pass an existing view to bind. Both paths end in bind, which either
 * returns a binding with every field set or throws naming the first absent view.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ItemMainCallhisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addressHisBtnCall;

  @NonNull
  public final Button addressHisBtnMore;

  @NonNull
  public final TextView callHisTv;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final LinearLayout menuHisIvLl;

  @NonNull
  public final LinearLayout menuHisTvLl;

  @NonNull
  public final View menuView;

  /**
   * Private; bind is the sole caller and checks every argument first.
   */
  private ItemMainCallhisBinding(@NonNull LinearLayout rootView,
      @NonNull Button addressHisBtnCall, @NonNull Button addressHisBtnMore,
      @NonNull TextView callHisTv, @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull LinearLayout menuCallLl, @NonNull LinearLayout menuHisIvLl,
      @NonNull LinearLayout menuHisTvLl, @NonNull View menuView) {
    this.rootView = rootView;
    this.addressHisBtnCall = addressHisBtnCall;
    this.addressHisBtnMore = addressHisBtnMore;
    this.callHisTv = callHisTv;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.menuCallLl = menuCallLl;
    this.menuHisIvLl = menuHisIvLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCallhisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCallhisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root itself. The parent is
    // still passed so the inflater can make layout params for it. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_main_callhis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCallhisBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the ID that was not found; the return inside the
    // block is reached only when all nine views are present.
    missingId: {
      id = R.id.address_his_btn_call;
      Button addressHisBtnCall = rootView.findViewById(id);
      if (addressHisBtnCall == null) {
        break missingId;
      }

      id = R.id.address_his_btn_more;
      Button addressHisBtnMore = rootView.findViewById(id);
      if (addressHisBtnMore == null) {
        break missingId;
      }

      id = R.id.call_his_tv;
      TextView callHisTv = rootView.findViewById(id);
      if (callHisTv == null) {
        break missingId;
      }

      id = R.id.call_name_tv;
      TextView callNameTv = rootView.findViewById(id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = rootView.findViewById(id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = rootView.findViewById(id);
      if (menuCallLl == null) {
        break missingId;
      }

      // menu_his_iv_ll and menu_his_tv_ll are separate IDs, and each must exist in the layout on
      // its own.
      id = R.id.menu_his_iv_ll;
      LinearLayout menuHisIvLl = rootView.findViewById(id);
      if (menuHisIvLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      LinearLayout menuHisTvLl = rootView.findViewById(id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      // Declared as View, so any view type with ID menu_view passes the check.
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException
      // after all lookups succeed.
      return new ItemMainCallhisBinding((LinearLayout) rootView, addressHisBtnCall,
          addressHisBtnMore, callHisTv, callNameTv, callStatusIv, menuCallLl, menuHisIvLl,
          menuHisTvLl, menuView);
    }
    // Turns the failing numeric ID into its resource name. For example, if call_his_tv is missing,
    // the lookups for both address_his buttons succeed first, and the message names call_his_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
