/*
 * Wraps the fragment_conference_close layout, whose RelativeLayout root must contain one
 * LinearLayout child. inflate builds the tree and delegates to bind, which finds that child by id
 * and either returns an instance holding both views or throws an exception naming the missing id.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentConferenceCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLlConferenceControl2;

  private FragmentConferenceCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLlConferenceControl2) {
    this.rootView = rootView;
    this.llLlConferenceControl2 = llLlConferenceControl2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while bind still receives
    // the layout root. Attaching by hand with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_conference_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceCloseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_ll_conference_control_2;
      LinearLayout llLlConferenceControl2 = rootView.findViewById(id);
      if (llLlConferenceControl2 == null) {
        break missingId;
      }

      // Here the root must be a RelativeLayout, unlike the LinearLayout roots of the sibling
      // bindings; another root type throws ClassCastException.
      return new FragmentConferenceCloseBinding((RelativeLayout) rootView, llLlConferenceControl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
