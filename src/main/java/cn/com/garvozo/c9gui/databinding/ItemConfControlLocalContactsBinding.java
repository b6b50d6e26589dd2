/*
 * Binds the views of the item_conf_control_local_contacts layout to typed fields, so callers reach
 * each child without repeated lookups. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or pass an already inflated root straight to bind. bind looks up
 * thirteen child views in a fixed order and builds the object through the private constructor once
 * every one is found. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException. The fields are final and set once, so a binding stays tied to the root it
 * was built from.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ItemConfControlLocalContactsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, and getRoot hands it back as
   * the view to place in a hierarchy.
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
  public final RadioGroup mainVideoRg;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final LinearLayout menuHisTvLl;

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
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * child lookup has succeeded.
   */
  private ItemConfControlLocalContactsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btContactsDelete, @NonNull Button btContactsEdit,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull RadioGroup mainVideoRg, @NonNull LinearLayout menuCallLl,
      @NonNull LinearLayout menuHisTvLl, @NonNull View menuView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RelativeLayout rlDefaultShow,
      @NonNull RelativeLayout rlEditShow, @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.btContactsDelete = btContactsDelete;
    this.btContactsEdit = btContactsEdit;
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
  public static ItemConfControlLocalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfControlLocalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is always false, so the returned view is the item's own root, which bind needs
    // whether or not it is attached next.
    View root = inflater.inflate(R.layout.item_conf_control_local_contacts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfControlLocalContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. The
    // throw is therefore reached only when a lookup came back null, and id still holds that
    // lookup's resource id.
    missingId: {
      id = R.id.bt_contacts_delete;
      // The generic lookup is cast to Button at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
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

      id = R.id.main_video_rg;
      RadioGroup mainVideoRg = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoRg == null) {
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

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultShow == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ItemConfControlLocalContactsBinding((LinearLayout) rootView, btContactsDelete,
          btContactsEdit, callNameTv, callStatusIv, mainVideoRg, menuCallLl, menuHisTvLl, menuView,
          rb1, rb2, rlDefaultShow, rlEditShow, tvLocalContacts);
    }
    // getResourceName yields a package:type/entry string, so a layout lacking rb_2 gives a message
    // ending in id/rb_2. The local variable shares the label's name, which Java allows because
    // labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
