/*
 * Binds the item_conf_control_employees_contacts layout and exposes twelve of its descendants as
 * typed fields alongside the root LinearLayout. inflate creates the view tree, attaches it to a
 * parent only on request, and passes the root to bind. bind looks up the twelve ids in declaration
 * order and throws a NullPointerException naming the first one missing. Unlike the other contact
 * bindings, menuHisTvLl is a LinearLayout here. The row also adds two check boxes, a radio group
 * with two radio buttons, a RelativeLayout and a second TextView.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemConfControlEmployeesContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  /**
   * Typed as CheckBox; the iv_hd entry must be a CheckBox or a subclass, or bind fails with
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final CheckBox ivHd;

  @NonNull
  public final CheckBox ivVolte;

  @NonNull
  public final RadioGroup mainVideoRg;

  @NonNull
  public final LinearLayout menuCallLl;

  /**
   * A LinearLayout in this binding, so code that treats the field as the RelativeLayout of
   * ItemConfControlCompanyContactsBinding will not compile against it.
   */
  @NonNull
  public final LinearLayout menuHisTvLl;

  @NonNull
  public final View menuView;

  /**
   * rb1 and rb2 are found by their own ids, separately from mainVideoRg; bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RelativeLayout rlDefaultShow;

  @NonNull
  public final TextView tvLocalContacts;

  private ItemConfControlEmployeesContactsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv, @NonNull CheckBox ivHd,
      @NonNull CheckBox ivVolte, @NonNull RadioGroup mainVideoRg, @NonNull LinearLayout menuCallLl,
      @NonNull LinearLayout menuHisTvLl, @NonNull View menuView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RelativeLayout rlDefaultShow,
      @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.ivHd = ivHd;
    this.ivVolte = ivVolte;
    this.mainVideoRg = mainVideoRg;
    this.menuCallLl = menuCallLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rlDefaultShow = rlDefaultShow;
    this.tvLocalContacts = tvLocalContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfControlEmployeesContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfControlEmployeesContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conf_control_employees_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfControlEmployeesContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.iv_hd;
      CheckBox ivHd = ViewBindings.findChildViewById(rootView, id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.iv_volte;
      CheckBox ivVolte = ViewBindings.findChildViewById(rootView, id);
      if (ivVolte == null) {
        break missingId;
      }

      // Lookups continue in field order, so with iv_hd present and main_video_rg missing, the
      // message reports main_video_rg even if later ids are missing too.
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

      // Each lookup searches below every direct child of the root, so these ids may sit at any
      // depth beneath it.
      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultShow == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast here raises
      // ClassCastException if the root is not a LinearLayout.
      return new ItemConfControlEmployeesContactsBinding((LinearLayout) rootView, callNameTv,
          callStatusIv, ivHd, ivVolte, mainVideoRg, menuCallLl, menuHisTvLl, menuView, rb1, rb2,
          rlDefaultShow, tvLocalContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
