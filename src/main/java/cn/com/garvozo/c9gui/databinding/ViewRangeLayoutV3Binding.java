/*
 * Binds an inflated range layout of two edit texts and an info text to typed fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child in turn,
 * reports the first absent one by resource name, and otherwise constructs the binding. rangLl and
 * rootView refer to the one root object, which must be a LinearLayout.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewRangeLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rangEd1;

  @NonNull
  public final EditText rangEd2;

  /**
   * Assigned in bind from the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rangLl;

  @NonNull
  public final TextView rangeviewInfo;

  private ViewRangeLayoutV3Binding(@NonNull LinearLayout rootView, @NonNull EditText rangEd1,
      @NonNull EditText rangEd2, @NonNull LinearLayout rangLl, @NonNull TextView rangeviewInfo) {
    this.rootView = rootView;
    this.rangEd1 = rangEd1;
    this.rangEd2 = rangEd2;
    this.rangLl = rangLl;
    this.rangeviewInfo = rangeviewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false only gives the root the parent's layout parameters.
   * When attachToParent is true the explicit addView runs, and a null parent then throws.
   */
  @NonNull
  public static ViewRangeLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_range_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeLayoutV3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rang_ed1;
      EditText rangEd1 = (EditText) rootView.findViewById(id);
      if (rangEd1 == null) {
        break missingId;
      }

      id = R.id.rang_ed2;
      EditText rangEd2 = (EditText) rootView.findViewById(id);
      if (rangEd2 == null) {
        break missingId;
      }

      LinearLayout rangLl = (LinearLayout) rootView;

      id = R.id.rangeview_info;
      TextView rangeviewInfo = (TextView) rootView.findViewById(id);
      if (rangeviewInfo == null) {
        break missingId;
      }

      return new ViewRangeLayoutV3Binding((LinearLayout) rootView, rangEd1, rangEd2, rangLl,
          rangeviewInfo);
    }
    // At this point id holds the lookup that failed; for example, a missing rangeview_info is
    // reported by that name after both edit texts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
