/*
 * Holds typed references to the views of the local contacts layout: a LinearLayout root, two
 * buttons, a RecyclerView and a text label. inflate builds the view tree from the layout resource,
 * adds it to a parent if asked, and passes the root to bind. bind looks up each required child by
 * id and either returns the holder or throws, naming the first id it could not find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentContactsLocalBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddContacts;

  @NonNull
  public final Button btMixEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLocalContacts;

  private FragmentContactsLocalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAddContacts, @NonNull Button btMixEdit, @NonNull RecyclerView rvList,
      @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.btAddContacts = btAddContacts;
    this.btMixEdit = btMixEdit;
    this.rvList = rvList;
    this.tvLocalContacts = tvLocalContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and attaching is done by hand with addView; getRoot therefore always refers to
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_contacts_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsLocalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_add_contacts;
      // findChildViewById searches below the root, so these views may sit at any depth. The lookup
      // order decides which id is reported when several are missing.
      Button btAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (btAddContacts == null) {
        break missingId;
      }

      id = R.id.bt_mix_edit;
      Button btMixEdit = ViewBindings.findChildViewById(rootView, id);
      if (btMixEdit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      return new FragmentContactsLocalBinding((LinearLayout) rootView, btAddContacts, btMixEdit,
          rvList, tvLocalContacts);
    }
    // This line is reached only through a break, so id holds the first id that was not found;
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
