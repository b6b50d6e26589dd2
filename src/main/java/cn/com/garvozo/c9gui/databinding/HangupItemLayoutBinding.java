/*
 * Binds the hangup_item_layout layout to its LinearLayout root, one Button and one TextView.
 * inflate builds the tree and calls bind, which finds hangup_list_btn and then hangup_list_tv and
 * builds the instance only when both are present; otherwise it throws a NullPointerException with
 * the missing id's resource name.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class HangupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hangupListBtn;

  @NonNull
  public final TextView hangupListTv;

  private HangupItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button hangupListBtn,
      @NonNull TextView hangupListTv) {
    this.rootView = rootView;
    this.hangupListBtn = hangupListBtn;
    this.hangupListTv = hangupListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HangupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HangupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; a true flag attaches through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.hangup_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HangupItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hangup_list_btn;
      Button hangupListBtn = rootView.findViewById(id);
      if (hangupListBtn == null) {
        break missingId;
      }

      id = R.id.hangup_list_tv;
      TextView hangupListTv = rootView.findViewById(id);
      if (hangupListTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root is cast, so it must be a
      // LinearLayout.
      return new HangupItemLayoutBinding((LinearLayout) rootView, hangupListBtn, hangupListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both ids are absent, the message names hangup_list_btn, the first one checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
