/*
 * Binds the fragment_local layout, rooted at a LinearLayout, to typed fields for two buttons, an
 * image, a RecyclerView and a text view. inflate creates the tree and delegates to bind, which
 * finds the five views in a fixed order. bind builds the unchanging holder only if all five are
 * found, and throws otherwise. A caller may also pass an already inflated tree straight to bind.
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

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddContacts;

  @NonNull
  public final Button btMixEdit;

  @NonNull
  public final ImageView ivContactsLocal;

  /**
   * Only the view is held here; this class attaches no adapter, so the owner must set one before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView llRecyclerViewLocal;

  @NonNull
  public final TextView tvLocalContacts11;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentLocalBinding(@NonNull LinearLayout rootView, @NonNull Button btAddContacts,
      @NonNull Button btMixEdit, @NonNull ImageView ivContactsLocal,
      @NonNull RecyclerView llRecyclerViewLocal, @NonNull TextView tvLocalContacts11) {
    this.rootView = rootView;
    this.btAddContacts = btAddContacts;
    this.btMixEdit = btMixEdit;
    this.ivContactsLocal = ivContactsLocal;
    this.llRecyclerViewLocal = llRecyclerViewLocal;
    this.tvLocalContacts11 = tvLocalContacts11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below so bind
    // gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // A view whose id matches anywhere under the root satisfies a lookup. A cast to the wrong
    // widget type throws ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.bt_add_contacts;
      Button btAddContacts = (Button) rootView.findViewById(id);
      if (btAddContacts == null) {
        break missingId;
      }

      id = R.id.bt_mix_edit;
      Button btMixEdit = (Button) rootView.findViewById(id);
      if (btMixEdit == null) {
        break missingId;
      }

      id = R.id.iv_contacts_local;
      ImageView ivContactsLocal = (ImageView) rootView.findViewById(id);
      if (ivContactsLocal == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_local;
      RecyclerView llRecyclerViewLocal = (RecyclerView) rootView.findViewById(id);
      if (llRecyclerViewLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts11;
      TextView tvLocalContacts11 = (TextView) rootView.findViewById(id);
      if (tvLocalContacts11 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentLocalBinding((LinearLayout) rootView, btAddContacts, btMixEdit,
          ivContactsLocal, llRecyclerViewLocal, tvLocalContacts11);
    }
    // The id left by the failed lookup becomes a readable name, for example one ending in
    // id/bt_mix_edit when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
