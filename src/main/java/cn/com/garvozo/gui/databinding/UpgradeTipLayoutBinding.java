/*
 * Exposes the upgrade_tip_layout resource as four typed child views (two buttons, two text views)
 * plus its LinearLayout root. Instances come only from bind, either directly or through the
 * inflate overloads. bind checks each ID in turn and fails fast with the name of the first one
 * that is missing.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class UpgradeTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultNo;

  @NonNull
  public final Button defaultYes;

  @NonNull
  public final TextView showNewVersion;

  @NonNull
  public final TextView showTip;

  private UpgradeTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button defaultNo,
      @NonNull Button defaultYes, @NonNull TextView showNewVersion, @NonNull TextView showTip) {
    this.rootView = rootView;
    this.defaultNo = defaultNo;
    this.defaultYes = defaultYes;
    this.showNewVersion = showNewVersion;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_tip_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeTipLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of lookups decides which ID is reported when several are missing: if both
    // default_yes and show_tip are absent, the break happens at default_yes and only that name
    // reaches the message.
    missingId: {
      id = R.id.default_no;
      Button defaultNo = rootView.findViewById(id);
      if (defaultNo == null) {
        break missingId;
      }

      id = R.id.default_yes;
      Button defaultYes = rootView.findViewById(id);
      if (defaultYes == null) {
        break missingId;
      }

      id = R.id.show_new_version;
      TextView showNewVersion = rootView.findViewById(id);
      if (showNewVersion == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      // All four views were found; the cast still requires the root to be a LinearLayout.
      return new UpgradeTipLayoutBinding((LinearLayout) rootView, defaultNo, defaultYes,
          showNewVersion, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
