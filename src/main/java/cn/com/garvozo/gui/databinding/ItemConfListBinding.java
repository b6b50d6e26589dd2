/*
 * Binds a list row layout with a LinearLayout root to three image views and four ZNTextView views.
 * The row is built by inflate, checked by bind and stored by the private constructor, and nothing
 * changes after construction.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * A view binding class for the layout file {@code item_conf_list.xml}.
 */
public final class ItemConfListBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView.
   */
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLiveTv;

  @NonNull
  public final ImageView ivState;

  /**
   * View containing a text.
   */
  @NonNull
  public final ZNTextView tvCreator;

  /**
   * View containing a text.
   */
  @NonNull
  public final ZNTextView tvDate;

  /**
   * View containing a text.
   */
  @NonNull
  public final ZNTextView tvState;

  /**
   * View containing a text.
   */
  @NonNull
  public final ZNTextView tvTitle;

  /**
   * Only bind calls this, after confirming each of the seven views exists.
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

  /**
   * Returns the view given to bind, which is the layout root when the binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the view is added to it only after inflation
   * with attach set to false.
   */
  @NonNull
  public static ItemConfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_live_tv;
      ImageView ivLiveTv = rootView.findViewById(id);
      if (ivLiveTv == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      // findViewById is generic, so the view under tv_creator must really be a ZNTextView or a
      // subclass of it; a plain TextView there would make this assignment throw ClassCastException
      // rather than break out.
      id = R.id.tv_creator;
      ZNTextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ZNTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ZNTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZNTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemConfListBinding((LinearLayout) rootView, ivCollect, ivLiveTv, ivState,
          tvCreator, tvDate, tvState, tvTitle);
    }
    // If, for instance, iv_state is missing, id still holds R.id.iv_state from its assignment and
    // the message ends in id/iv_state; later IDs such as tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
