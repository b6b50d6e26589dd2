/*
 * Wraps the fragment_main_contact_frame layout in an object with one final field per named child
 * view plus the root. inflate creates the tree and passes its root to bind, and bind resolves
 * seven children in declaration order. bind only constructs the holder once all of them are
 * present. If any lookup comes back null, the method stops at that view and throws a
 * NullPointerException naming its resource id, so a partly bound instance is never returned.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentMainContactFrameBinding implements ViewBinding {
  /**
   * Root of the frame layout, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button cancelAll;

  @NonNull
  public final Button checkSelected;

  @NonNull
  public final Button contact;

  @NonNull
  public final Button createConference;

  @NonNull
  public final LinearLayoutCompat rightArea;

  @NonNull
  public final FrameLayout slot;

  /**
   * Reachable only through bind, which has checked every argument for null before calling it.
   */
  private FragmentMainContactFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull Button cancelAll, @NonNull Button checkSelected,
      @NonNull Button contact, @NonNull Button createConference,
      @NonNull LinearLayoutCompat rightArea, @NonNull FrameLayout slot) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelAll = cancelAll;
    this.checkSelected = checkSelected;
    this.contact = contact;
    this.createConference = createConference;
    this.rightArea = rightArea;
    this.slot = slot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentMainContactFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContactFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself. Attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_main_contact_frame, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContactFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. With cancel present but
      // cancel_all absent, id is left as R.id.cancel_all and the five later ids are never
      // searched.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_all;
      Button cancelAll = ViewBindings.findChildViewById(rootView, id);
      if (cancelAll == null) {
        break missingId;
      }

      id = R.id.check_selected;
      Button checkSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkSelected == null) {
        break missingId;
      }

      id = R.id.contact;
      Button contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.create_conference;
      Button createConference = ViewBindings.findChildViewById(rootView, id);
      if (createConference == null) {
        break missingId;
      }

      id = R.id.right_area;
      LinearLayoutCompat rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.slot;
      FrameLayout slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new FragmentMainContactFrameBinding((ConstraintLayout) rootView, cancel, cancelAll,
          checkSelected, contact, createConference, rightArea, slot);
    }
    // Runs only after a break. getResourceName converts the recorded id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
