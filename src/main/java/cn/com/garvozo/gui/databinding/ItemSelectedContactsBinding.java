/*
 * Gives typed access to the twelve named views of the item_selected_contacts layout. Either
 * inflate method builds the tree, optionally adds it to a parent by hand, and hands the root to
 * bind. Bind looks up each id in turn, beginning with the two buttons, and stops at the first view
 * it cannot find. It then throws a NullPointerException naming that view's resource. If every
 * lookup succeeds, the private constructor stores all the views in final fields, together with the
 * root cast to LinearLayout.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ItemSelectedContactsBinding implements ViewBinding {
  /**
   * Holds the tree's top view; it is also the node that every findViewById in bind searches from,
   * itself included.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btContactsDelete;

  @NonNull
  public final Button btContactsEdit;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final ImageView ivVolte;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final LinearLayout menuHisTvLl;

  @NonNull
  public final View menuView;

  @NonNull
  public final RelativeLayout rlDefaultShow;

  @NonNull
  public final RelativeLayout rlEditShow;

  @NonNull
  public final TextView tvLocalContacts;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemSelectedContactsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btContactsDelete, @NonNull Button btContactsEdit,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv, @NonNull ImageView ivHd,
      @NonNull ImageView ivVolte, @NonNull LinearLayout menuCallLl,
      @NonNull LinearLayout menuHisTvLl, @NonNull View menuView,
      @NonNull RelativeLayout rlDefaultShow, @NonNull RelativeLayout rlEditShow,
      @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.btContactsDelete = btContactsDelete;
    this.btContactsEdit = btContactsEdit;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.ivHd = ivHd;
    this.ivVolte = ivVolte;
    this.menuCallLl = menuCallLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
    this.rlDefaultShow = rlDefaultShow;
    this.rlEditShow = rlEditShow;
    this.tvLocalContacts = tvLocalContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the item root even when a parent is given,
    // which bind needs, since it searches from and casts that root.
    View root = inflater.inflate(R.layout.item_selected_contacts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If the layout repeats an id, findViewById returns the first match in its tree search, and
    // that is the view bound to the field.
    missingId: {
      id = R.id.bt_contacts_delete;
      Button btContactsDelete = rootView.findViewById(id);
      if (btContactsDelete == null) {
        break missingId;
      }

      id = R.id.bt_contacts_edit;
      Button btContactsEdit = rootView.findViewById(id);
      if (btContactsEdit == null) {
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

      id = R.id.iv_hd;
      ImageView ivHd = rootView.findViewById(id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.iv_volte;
      ImageView ivVolte = rootView.findViewById(id);
      if (ivVolte == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = rootView.findViewById(id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      LinearLayout menuHisTvLl = rootView.findViewById(id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = rootView.findViewById(id);
      if (rlDefaultShow == null) {
        break missingId;
      }

      id = R.id.rl_edit_show;
      RelativeLayout rlEditShow = rootView.findViewById(id);
      if (rlEditShow == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = rootView.findViewById(id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      // ClassCastException results here if the root element of the layout is not a LinearLayout.
      return new ItemSelectedContactsBinding((LinearLayout) rootView, btContactsDelete,
          btContactsEdit, callNameTv, callStatusIv, ivHd, ivVolte, menuCallLl, menuHisTvLl,
          menuView, rlDefaultShow, rlEditShow, tvLocalContacts);
    }
    // id still holds the value assigned just before the failed lookup; for example, if iv_hd is
    // absent, the message ends with the full resource name of iv_hd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
