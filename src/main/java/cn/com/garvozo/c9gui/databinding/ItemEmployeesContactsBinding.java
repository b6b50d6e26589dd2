/*
 * Wraps the item_employees_contacts layout with direct references to fourteen child views,
 * including three CheckBoxes, two RadioButtons and a RadioGroup. inflate produces the view tree,
 * attaching it only when asked, then calls bind on the resulting root. bind resolves every child
 * in declaration order and stops at the first id it cannot find, throwing a NullPointerException
 * with that id's resource name. Only a full set of views reaches the private constructor. Each
 * binding keeps its views in final fields and never looks them up again.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemEmployeesContactsBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind. getRoot returns it with its concrete type, narrowing the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final CheckBox callVideo;

  @NonNull
  public final CheckBox ivHd;

  @NonNull
  public final CheckBox ivVolte;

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
  public final TextView tvLocalContacts;

  /**
   * Invoked only by bind after all fourteen views were found, so no field is null.
   */
  private ItemEmployeesContactsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv, @NonNull CheckBox callVideo,
      @NonNull CheckBox ivHd, @NonNull CheckBox ivVolte, @NonNull RadioGroup mainVideoRg,
      @NonNull LinearLayout menuCallLl, @NonNull LinearLayout menuHisTvLl, @NonNull View menuView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RelativeLayout rlDefaultShow,
      @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.callVideo = callVideo;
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
  public static ItemEmployeesContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeesContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only. With attachToRoot false the
    // returned view is the item's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_employees_contacts, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeesContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null result breaks to the throw after this block, so the lookups stop at the first
    // missing view and later ids are never checked.
    missingId: {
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

      id = R.id.call_video;
      // The generic lookup is cast to CheckBox at this assignment. A call_video view of another
      // class raises ClassCastException rather than the missing-view error.
      CheckBox callVideo = ViewBindings.findChildViewById(rootView, id);
      if (callVideo == null) {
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

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all fourteen lookups succeeded.
      return new ItemEmployeesContactsBinding((LinearLayout) rootView, btnCall, callNameTv,
          callStatusIv, callVideo, ivHd, ivVolte, mainVideoRg, menuCallLl, menuHisTvLl, menuView,
          rb1, rb2, rlDefaultShow, tvLocalContacts);
    }
    // For example, if btn_call through iv_volte are present but main_video_rg is not, id is
    // R.id.main_video_rg and the message ends with id/main_video_rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
