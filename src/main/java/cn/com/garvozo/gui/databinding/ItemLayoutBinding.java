/*
 * Binds a small row layout with a LinearLayout root to an image view, a text view and the root
 * itself, exposed as llParent. inflate builds the tree, and bind checks the two looked-up views
 * before constructing.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

/**
 * A view binding class for the layout file {@code item_layout.xml}.
 */
public final class ItemLayoutBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView.
   */
  @NonNull
  public final ImageView ivPresentation;

  @NonNull
  public final LinearLayout llParent;

  /**
   * View containing a text.
   */
  @NonNull
  public final TextView tvName;

  /**
   * llParent and rootView receive the same object from bind, so getRoot and llParent always refer
   * to one view.
   */
  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPresentation,
      @NonNull LinearLayout llParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPresentation = ivPresentation;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent.
   */
  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_presentation;
      ImageView ivPresentation = rootView.findViewById(id);
      if (ivPresentation == null) {
        break missingId;
      }

      // No lookup is done for llParent: the root is taken as is and cast, so this step cannot
      // break out but throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLayoutBinding((LinearLayout) rootView, ivPresentation, llParent, tvName);
    }
    // Only iv_presentation or tv_name can be named here; if iv_presentation is missing, the
    // tv_name check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
