/*
 * Binds the views of the list_item_local_user layout into one object, so callers reach them
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child by id, stops at the first one absent
 * and throws naming it, and otherwise builds the binding with the root cast to LinearLayout. The
 * fields are final and set once in the private constructor, so a binding always points at one
 * tree.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ListItemLocalUserBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton call;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlCallArea;

  @NonNull
  public final RelativeLayout rlEditArea;

  @NonNull
  public final View splitLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private ListItemLocalUserBinding(@NonNull LinearLayout rootView, @NonNull ImageButton call,
      @NonNull ImageButton delete, @NonNull ImageButton edit, @NonNull ImageView icon,
      @NonNull LinearLayout llInfo, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull RelativeLayout rlCallArea, @NonNull RelativeLayout rlEditArea,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.call = call;
    this.delete = delete;
    this.edit = edit;
    this.icon = icon;
    this.llInfo = llInfo;
    this.mobile = mobile;
    this.name = name;
    this.rlCallArea = rlCallArea;
    this.rlEditArea = rlEditArea;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocalUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is used only to build the
    // root's layout params, and attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.list_item_local_user, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocalUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Lookups run in a fixed order. If both delete and icon are absent, id last holds R.id.delete,
    // so the message names delete alone.
    missingId: {
      id = R.id.call;
      // findViewById searches the root and all its descendants, and the assignment casts to
      // ImageButton, so a view of another type under this id throws ClassCastException here.
      ImageButton call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_call_area;
      RelativeLayout rlCallArea = rootView.findViewById(id);
      if (rlCallArea == null) {
        break missingId;
      }

      id = R.id.rl_edit_area;
      RelativeLayout rlEditArea = rootView.findViewById(id);
      if (rlEditArea == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ListItemLocalUserBinding((LinearLayout) rootView, call, delete, edit, icon,
          llInfo, mobile, name, rlCallArea, rlEditArea, splitLine);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
