/*
 * Binds the item_selected_contacts layout to typed fields for its twelve child views, including
 * delete and edit buttons, two marker images and two RelativeLayout sections. inflate builds the
 * layout and passes its root to bind, optionally adding it to a parent first. bind looks the ids
 * up one after another and builds the binding only if all twelve are found. Otherwise it stops at
 * the first absent id and throws a NullPointerException naming it. A binding keeps only view
 * references and has no other state.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Instances come only from bind, so all twelve public fields and the root are non-null for any
 * binding a caller holds.
 */
public final class ItemSelectedContactsBinding implements ViewBinding {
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
   * The private constructor only stores references; the presence checks happen in bind before it
   * is called.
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
    // Delegates with a null parent and false, producing an unattached root with no parent layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root. The branch below then attaches
    // it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label gives every lookup one shared exit: a break skips the constructor and lands on the
    // error path with id naming the failure.
    missingId: {
      id = R.id.bt_contacts_delete;
      Button btContactsDelete = ViewBindings.findChildViewById(rootView, id);
      if (btContactsDelete == null) {
        break missingId;
      }

      id = R.id.bt_contacts_edit;
      Button btContactsEdit = ViewBindings.findChildViewById(rootView, id);
      if (btContactsEdit == null) {
        break missingId;
      }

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

      // If bt_contacts_delete through call_status_iv are found but iv_hd is not, id equals
      // R.id.iv_hd at the break, and later ids are never looked up.
      id = R.id.iv_hd;
      ImageView ivHd = ViewBindings.findChildViewById(rootView, id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.iv_volte;
      ImageView ivVolte = ViewBindings.findChildViewById(rootView, id);
      if (ivVolte == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = ViewBindings.findChildViewById(rootView, id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      LinearLayout menuHisTvLl = ViewBindings.findChildViewById(rootView, id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultShow == null) {
        break missingId;
      }

      // rl_default_show and rl_edit_show are looked up separately, so the layout must contain both
      // for bind to succeed.
      id = R.id.rl_edit_show;
      RelativeLayout rlEditShow = ViewBindings.findChildViewById(rootView, id);
      if (rlEditShow == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type, even after all twelve lookups pass.
      return new ItemSelectedContactsBinding((LinearLayout) rootView, btContactsDelete,
          btContactsEdit, callNameTv, callStatusIv, ivHd, ivVolte, menuCallLl, menuHisTvLl,
          menuView, rlDefaultShow, rlEditShow, tvLocalContacts);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
