/*
 * Holds typed references to the item_main_source layout: a radio button found by id, and the
 * LinearLayout root, also exposed as llSpinner. bind throws a NullPointerException naming
 * cb_main_source when that view is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

@SuppressWarnings("NullableProblems")
public final class ItemMainSourceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton cbMainSource;

  /**
   * Same object as getRoot's result; bind assigns both from the root view.
   */
  public final LinearLayout llSpinner;

  private ItemMainSourceBinding(LinearLayout rootView, RadioButton cbMainSource,
      LinearLayout llSpinner) {
    this.rootView = rootView;
    this.cbMainSource = cbMainSource;
    this.llSpinner = llSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_main_source;
      RadioButton cbMainSource = ViewBindings.findChildViewById(rootView, id);
      if (cbMainSource == null) {
        break missingId;
      }

      // No lookup is done: the root itself is cast, which throws a ClassCastException for a root
      // that is not a LinearLayout.
      LinearLayout llSpinner = (LinearLayout) rootView;

      return new ItemMainSourceBinding((LinearLayout) rootView, cbMainSource, llSpinner);
    }
    // Reached only when cb_main_source is missing, since it is the one lookup in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
