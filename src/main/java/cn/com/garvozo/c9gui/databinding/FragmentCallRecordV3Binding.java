/*
 * Binds the fragment_call_record_v3 layout, whose FrameLayout root holds a RecyclerView and a view
 * wrapped as a LayoutEmptyBinding. bind resolves call_history_all_lv, then the view with ID empty,
 * converts the latter with LayoutEmptyBinding.bind, and only then constructs the instance.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentCallRecordV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView callHistoryAllLv;

  /**
   * This is a nested binding object, not a view. It is built from the view whose ID is empty.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  private FragmentCallRecordV3Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView callHistoryAllLv, @NonNull LayoutEmptyBinding empty) {
    this.rootView = rootView;
    this.callHistoryAllLv = callHistoryAllLv;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecordV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecordV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_record_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRecordV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.call_history_all_lv;
      // If the view found under this ID is not a RecyclerView, this fails with a
      // ClassCastException, not with the missing-view message.
      RecyclerView callHistoryAllLv = (RecyclerView) rootView.findViewById(id);
      if (callHistoryAllLv == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      return new FragmentCallRecordV3Binding((FrameLayout) rootView, callHistoryAllLv,
          binding_empty);
    }
    // Example: if call_history_all_lv is found but empty is not, id equals R.id.empty here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
