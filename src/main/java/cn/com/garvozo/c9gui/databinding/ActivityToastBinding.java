/*
 * Binds the activity_toast layout, a LinearLayout root with a single MarqueeTextView child under
 * ID tip_tv. Either inflate method leads to bind, which looks the child up once and throws a
 * NullPointerException naming tip_tv if it is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

public final class ActivityToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView tipTv;

  private ActivityToastBinding(@NonNull LinearLayout rootView, @NonNull MarqueeTextView tipTv) {
    this.rootView = rootView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toast, parent, false);
    // attachToParent true needs a non-null parent. The view is added here after inflation because
    // the inflate call was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tip_tv;
      // The found view is cast straight to MarqueeTextView, so a view of another type under tip_tv
      // raises a ClassCastException rather than the missing-view error.
      MarqueeTextView tipTv = (MarqueeTextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      return new ActivityToastBinding((LinearLayout) rootView, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
