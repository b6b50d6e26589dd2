/*
 * Holds the app manager screen's views. inflate builds activity_app_manager and passes its root to
 * bind, which finds btMode and rvApps by id beneath it. If either is absent, bind fails with a
 * NullPointerException naming the first one missing. The root must be a LinearLayout and is kept
 * only as the value getRoot returns.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMode;

  @NonNull
  public final RecyclerView rvApps;

  private ActivityAppManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btMode,
      @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.btMode = btMode;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens separately. So attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed. If both views are missing, the message names
    // bt_mode, which is checked first.
    missingId: {
      id = R.id.bt_mode;
      Button btMode = ViewBindings.findChildViewById(rootView, id);
      if (btMode == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children were found.
      return new ActivityAppManagerBinding((LinearLayout) rootView, btMode, rvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
