/*
 * Inflates spiner_type_layout, or wraps an existing copy of it, and keeps the LinearLayout root
 * and the RecyclerView found under ll_recyclerView. Each inflate overload hands the new root to
 * bind. bind returns a holder once that child is found and otherwise throws naming it.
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

public final class SpinerTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView llRecyclerView;

  private SpinerTypeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SpinerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_recyclerView;
      // Returns null when neither the root nor any descendant has this id, which sends control to
      // the throw after the block.
      RecyclerView llRecyclerView = rootView.findViewById(id);
      if (llRecyclerView == null) {
        break missingId;
      }

      return new SpinerTypeLayoutBinding((LinearLayout) rootView, llRecyclerView);
    }
    // The id kept from the failed lookup is converted to its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
