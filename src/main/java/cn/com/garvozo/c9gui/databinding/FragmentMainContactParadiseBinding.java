/*
 * Exposes the views of the fragment_main_contact_paradise layout as final fields, so fragment code
 * can use them directly. Construction goes inflate, then bind, then the private constructor:
 * inflate builds the tree, bind resolves nine children by id in a fixed sequence, and the
 * constructor only stores them. A lookup that returns null ends the sequence at once, and bind
 * reports that view's resource name in a NullPointerException. Two fields share the RecyclerView
 * type and one shares the root's ConstraintLayout type, so these are told apart only by their ids.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentMainContactParadiseBinding implements ViewBinding {
  /**
   * Top-level view of the layout. getRoot returns it, and bind fills it from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btBack;

  @NonNull
  public final ImageView departmentIcon;

  @NonNull
  public final ConstraintLayout departmentTreeArea;

  @NonNull
  public final RecyclerView departmentTreeList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final View splitLine2;

  /**
   * Private. bind calls it only after every one of the nine lookups has returned a view.
   */
  private FragmentMainContactParadiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAdd, @NonNull Button btBack, @NonNull ImageView departmentIcon,
      @NonNull ConstraintLayout departmentTreeArea, @NonNull RecyclerView departmentTreeList,
      @NonNull Guideline guideline, @NonNull RecyclerView list, @NonNull EditText search,
      @NonNull View splitLine2) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btBack = btBack;
    this.departmentIcon = departmentIcon;
    this.departmentTreeArea = departmentTreeArea;
    this.departmentTreeList = departmentTreeList;
    this.guideline = guideline;
    this.list = list;
    this.search = search;
    this.splitLine2 = splitLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout is inflated on its own and nothing is attached.
   */
  @NonNull
  public static FragmentMainContactParadiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContactParadiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, and that
    // root is what bind must receive. A non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_main_contact_paradise, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContactParadiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search so that a null result leaves the failing id in place.
      // For example, a tree that has bt_add and bt_back but no department_icon exits with id equal
      // to R.id.department_icon.
      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.department_icon;
      ImageView departmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (departmentIcon == null) {
        break missingId;
      }

      id = R.id.department_tree_area;
      ConstraintLayout departmentTreeArea = ViewBindings.findChildViewById(rootView, id);
      if (departmentTreeArea == null) {
        break missingId;
      }

      id = R.id.department_tree_list;
      RecyclerView departmentTreeList = ViewBindings.findChildViewById(rootView, id);
      if (departmentTreeList == null) {
        break missingId;
      }

      // The guideline is looked up and required the same way as the other views, so a layout
      // without this id fails binding.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.split_line_2;
      View splitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine2 == null) {
        break missingId;
      }

      // Reached only when all nine views are found. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentMainContactParadiseBinding((ConstraintLayout) rootView, btAdd, btBack,
          departmentIcon, departmentTreeArea, departmentTreeList, guideline, list, search,
          splitLine2);
    }
    // getResourceName turns the int id left by the break into its package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
