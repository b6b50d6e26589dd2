/*
 * Wraps the pop_layout layout: a LinearLayout root with a MyListView and a TextView. The inflate
 * overloads create the tree and pass it to bind, and bind resolves pop_lv first and show_tip
 * second. A binding is returned only when both views are present; otherwise bind throws and names
 * the first missing one.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MyListView;

public final class PopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyListView, so the pop_lv view in the layout must be that class for the lookup's
   * assignment to succeed.
   */
  @NonNull
  public final MyListView popLv;

  /**
   * The text view under show_tip. It is found after popLv, so it is reported only when popLv was
   * present.
   */
  @NonNull
  public final TextView showTip;

  private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyListView popLv,
      @NonNull TextView showTip) {
    this.rootView = rootView;
    this.popLv = popLv;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and therefore no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the addView below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Order matters for the error only: with both views absent, the exception names pop_lv.
    missingId: {
      id = R.id.pop_lv;
      MyListView popLv = ViewBindings.findChildViewById(rootView, id);
      if (popLv == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given anything other than a
      // LinearLayout.
      return new PopLayoutBinding((LinearLayout) rootView, popLv, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
