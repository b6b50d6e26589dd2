/*
 * Builds a typed holder for the views of the fragment_main_contact layout, so callers can reach
 * each child without looking it up by id. Callers either call an inflate overload, which creates
 * the view tree and hands its root to bind, or call bind directly on a tree they already inflated.
 * bind looks up eleven children in a fixed order and throws on the first one it cannot find, so a
 * returned instance has every field filled. The instance keeps references to the views in that
 * tree; it does not build its own copies.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentMainContactBinding implements ViewBinding {
  /**
   * Top view of the layout. getRoot hands it out, and bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addContact;

  @NonNull
  public final RadioGroup contactSelectArea;

  @NonNull
  public final ImageView departmentIcon;

  @NonNull
  public final RecyclerView departmentTreeList;

  @NonNull
  public final Button editContact;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatRadioButton localContact;

  @NonNull
  public final AppCompatRadioButton remoteContact;

  @NonNull
  public final EditText search;

  @NonNull
  public final View splitLine2;

  private FragmentMainContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button addContact,
      @NonNull RadioGroup contactSelectArea, @NonNull ImageView departmentIcon,
      @NonNull RecyclerView departmentTreeList, @NonNull Button editContact,
      @NonNull ImageView ivLocal, @NonNull RecyclerView list,
      @NonNull AppCompatRadioButton localContact, @NonNull AppCompatRadioButton remoteContact,
      @NonNull EditText search, @NonNull View splitLine2) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.contactSelectArea = contactSelectArea;
    this.departmentIcon = departmentIcon;
    this.departmentTreeList = departmentTreeList;
    this.editContact = editContact;
    this.ivLocal = ivLocal;
    this.list = list;
    this.localContact = localContact;
    this.remoteContact = remoteContact;
    this.search = search;
    this.splitLine2 = splitLine2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to derive the root's layout parameters
   * from, and nothing is attached.
   */
  @NonNull
  public static FragmentMainContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs for its cast. The parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_contact, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before searching, so a failed lookup leaves that id behind. For
      // example, if add_contact is found but contact_select_area is not, id ends up as
      // R.id.contact_select_area and no later view is searched.
      id = R.id.add_contact;
      Button addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.contact_select_area;
      RadioGroup contactSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectArea == null) {
        break missingId;
      }

      id = R.id.department_icon;
      ImageView departmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (departmentIcon == null) {
        break missingId;
      }

      id = R.id.department_tree_list;
      RecyclerView departmentTreeList = ViewBindings.findChildViewById(rootView, id);
      if (departmentTreeList == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      Button editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.local_contact;
      AppCompatRadioButton localContact = ViewBindings.findChildViewById(rootView, id);
      if (localContact == null) {
        break missingId;
      }

      id = R.id.remote_contact;
      AppCompatRadioButton remoteContact = ViewBindings.findChildViewById(rootView, id);
      if (remoteContact == null) {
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

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentMainContactBinding((ConstraintLayout) rootView, addContact,
          contactSelectArea, departmentIcon, departmentTreeList, editContact, ivLocal, list,
          localContact, remoteContact, search, splitLine2);
    }
    // The label missingId and this local share a name, but Java keeps labels and variables in
    // separate namespaces. getResourceName turns the saved int id into a readable
    // package:type/entry name, so the message names the view that was not found rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
