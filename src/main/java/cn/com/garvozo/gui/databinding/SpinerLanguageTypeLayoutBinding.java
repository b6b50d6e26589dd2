/*
 * Builds or wraps spiner_language_type_layout and gives typed access to its LinearLayout root and
 * the RecyclerView with id ll_recyclerView. Both inflate overloads pass their freshly inflated
 * root to bind. bind constructs the holder only after the lookup succeeds and otherwise throws
 * with the missing id's name.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerLanguageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_language_type_layout, parent, false);
    // Adding the view here, and not through the inflater, keeps inflate and attach as two steps; a
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerLanguageTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_recyclerView;
      // findViewById searches the root and its descendants. The result is assigned to a
      // RecyclerView, so a view of another type carrying this id fails with ClassCastException.
      RecyclerView llRecyclerView = rootView.findViewById(id);
      if (llRecyclerView == null) {
        break missingId;
      }

      return new SpinerLanguageTypeLayoutBinding((LinearLayout) rootView, llRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
