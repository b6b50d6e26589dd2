/*
 * Wraps the hangup list layout, a LinearLayout root holding a divider view, a Button and a
 * RecyclerView, and exposes those children as typed fields. Both inflate methods end in bind. bind
 * looks up each child by ID in a fixed order and builds the binding only when all three are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * {@link ViewBinding} for {@code hangup_list_layout.xml} layout resource file.
 */
public final class HangupListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button hangupAllBtn;

  @NonNull
  public final RecyclerView rvList;

  private HangupListLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Button hangupAllBtn, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.divider = divider;
    this.hangupAllBtn = hangupAllBtn;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HangupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HangupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the LinearLayout, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.hangup_list_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HangupListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hangup_all_btn;
      Button hangupAllBtn = rootView.findViewById(id);
      if (hangupAllBtn == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new HangupListLayoutBinding((LinearLayout) rootView, divider, hangupAllBtn, rvList);
    }
    // Here id still holds the ID of the lookup that failed; for example, if hangup_all_btn is
    // absent, the message names it and rv_list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
