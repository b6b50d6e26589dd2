/*
 * Wraps the register_success_activity layout, rooted in a RelativeLayout, in a typed holder for
 * twelve child views: three buttons, two LinearLayouts, a RecyclerView and six text views. The
 * inflate overloads inflate the layout and pass it to bind, or callers call bind on an existing
 * view. bind resolves each id in declaration order, and the first one that is absent ends the
 * search with a NullPointerException carrying that id's resource name. Only bind calls the private
 * constructor, so a holder exists only when all twelve views were found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class RegisterSuccessActivityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot can return it without a cast at the call site; bind
   * sets it by casting the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout llBottomConfirm;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView rvRegisterStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProxy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument passed here
   * is non-null.
   */
  private RegisterSuccessActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnEdit, @NonNull Button btnSkip, @NonNull LinearLayout llBottomConfirm,
      @NonNull LinearLayout llList, @NonNull RecyclerView rvRegisterStatus,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountType, @NonNull TextView tvOpen,
      @NonNull TextView tvProxy, @NonNull TextView tvStatus, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnSkip = btnSkip;
    this.llBottomConfirm = llBottomConfirm;
    this.llList = llList;
    this.rvRegisterStatus = rvRegisterStatus;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
    this.tvOpen = tvOpen;
    this.tvProxy = tvProxy;
    this.tvStatus = tvStatus;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view, not the parent, because attachToRoot is false. Attaching happens
    // in the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSuccessActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup so that, on a break, id still names the view
      // that failed; for example, a missing btn_skip leaves id equal to R.id.btn_skip.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_confirm;
      LinearLayout llBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llBottomConfirm == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // The declared RecyclerView type is what findChildViewById casts to, so a different view
      // class under rv_register_status throws ClassCastException here instead of reaching the
      // missing-view message.
      id = R.id.rv_register_status;
      RecyclerView rvRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_proxy;
      TextView tvProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvProxy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // This cast is the final check; a top view that is not a RelativeLayout throws
      // ClassCastException only after all twelve children were found.
      return new RegisterSuccessActivityBinding((RelativeLayout) rootView, btnBack, btnEdit,
          btnSkip, llBottomConfirm, llList, rvRegisterStatus, tvAccount, tvAccountType, tvOpen,
          tvProxy, tvStatus, tvWelcomeTitle);
    }
    // This is reached only through a break, so id is always one of the twelve ids above and
    // getResourceName can resolve it to a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
