/*
 * Maps the item_conf_list layout, a LinearLayout root with three ImageView and four ZNTextView
 * descendants, onto typed final fields. inflate builds the view tree and delegates to bind. bind
 * resolves all seven children by id before constructing the binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class ItemConfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLiveTv;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ZNTextView tvCreator;

  @NonNull
  public final ZNTextView tvDate;

  @NonNull
  public final ZNTextView tvState;

  @NonNull
  public final ZNTextView tvTitle;

  /**
   * Called only from bind once all seven views are resolved; the fields never change afterwards.
   */
  private ItemConfListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLiveTv, @NonNull ImageView ivState, @NonNull ZNTextView tvCreator,
      @NonNull ZNTextView tvDate, @NonNull ZNTextView tvState, @NonNull ZNTextView tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLiveTv = ivLiveTv;
    this.ivState = ivState;
    this.tvCreator = tvCreator;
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
  public static ItemConfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item's root view rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.item_conf_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_live_tv;
      ImageView ivLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTv == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      // The generic lookup result is cast to ZNTextView on assignment. A tv_creator view of a
      // different class causes ClassCastException, not the missing-view error.
      ZNTextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ZNTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ZNTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZNTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children were found. The root itself must be a LinearLayout for this cast to
      // succeed.
      return new ItemConfListBinding((LinearLayout) rootView, ivCollect, ivLiveTv, ivState,
          tvCreator, tvDate, tvState, tvTitle);
    }
    // id still holds the id of the lookup that returned null. For example, it is R.id.tv_date when
    // the first four lookups succeed and the fifth fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
