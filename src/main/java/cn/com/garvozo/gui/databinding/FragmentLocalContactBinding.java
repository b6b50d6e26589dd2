/*
 * Binds the fragment_local_contact layout, rooted at a LinearLayout, to typed fields for two
 * buttons, a RecyclerView, an icon, a search field and a text view. inflate builds the tree and
 * passes its root to bind, or a caller hands an existing tree to bind directly. bind looks the six
 * views up in a fixed order and constructs the holder only when all are present. The resulting
 * fields never change, so one instance matches one inflated tree.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ZNEditText;

public final class FragmentLocalContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addContact;

  @NonNull
  public final Button editContact;

  /**
   * Only the view is held; this class sets no adapter on it, so the owner must supply one.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView localContactIcon;

  /**
   * The search field's declared type is ZNEditText, so the view under this id must be that type or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ZNEditText search;

  @NonNull
  public final TextView tvLocalContacts11;

  /**
   * Private so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentLocalContactBinding(@NonNull LinearLayout rootView, @NonNull Button addContact,
      @NonNull Button editContact, @NonNull RecyclerView list,
      @NonNull ImageView localContactIcon, @NonNull ZNEditText search,
      @NonNull TextView tvLocalContacts11) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the parent only provides layout params, and the root itself is
    // returned so bind searches the layout's own tree.
    View root = inflater.inflate(R.layout.fragment_local_contact, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each cast fails with ClassCastException, not the missing-view error, if a found view has the
    // wrong type. Lookups search the whole subtree under the root.
    missingId: {
      id = R.id.add_contact;
      Button addContact = (Button) rootView.findViewById(id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      Button editContact = (Button) rootView.findViewById(id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.local_contact_icon;
      ImageView localContactIcon = (ImageView) rootView.findViewById(id);
      if (localContactIcon == null) {
        break missingId;
      }

      id = R.id.search;
      ZNEditText search = (ZNEditText) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts11;
      TextView tvLocalContacts11 = (TextView) rootView.findViewById(id);
      if (tvLocalContacts11 == null) {
        break missingId;
      }

      // Reached only if all six views were found; the root cast requires the tree's top view to be
      // a LinearLayout.
      return new FragmentLocalContactBinding((LinearLayout) rootView, addContact, editContact, list,
          localContactIcon, search, tvLocalContacts11);
    }
    // Converts the failed id to its full resource name, for example one ending in id/search if the
    // search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
