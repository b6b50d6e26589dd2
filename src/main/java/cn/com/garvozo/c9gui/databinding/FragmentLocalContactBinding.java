/*
 * Binds the views of R.layout.fragment_local_contact: two Buttons, a RecyclerView, an ImageView, a
 * ZNEditText and a TextView under a LinearLayout root. Construction goes through inflate or
 * directly through bind. bind looks up all six children by ID and passes them with the root to the
 * private constructor. A missing child stops the lookups and raises NullPointerException with the
 * resource name of that ID. Fields are final, and each binding keeps the views of the single tree
 * it was bound to.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNEditText;

public final class FragmentLocalContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addContact;

  @NonNull
  public final Button editContact;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView localContactIcon;

  /**
   * Typed as ZNEditText, so the view with ID search must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ZNEditText search;

  @NonNull
  public final TextView tvLocalContacts11;

  private FragmentLocalContactBinding(@NonNull LinearLayout rootView, @NonNull Button addContact,
      @NonNull Button editContact, @NonNull RecyclerView list, @NonNull ImageView localContactIcon,
      @NonNull ZNEditText search, @NonNull TextView tvLocalContacts11) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.editContact = editContact;
    this.list = list;
    this.localContactIcon = localContactIcon;
    this.search = search;
    this.tvLocalContacts11 = tvLocalContacts11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. It is attached below by
    // addView, not by inflate.
    View root = inflater.inflate(R.layout.fragment_local_contact, parent, false);
    // parent is @Nullable, but this branch dereferences it, so attachToParent must be false
    // whenever parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalContactBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies exactly the lookup
    // that returned null.
    missingId: {
      id = R.id.add_contact;
      Button addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      Button editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      // Looked up under the generic ID name list. findChildViewById searches below rootView, so an
      // element with that ID elsewhere in the window is not found.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.local_contact_icon;
      ImageView localContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (localContactIcon == null) {
        break missingId;
      }

      id = R.id.search;
      ZNEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts11;
      TextView tvLocalContacts11 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts11 == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root must still be a LinearLayout for the
      // cast to pass.
      return new FragmentLocalContactBinding((LinearLayout) rootView, addContact, editContact, list,
          localContactIcon, search, tvLocalContacts11);
    }
    // For example, if only search is absent, id equals R.id.search and the message ends with a
    // name of the form package:id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
