/*
 * Wraps the register_edit_activity layout: bind finds a RecyclerView and a title TextView under
 * the LinearLayout root, and the constructor keeps them in final fields for callers to read. bind
 * either returns a binding with both views set or throws.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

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
    // Attach is false so inflate returns the layout root, which bind searches; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.register_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing view: rv_register_status is checked first, so if both
    // are absent only it is named.
    missingId: {
      id = R.id.rv_register_status;
      RecyclerView rvRegisterStatus = rootView.findViewById(id);
      if (rvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RegisterEditActivityBinding((LinearLayout) rootView, rvRegisterStatus,
          tvWelcomeTitle);
    }
    // getResourceName gives the ID's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
