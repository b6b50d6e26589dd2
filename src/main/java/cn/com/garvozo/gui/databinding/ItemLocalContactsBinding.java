/*
 * Binds the fourteen views of the item_local_contacts layout to public final fields. These cover
 * three buttons, a radio group with two radio buttons, several layouts and text and image views.
 * Both inflate methods inflate the layout without attaching it, add it to the parent only on
 * request, and then pass it to bind. bind checks the views one by one in a fixed order and throws
 * at the first missing ID, so a returned binding holds no null field.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ItemLocalContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btContactsDelete;

  @NonNull
  public final Button btContactsEdit;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final RadioGroup mainVideoRg;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final LinearLayout menuHisTvLl;

  /**
   * Typed as plain View, so the view with ID menu_view may be any widget or layout.
   */
  @NonNull
  public final View menuView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RelativeLayout rlDefaultShow;

  @NonNull
  public final RelativeLayout rlEditShow;

  @NonNull
  public final TextView tvLocalContacts;

  /**
   * Private; each argument is known to be non-null because bind checks it before calling.
   */
  private ItemLocalContactsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btContactsDelete, @NonNull Button btContactsEdit, @NonNull Button btnCall,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull RadioGroup mainVideoRg, @NonNull LinearLayout menuCallLl,
      @NonNull LinearLayout menuHisTvLl, @NonNull View menuView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RelativeLayout rlDefaultShow,
      @NonNull RelativeLayout rlEditShow, @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.btContactsDelete = btContactsDelete;
    this.btContactsEdit = btContactsEdit;
    this.btnCall = btnCall;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.mainVideoRg = mainVideoRg;
    this.menuCallLl = menuCallLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
    this.rb1 = rb1;
    this.rb2 = rb2;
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
  public static ItemLocalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. This leaves inflate returning
    // the item root itself rather than the parent, and addView then does the attaching.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_local_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalContactsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each found view is a local scoped to this block, and it reaches the constructor only if
    // every lookup succeeds. A break skips straight to the error path below.
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was not found
      // rather than an earlier one.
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

      id = R.id.btn_call;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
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

      id = R.id.main_video_rg;
      RadioGroup mainVideoRg = rootView.findViewById(id);
      if (mainVideoRg == null) {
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
      // findViewById is generic, so each typed local is an implicit cast. A view whose ID matches
      // but whose class differs throws ClassCastException rather than breaking out.
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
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

      // The root is cast to LinearLayout; a layout whose root is another type fails here even
      // though every child was found.
      return new ItemLocalContactsBinding((LinearLayout) rootView, btContactsDelete, btContactsEdit,
          btnCall, callNameTv, callStatusIv, mainVideoRg, menuCallLl, menuHisTvLl, menuView, rb1,
          rb2, rlDefaultShow, rlEditShow, tvLocalContacts);
    }
    // getResourceName turns the numeric ID into its package, type and entry name. For example, a
    // missing rb_2 after rb_1 was found yields a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
