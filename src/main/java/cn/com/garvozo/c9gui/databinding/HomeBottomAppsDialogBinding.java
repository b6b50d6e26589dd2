/*
 * Binds the bottom apps dialog layout by finding its RecyclerView and state text view under a
 * RelativeLayout root. Both inflate overloads pass the tree to bind. bind checks the two ids in
 * turn and builds the binding through the private constructor only when both exist.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Home bottom apps dialog binding
 * Responsibilities:
 * - Binds the bottom application list dialog layout
 * - Exposes the application RecyclerView
 * - Exposes the change state text
 */
public final class HomeBottomAppsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list view for the dialog. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChangeState;

  private HomeBottomAppsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChangeState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvChangeState = tvChangeState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomAppsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the unattached tree wrapped in a binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomAppsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only through addView keeps the parent's layout params without letting inflate
    // attach. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.home_bottom_apps_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomAppsDialogBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked first. If it is missing, the message names it even when
    // tv_change_state is also missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TextView tvChangeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeState == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a RelativeLayout fails the
      // cast.
      return new HomeBottomAppsDialogBinding((RelativeLayout) rootView, recyclerView,
          tvChangeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
