/*
 * Wraps the register_edit_activity layout, whose root is a LinearLayout, in a typed holder for its
 * status RecyclerView and welcome-title TextView. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and hand it to bind. bind checks both children by id and fails
 * on the first one that is missing.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class RegisterEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRegisterStatus;

  @NonNull
  public final TextView tvWelcomeTitle;

  private RegisterEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRegisterStatus, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.rvRegisterStatus = rvRegisterStatus;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new view itself, which bind needs. The manual
    // addView below does the attaching instead, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.register_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_register_status;
      // Example: if rv_register_status is missing, id still holds R.id.rv_register_status at the
      // break, so the message names it and tv_welcome_title is never searched.
      RecyclerView rvRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; otherwise this throws
      // ClassCastException even though both children were found.
      return new RegisterEditActivityBinding((LinearLayout) rootView, rvRegisterStatus,
          tvWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
