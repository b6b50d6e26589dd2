/*
 * Binds the three named children of the fragment_main_contact_selected layout (a list, a title
 * text and a top area) to final fields next to the root. inflate produces the tree and delegates
 * to bind, which looks each child up by id. bind throws a NullPointerException naming the first
 * child it cannot find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentMainContactSelectedBinding implements ViewBinding {
  /**
   * Layout root, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topArea;

  /**
   * Only bind calls this, after checking all three lookups.
   */
  private FragmentMainContactSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectedList, @NonNull TextView title,
      @NonNull ConstraintLayout topArea) {
    this.rootView = rootView;
    this.selectedList = selectedList;
    this.title = title;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static FragmentMainContactSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return this layout's root; attaching, if requested, happens
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_main_contact_selected, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContactSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If selected_list resolves but title does not, id stays R.id.title and top_area is never
      // searched.
      id = R.id.selected_list;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_area;
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      return new FragmentMainContactSelectedBinding((ConstraintLayout) rootView, selectedList,
          title, topArea);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
