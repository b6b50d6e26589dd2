/*
 * Holds typed references to five views of the item_live layout under a LinearLayout root: two
 * image views and three text views. Both inflate overloads pass through bind, which looks the
 * views up by id in declaration order. It returns an instance only when all five exist; otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Instances come only from bind, so each public field is non-null and is never reassigned.
 */
@SuppressWarnings("NullableProblems")
public final class ItemLiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCollect;

  public final ImageView ivState;

  public final TextView tvDate;

  public final TextView tvState;

  public final TextView tvTitle;

  private ItemLiveBinding(LinearLayout rootView, ImageView ivCollect, ImageView ivState,
      TextView tvDate, TextView tvState, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivState = ivState;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the inflater does not apply the root's
    // layout parameters from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; a true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: if tv_date and tv_title are both missing, only
    // tv_date is named, because the break happens at the first failure.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise a ClassCastException follows the successful
      // lookups.
      return new ItemLiveBinding((LinearLayout) rootView, ivCollect, ivState, tvDate, tvState,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
