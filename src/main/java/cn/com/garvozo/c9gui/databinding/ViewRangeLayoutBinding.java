/*
 * Binds an inflated range layout to typed fields so callers reach its children without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child, throws with the resource name of the first one absent, and otherwise builds the
 * binding. The root must be a LinearLayout, and rangLl is that same root object rather than a
 * separate child.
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

public final class ViewRangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rangEd1;

  @NonNull
  public final EditText rangEd2;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout rangLl;

  @NonNull
  public final TextView rangeTv;

  @NonNull
  public final TextView rangeviewInfo;

  /**
   * Private, so instances come only from bind, which checks every lookup before calling it; no
   * field is ever null.
   */
  private ViewRangeLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText rangEd1,
      @NonNull EditText rangEd2, @NonNull LinearLayout rangLl, @NonNull TextView rangeTv,
      @NonNull TextView rangeviewInfo) {
    this.rootView = rootView;
    this.rangEd1 = rangEd1;
    this.rangEd2 = rangEd2;
    this.rangLl = rangLl;
    this.rangeTv = rangeTv;
    this.rangeviewInfo = rangeviewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent supply only layout parameters, and the root is
   * then added by hand, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeLayoutBinding bind(@NonNull View rootView) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after both edit texts
      // were found.
      LinearLayout rangLl = (LinearLayout) rootView;

      id = R.id.range_tv;
      TextView rangeTv = (TextView) rootView.findViewById(id);
      if (rangeTv == null) {
        break missingId;
      }

      id = R.id.rangeview_info;
      TextView rangeviewInfo = (TextView) rootView.findViewById(id);
      if (rangeviewInfo == null) {
        break missingId;
      }

      return new ViewRangeLayoutBinding((LinearLayout) rootView, rangEd1, rangEd2, rangLl, rangeTv,
          rangeviewInfo);
    }
    // At this point id holds the lookup that failed; for example, a missing range_tv is reported
    // by that name after both edit texts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
