/*
 * Provides typed access to spiner_video_type_layout, whose LinearLayout root holds the
 * RecyclerView ll_recyclerView. Callers either inflate, which creates the views and calls bind, or
 * bind an existing root; bind builds the instance only when the list is found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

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
    // No parent means no layout params from one and no attachment; the caller adds getRoot to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_video_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerVideoTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_recyclerView;
      RecyclerView llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // On a missing list the block ends early with id still equal to R.id.ll_recyclerView, which
      // the message below names.
      if (llRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new SpinerVideoTypeLayoutBinding((LinearLayout) rootView, llRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
