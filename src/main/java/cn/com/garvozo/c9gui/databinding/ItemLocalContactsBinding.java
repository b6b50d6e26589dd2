/*
 * Holds typed references to fourteen descendant views of the item_local_contacts layout, whose
 * root is a LinearLayout. These are buttons, text and image views, a radio group with two radio
 * buttons, nested layouts and one plain view. Callers get an instance either by inflating the
 * layout or by binding a view that is already inflated. Both paths go through bind, which fetches
 * the views by id one after another and gives up at the first one it cannot find, throwing a
 * NullPointerException with that id's name. No instance ever exists with a missing view.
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

/**
 * Constructed only inside bind, so all fields are non-null and fixed for the life of the object;
 * callers reach the views directly through the public fields.
 */
@SuppressWarnings("NullableProblems")
public final class ItemLocalContactsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btContactsDelete;

  public final Button btContactsEdit;

  public final Button btnCall;

  public final TextView callNameTv;

  public final ImageView callStatusIv;

  public final RadioGroup mainVideoRg;

  public final LinearLayout menuCallLl;

  public final LinearLayout menuHisTvLl;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries this id.
   */
  public final View menuView;

  /**
   * rb1 and rb2 are bound separately from mainVideoRg; the lookup does not check whether they sit
   * inside that group.
   */
  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RelativeLayout rlDefaultShow;

  public final RelativeLayout rlEditShow;

  public final TextView tvLocalContacts;

  private ItemLocalContactsBinding(LinearLayout rootView, Button btContactsDelete,
      Button btContactsEdit, Button btnCall, TextView callNameTv, ImageView callStatusIv,
      RadioGroup mainVideoRg, LinearLayout menuCallLl, LinearLayout menuHisTvLl, View menuView,
      RadioButton rb1, RadioButton rb2, RelativeLayout rlDefaultShow, RelativeLayout rlEditShow,
      TextView tvLocalContacts) {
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
    // Inflates with no parent and without attaching, so the inflater does not apply the root's
    // layout parameters from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // the root's layout parameters; attaching, when asked for, happens on the next lines and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this block for the exception below, carrying the id of the view just
    // searched for; with fourteen lookups in a row, a layout missing both rb_1 and rl_edit_show
    // reports only rb_1.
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

      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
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
      // Any view type satisfies this lookup; only the view's absence stops binding.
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

      // The root must be a LinearLayout; otherwise the cast throws a ClassCastException after
      // every lookup has passed.
      return new ItemLocalContactsBinding((LinearLayout) rootView, btContactsDelete,
          btContactsEdit, btnCall, callNameTv, callStatusIv, mainVideoRg, menuCallLl, menuHisTvLl,
          menuView, rb1, rb2, rlDefaultShow, rlEditShow, tvLocalContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
