/*
 * Binds the item_conf_control_company_contacts layout, exposing five views with the same ids and
 * types as ItemCompanyContactsBinding but inflated from a separate layout resource. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and delegate to
 * bind. bind resolves the ids in declaration order. It either returns a binding with every field
 * set or throws a NullPointerException naming the first id not found.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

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

  @NonNull
  public final View menuView;

  /**
   * Private so that construction goes through bind, which has checked every argument for null
   * first.
   */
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
    // Inflating with attachToParent false makes inflate return the new root itself, which bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.item_conf_control_company_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfControlCompanyContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When any lookup returns null, the break skips the constructor call, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.call_name_tv;
      TextView callNameTv = ViewBindings.findChildViewById(rootView, id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = ViewBindings.findChildViewById(rootView, id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      RelativeLayout menuHisTvLl = ViewBindings.findChildViewById(rootView, id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      return new ItemConfControlCompanyContactsBinding((LinearLayout) rootView, callNameTv,
          callStatusIv, menuCallLl, menuHisTvLl, menuView);
    }
    // getResourceName turns the int id into a readable name for the message; the exception thrown
    // is a NullPointerException, not a resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
