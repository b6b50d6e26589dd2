/*
 * Inflates spiner_video_type_layout, or binds a tree already built from it, exposing the
 * LinearLayout root and its ll_recyclerView RecyclerView. The inflate overloads differ only in
 * parent handling and both finish in bind. bind is the single path that constructs the holder.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class SpinerVideoTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView llRecyclerView;

  private SpinerVideoTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView llRecyclerView) {
    this.rootView = rootView;
    this.llRecyclerView = llRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the view itself; a parent, if passed,
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.spiner_video_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerVideoTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked; any break leaves id as ll_recyclerView, which the exception then
    // names.
    missingId: {
      id = R.id.ll_recyclerView;
      RecyclerView llRecyclerView = rootView.findViewById(id);
      if (llRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // succeeded.
      return new SpinerVideoTypeLayoutBinding((LinearLayout) rootView, llRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
