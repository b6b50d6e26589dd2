/*
 * Binds the conference-control contact layout to typed fields so callers need no repeated view
 * lookups. Both inflate overloads end in bind, which looks up eighteen required child views by id,
 * one at a time, and the private constructor stores them with the root. Each lookup runs once, and
 * the final fields keep pointing at the same view objects for the life of the binding. A layout
 * missing any of the ids, or whose root is not a ConstraintLayout, fails inside bind instead of at
 * first use.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceControlContactBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type lets getRoot return
   * that type with no cast at the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btMixAdd;

  @NonNull
  public final Button btMixEdit;

  @NonNull
  public final RadioGroup contactSelectArea;

  @NonNull
  public final RecyclerView departmentList;

  @NonNull
  public final LinearLayout departmentTreeArea;

  @NonNull
  public final RecyclerView departmentTreeList;

  @NonNull
  public final RadioButton enterpriseContact;

  @NonNull
  public final ImageView ivContactsLocal;

  @NonNull
  public final RadioButton localContact;

  @NonNull
  public final RelativeLayout localContactControlArea;

  @NonNull
  public final RecyclerView localContactList;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final ConstraintLayout topArea;

  @NonNull
  public final TextView tvContactsLocal;

  @NonNull
  public final RecyclerView userList;

  /**
   * Private, so bind is the only way to build an instance, and every instance therefore holds all
   * eighteen views; the arguments are stored without further checks.
   */
  private FragmentConferenceControlContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btMixAdd, @NonNull Button btMixEdit, @NonNull RadioGroup contactSelectArea,
      @NonNull RecyclerView departmentList, @NonNull LinearLayout departmentTreeArea,
      @NonNull RecyclerView departmentTreeList, @NonNull RadioButton enterpriseContact,
      @NonNull ImageView ivContactsLocal, @NonNull RadioButton localContact,
      @NonNull RelativeLayout localContactControlArea, @NonNull RecyclerView localContactList,
      @NonNull EditText search, @NonNull RecyclerView searchList, @NonNull View splitLine,
      @NonNull View splitLine2, @NonNull ConstraintLayout topArea,
      @NonNull TextView tvContactsLocal, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.btMixAdd = btMixAdd;
    this.btMixEdit = btMixEdit;
    this.contactSelectArea = contactSelectArea;
    this.departmentList = departmentList;
    this.departmentTreeArea = departmentTreeArea;
    this.departmentTreeList = departmentTreeList;
    this.enterpriseContact = enterpriseContact;
    this.ivContactsLocal = ivContactsLocal;
    this.localContact = localContact;
    this.localContactControlArea = localContactControlArea;
    this.localContactList = localContactList;
    this.search = search;
    this.searchList = searchList;
    this.splitLine = splitLine;
    this.splitLine2 = splitLine2;
    this.topArea = topArea;
    this.tvContactsLocal = tvContactsLocal;
    this.userList = userList;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout and returns the
   * exact root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentConferenceControlContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceControlContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use the parent to build layout
    // params, but it returns the layout root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_conference_control_contact, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the inflate overloads and a direct bind on an existing view
    // give the same result.
    return bind(root);
  }

  /**
   * Usable on a view that was inflated elsewhere, as long as it carries every id listed below.
   */
  @NonNull
  public static FragmentConferenceControlContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Each step sets id before searching, so leaving the block early always leaves the id of the
    // first failed lookup.
    missingId: {
      // The order of these lookups decides what the error names: if bt_mix_add and user_list are
      // both absent, only bt_mix_add is reported.
      id = R.id.bt_mix_add;
      Button btMixAdd = ViewBindings.findChildViewById(rootView, id);
      if (btMixAdd == null) {
        break missingId;
      }

      id = R.id.bt_mix_edit;
      Button btMixEdit = ViewBindings.findChildViewById(rootView, id);
      if (btMixEdit == null) {
        break missingId;
      }

      id = R.id.contact_select_area;
      RadioGroup contactSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectArea == null) {
        break missingId;
      }

      id = R.id.department_list;
      RecyclerView departmentList = ViewBindings.findChildViewById(rootView, id);
      if (departmentList == null) {
        break missingId;
      }

      id = R.id.department_tree_area;
      LinearLayout departmentTreeArea = ViewBindings.findChildViewById(rootView, id);
      if (departmentTreeArea == null) {
        break missingId;
      }

      id = R.id.department_tree_list;
      RecyclerView departmentTreeList = ViewBindings.findChildViewById(rootView, id);
      if (departmentTreeList == null) {
        break missingId;
      }

      id = R.id.enterprise_contact;
      RadioButton enterpriseContact = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseContact == null) {
        break missingId;
      }

      id = R.id.iv_contacts_local;
      ImageView ivContactsLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsLocal == null) {
        break missingId;
      }

      id = R.id.local_contact;
      RadioButton localContact = ViewBindings.findChildViewById(rootView, id);
      if (localContact == null) {
        break missingId;
      }

      id = R.id.local_contact_control_area;
      RelativeLayout localContactControlArea = ViewBindings.findChildViewById(rootView, id);
      if (localContactControlArea == null) {
        break missingId;
      }

      id = R.id.local_contact_list;
      RecyclerView localContactList = ViewBindings.findChildViewById(rootView, id);
      if (localContactList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.split_line_2;
      View splitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.top_area;
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.tv_contacts_local;
      TextView tvContactsLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsLocal == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast needs rootView to be a
      // ConstraintLayout, and any other type throws ClassCastException here instead of the
      // NullPointerException below.
      return new FragmentConferenceControlContactBinding((ConstraintLayout) rootView, btMixAdd,
          btMixEdit, contactSelectArea, departmentList, departmentTreeArea, departmentTreeList,
          enterpriseContact, ivContactsLocal, localContact, localContactControlArea,
          localContactList, search, searchList, splitLine, splitLine2, topArea, tvContactsLocal,
          userList);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // names a view that can be searched for in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced; bind never returns
    // null, it either returns a full binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
