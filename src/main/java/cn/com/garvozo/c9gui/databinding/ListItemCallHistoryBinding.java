/*
 * Holds typed references to the children of an inflated list_item_call_history layout under a
 * ConstraintLayout root. The inflate overloads inflate without attaching, add the view to the
 * parent on request, and pass the root to bind. bind resolves call, contact, name, status and time
 * in that order. The first missing id stops the lookups and raises a NullPointerException naming
 * it, so a returned binding has all five fields set.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the layout list_item_call_history.xml.
 *
 */
public final class ListItemCallHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * call and contact are typed as plain View, so their lookups accept any view class and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View call;

  @NonNull
  public final View contact;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  /**
   * Only bind constructs instances, after every lookup has returned a view.
   */
  private ListItemCallHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View call,
      @NonNull View contact, @NonNull TextView name, @NonNull ImageView status,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.call = call;
    this.contact = contact;
    this.name = name;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater never attaches on its own here.
   */
  @NonNull
  public static ListItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCallHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that after a break it names the missing view. For
    // example, with call and contact present but name absent, the message uses the resource name
    // of R.id.name.
    int id;
    missingId: {
      id = R.id.call;
      View call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ListItemCallHistoryBinding((ConstraintLayout) rootView, call, contact, name,
          status, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
