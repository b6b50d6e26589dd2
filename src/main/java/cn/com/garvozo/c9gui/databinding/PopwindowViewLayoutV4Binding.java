/*
 * Binds the popwindow_view_layout_v4 tree with the same two IDs, pop_info as a TextView and
 * pop_type as a Button, that the v3 binding uses. Both inflate overloads end in bind, which finds
 * each ID below the root in order. It either returns a binding with both views or throws
 * NullPointerException naming the first ID it could not find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * Bindings for {@code R.layout.popwindow_view_layout_v4}.
 */
public final class PopwindowViewLayoutV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popInfo;

  @NonNull
  public final Button popType;

  private PopwindowViewLayoutV4Binding(@NonNull LinearLayout rootView, @NonNull TextView popInfo,
      @NonNull Button popType) {
    this.rootView = rootView;
    this.popInfo = popInfo;
    this.popType = popType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowViewLayoutV4Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, and no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowViewLayoutV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, since attach is false; a true flag then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.popwindow_view_layout_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowViewLayoutV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_info;
      TextView popInfo = rootView.findViewById(id);
      if (popInfo == null) {
        break missingId;
      }

      id = R.id.pop_type;
      Button popType = rootView.findViewById(id);
      if (popType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new PopwindowViewLayoutV4Binding((LinearLayout) rootView, popInfo, popType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
