/*
 * Wraps spiner_mode_layout, a LinearLayout root with a RecyclerView ll_recyclerView, behind fields
 * typed to those views. Construction goes only through bind, reached directly with an existing
 * view or through inflate, which creates the views first.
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

public final class SpinerModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView llRecyclerView;

  private SpinerModeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SpinerModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_mode_layout, parent, false);
    // attachToParent true with a null parent throws at this call, after the layout was already
    // inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerModeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_recyclerView is absent, control jumps to the throw; otherwise the method returns
    // inside the block and the code after it never runs.
    missingId: {
      id = R.id.ll_recyclerView;
      RecyclerView llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is any other layout type.
      return new SpinerModeLayoutBinding((LinearLayout) rootView, llRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
