/*
 * Binds R.layout.fragment_local, a LinearLayout root with two Buttons, an ImageView, a
 * RecyclerView and a TextView, to final typed fields. inflate builds the tree and optionally adds
 * it to a parent, then defers to bind. bind finds each of the five children by ID in a fixed
 * order. It throws NullPointerException naming the first absent ID, or returns a binding built by
 * the private constructor.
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
   * Despite the ll prefix, this is a RecyclerView. The element with ID ll_recyclerView_local must
   * be a RecyclerView, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView llRecyclerViewLocal;

  @NonNull
  public final TextView tvLocalContacts11;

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
    // A null parent with attachToParent false: the root is inflated standalone and not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if bt_mix_edit is missing, id is R.id.bt_mix_edit
    // at the break and the later three lookups never run.
    missingId: {
      id = R.id.bt_add_contacts;
      Button btAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (btAddContacts == null) {
        break missingId;
      }

      id = R.id.bt_mix_edit;
      Button btMixEdit = ViewBindings.findChildViewById(rootView, id);
      if (btMixEdit == null) {
        break missingId;
      }

      id = R.id.iv_contacts_local;
      ImageView ivContactsLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsLocal == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_local;
      RecyclerView llRecyclerViewLocal = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerViewLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts11;
      TextView tvLocalContacts11 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts11 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a tree with a different root type throws
      // ClassCastException even when all five children exist.
      return new FragmentLocalBinding((LinearLayout) rootView, btAddContacts, btMixEdit,
          ivContactsLocal, llRecyclerViewLocal, tvLocalContacts11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
