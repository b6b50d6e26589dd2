/*
 * Binds the item_select_all layout to typed fields for its ten child views, including a
 * ScrollTextView name field and a RadioGroup with two radio buttons. inflate builds the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind resolves the ids
 * in a fixed order and constructs the binding only when all ten are present. The first missing id
 * ends the lookups and is reported by resource name in a NullPointerException.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.garvozo.c9gui.view.ScrollTextView;

/**
 * Every public field is guaranteed non-null because the private constructor is reached only after
 * all ten lookups succeed.
 */
public final class ItemSelectAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollTextView callNameTv;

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
  public final TextView tvLocalContacts;

  private ItemSelectAllBinding(@NonNull LinearLayout rootView, @NonNull ScrollTextView callNameTv,
      @NonNull ImageView callStatusIv, @NonNull RadioGroup mainVideoRg,
      @NonNull LinearLayout menuCallLl, @NonNull LinearLayout menuHisTvLl, @NonNull View menuView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RelativeLayout rlDefaultShow, @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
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
  public static ItemSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_all, parent, false);
    if (attachToParent) {
      // Adding the view by hand, after inflating with false, keeps root as the layout's own root
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block. id then still holds the id of the failed lookup,
    // which is what the message below reports.
    missingId: {
      id = R.id.call_name_tv;
      // The assignment fixes the lookup's generic type, so a call_name_tv view of another class
      // throws ClassCastException here.
      ScrollTextView callNameTv = ViewBindings.findChildViewById(rootView, id);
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

      // rb_1 and rb_2 are looked up on the root like any other child. A found mainVideoRg does not
      // guarantee them: a missing rb_2 still breaks out, with id set to R.id.rb_2.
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws here
      // after all lookups pass.
      return new ItemSelectAllBinding((LinearLayout) rootView, callNameTv, callStatusIv,
          mainVideoRg, menuCallLl, menuHisTvLl, menuView, rb1, rb2, rlDefaultShow, tvLocalContacts);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
