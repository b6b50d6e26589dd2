/*
 * Binds layout_popwindow: a LinearLayout root with a ListView and a TextView. Inflate builds the
 * tree and, if asked, adds it to the parent. Bind looks up pop_lv and then show_tip, and throws
 * naming the first one absent; if both are found, it wraps them with the root in the holder.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class LayoutPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ListView looked up by id pop_lv.
   */
  @NonNull
  public final ListView popLv;

  /**
   * The TextView looked up by id show_tip.
   */
  @NonNull
  public final TextView showTip;

  private LayoutPopwindowBinding(@NonNull LinearLayout rootView, @NonNull ListView popLv,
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
  public static LayoutPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is never attached by this call because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // pop_lv is checked first, so if both views are absent only pop_lv is reported.
    missingId: {
      id = R.id.pop_lv;
      ListView popLv = rootView.findViewById(id);
      if (popLv == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      // ClassCastException arises here if the layout's root is not a LinearLayout.
      return new LayoutPopwindowBinding((LinearLayout) rootView, popLv, showTip);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
