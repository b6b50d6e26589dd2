/*
 * Wraps the register_success_activity layout in a typed holder whose root is a RelativeLayout:
 * bind finds three ScaleLayout buttons, a RecyclerView and six text views by ID, and the private
 * constructor keeps all ten in final fields. It shares the rv_register_status and tv_welcome_title
 * IDs with RegisterEditActivityBinding, and the tv_account, tv_account_type and tv_status IDs with
 * RegisterItemLayouBinding, but each binding searches only its own inflated tree. bind returns
 * only when all ten views are found.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class RegisterSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnEdit;

  @NonNull
  public final ScaleLayout btnSkip;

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

  private RegisterSuccessActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnEdit,
      @NonNull ScaleLayout btnSkip, @NonNull RecyclerView rvRegisterStatus,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountType, @NonNull TextView tvOpen,
      @NonNull TextView tvProxy, @NonNull TextView tvStatus, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnEdit = btnEdit;
    this.btnSkip = btnSkip;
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
    // A null parent and false leave the root detached and without parent layout params, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root rather than the parent, which is
    // the tree bind must search; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.register_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buttons first, then the RecyclerView, then the text views, and each sets id
    // before searching, so a break leaves id at the first view not found and no later ID is
    // checked. Example: if tv_open and tv_proxy are both absent, the first six views are found, id
    // becomes tv_open, and only tv_open is named.
    missingId: {
      id = R.id.btn_back_previous;
      ScaleLayout btnBackPrevious = rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ScaleLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ScaleLayout btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.rv_register_status;
      RecyclerView rvRegisterStatus = rootView.findViewById(id);
      if (rvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_proxy;
      TextView tvProxy = rootView.findViewById(id);
      if (tvProxy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new RegisterSuccessActivityBinding((RelativeLayout) rootView, btnBackPrevious, btnEdit,
          btnSkip, rvRegisterStatus, tvAccount, tvAccountType, tvOpen, tvProxy, tvStatus,
          tvWelcomeTitle);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
