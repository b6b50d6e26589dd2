/*
 * Holds typed references to the views of the item_main_callhis layout, whose LinearLayout root is
 * also exposed as llHisRoot. bind looks up ten views by id in a fixed order and casts the root to
 * fill the eleventh field. The first lookup that fails ends binding with a NullPointerException
 * naming its id. The inflate overloads only produce the root view and then hand it to bind.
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
 * All fields are assigned once by the private constructor, which only bind calls.
 */
@SuppressWarnings("NullableProblems")
public final class ItemMainCallhisBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button addressHisBtnCall;

  public final Button addressHisBtnMore;

  public final TextView callHisTv;

  public final TextView callNameTv;

  public final ImageView callStatusIv;

  /**
   * Same object as the root that getRoot returns.
   */
  public final LinearLayout llHisRoot;

  public final LinearLayout llNum;

  /**
   * Typed as RelativeLayout, while ItemLocalContactsBinding types its menuCallLl as LinearLayout;
   * the lookup result is cast to the declared type, so a mismatch with the layout would throw a
   * ClassCastException.
   */
  public final RelativeLayout menuCallLl;

  public final LinearLayout menuHisIvLl;

  public final LinearLayout menuHisTvLl;

  public final View menuView;

  private ItemMainCallhisBinding(LinearLayout rootView, Button addressHisBtnCall,
      Button addressHisBtnMore, TextView callHisTv, TextView callNameTv, ImageView callStatusIv,
      LinearLayout llHisRoot, LinearLayout llNum, RelativeLayout menuCallLl,
      LinearLayout menuHisIvLl, LinearLayout menuHisTvLl, View menuView) {
    this.rootView = rootView;
    this.addressHisBtnCall = addressHisBtnCall;
    this.addressHisBtnMore = addressHisBtnMore;
    this.callHisTv = callHisTv;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.llHisRoot = llHisRoot;
    this.llNum = llNum;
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
    // Inflates without a parent and without attaching, so the inflater does not apply the root's
    // layout parameters from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCallhisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_main_callhis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCallhisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the return, with id holding that lookup's id.
    missingId: {
      id = R.id.address_his_btn_call;
      Button addressHisBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (addressHisBtnCall == null) {
        break missingId;
      }

      id = R.id.address_his_btn_more;
      Button addressHisBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (addressHisBtnMore == null) {
        break missingId;
      }

      id = R.id.call_his_tv;
      TextView callHisTv = ViewBindings.findChildViewById(rootView, id);
      if (callHisTv == null) {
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

      // Taken from the root without a lookup, so id is not changed here; a missing ll_num on the
      // next step is still reported under its own id.
      LinearLayout llHisRoot = (LinearLayout) rootView;

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      RelativeLayout menuCallLl = ViewBindings.findChildViewById(rootView, id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_iv_ll;
      LinearLayout menuHisIvLl = ViewBindings.findChildViewById(rootView, id);
      if (menuHisIvLl == null) {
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

      // Both the root field and llHisRoot need the root to be a LinearLayout; if it is not, the
      // earlier cast at llHisRoot has already thrown a ClassCastException.
      return new ItemMainCallhisBinding((LinearLayout) rootView, addressHisBtnCall,
          addressHisBtnMore, callHisTv, callNameTv, callStatusIv, llHisRoot, llNum, menuCallLl,
          menuHisIvLl, menuHisTvLl, menuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
