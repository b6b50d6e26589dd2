/*
 * Binds the fragment_call_list layout: a RelativeLayout root, a nested RelativeLayout, a
 * RecyclerView, and an included part exposed as a LayoutEmptyBinding instead of a plain view. bind
 * finds the two direct views first, then locates the view with ID tv_meet and wraps it. A caller
 * therefore gets one object covering both.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentCallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCallState;

  @NonNull
  public final RecyclerView rlRecyclerView;

  /**
   * Despite the field name, this is a LayoutEmptyBinding built from the view with ID tv_meet, not
   * a TextView.
   */
  @NonNull
  public final LayoutEmptyBinding tvMeet;

  private FragmentCallListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCallState, @NonNull RecyclerView rlRecyclerView,
      @NonNull LayoutEmptyBinding tvMeet) {
    this.rootView = rootView;
    this.rlCallState = rlCallState;
    this.rlRecyclerView = rlRecyclerView;
    this.tvMeet = tvMeet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rl_call_state;
      RelativeLayout rlCallState = (RelativeLayout) rootView.findViewById(id);
      if (rlCallState == null) {
        break missingId;
      }

      id = R.id.rl_recycler_view;
      RecyclerView rlRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_meet;
      // This view is kept untyped because it is only passed to LayoutEmptyBinding.bind. A null
      // here is reported as tv_meet, like the other IDs.
      View tvMeet = rootView.findViewById(id);
      if (tvMeet == null) {
        break missingId;
      }
      // This call runs after all ID checks, so any exception from LayoutEmptyBinding.bind
      // propagates as is instead of going through the missing-ID report below.
      LayoutEmptyBinding binding_tvMeet = LayoutEmptyBinding.bind(tvMeet);

      return new FragmentCallListBinding((RelativeLayout) rootView, rlCallState, rlRecyclerView,
          binding_tvMeet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
