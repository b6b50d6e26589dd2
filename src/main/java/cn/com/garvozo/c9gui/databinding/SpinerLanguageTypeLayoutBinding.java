/*
 * Gives typed access to the spiner_language_type_layout: a LinearLayout root and its single
 * RecyclerView child ll_recyclerView. inflate creates the views and bind verifies them, so an
 * instance exists only when the list view was found.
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

public final class SpinerLanguageTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView llRecyclerView;

  private SpinerLanguageTypeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SpinerLanguageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerLanguageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_language_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerLanguageTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_recyclerView;
      RecyclerView llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // Leaves the block with id set to R.id.ll_recyclerView, the only ID checked, so the thrown
      // message always names that view.
      if (llRecyclerView == null) {
        break missingId;
      }

      return new SpinerLanguageTypeLayoutBinding((LinearLayout) rootView, llRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
