/*
 * Binds the popwindow_view_layout_v3 tree. inflate builds it and hands the root to bind, which
 * requires a TextView with ID pop_info and a Button with ID pop_type below that root. They are
 * checked in that order, and the first one absent aborts with a NullPointerException naming its
 * resource, so a returned instance always holds both views.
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
 * Bindings for {@code R.layout.popwindow_view_layout_v3}.
 */
public final class PopwindowViewLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popInfo;

  @NonNull
  public final Button popType;

  private PopwindowViewLayoutV3Binding(@NonNull LinearLayout rootView, @NonNull TextView popInfo,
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
  public static PopwindowViewLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowViewLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than parent, which is what
    // bind needs; the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.popwindow_view_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowViewLayoutV3Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, which the throw below reports.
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

      // The root must be a LinearLayout or the cast throws.
      return new PopwindowViewLayoutV3Binding((LinearLayout) rootView, popInfo, popType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
