/*
 * Binds the fragment_contact_emcu layout, whose root is a ConstraintLayout, to ten typed views: a
 * Button, two RecyclerViews, an ImageView, a RelativeLayout, an EditText, a nested
 * ConstraintLayout, a TextView and two plain View references. Both inflate methods end in bind,
 * which can also be called with a view inflated elsewhere. bind resolves the ids in a fixed order
 * and builds the binding only when all ten are present; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentContactEmcuBinding implements ViewBinding {
  /**
   * Private and reached through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final ImageView ivContactsLocal;

  @NonNull
  public final RelativeLayout localContactControlArea;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final ConstraintLayout topArea;

  @NonNull
  public final TextView tvContactsLocal;

  /**
   * Private so instances come only from bind, after every lookup has found its view.
   */
  private FragmentContactEmcuBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirm,
      @NonNull RecyclerView contactList, @NonNull ImageView ivContactsLocal,
      @NonNull RelativeLayout localContactControlArea, @NonNull EditText search,
      @NonNull RecyclerView searchList, @NonNull View splitLine, @NonNull View splitLine2,
      @NonNull ConstraintLayout topArea, @NonNull TextView tvContactsLocal) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contactList = contactList;
    this.ivContactsLocal = ivContactsLocal;
    this.localContactControlArea = localContactControlArea;
    this.search = search;
    this.searchList = searchList;
    this.splitLine = splitLine;
    this.splitLine2 = splitLine2;
    this.topArea = topArea;
    this.tvContactsLocal = tvContactsLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactEmcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactEmcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added on the next line,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_emcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactEmcuBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that after a break the message can report which view
    // was missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; confirm
      // is checked first.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.iv_contacts_local;
      ImageView ivContactsLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsLocal == null) {
        break missingId;
      }

      id = R.id.local_contact_control_area;
      RelativeLayout localContactControlArea = ViewBindings.findChildViewById(rootView, id);
      if (localContactControlArea == null) {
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

      // A separate required id from split_line; if split_line is missing, this lookup is never
      // reached.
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

      // The root is cast to ConstraintLayout only after all ten lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentContactEmcuBinding((ConstraintLayout) rootView, confirm, contactList,
          ivContactsLocal, localContactControlArea, search, searchList, splitLine, splitLine2,
          topArea, tvContactsLocal);
    }
    // Reached only by a break; getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
