/*
 * Gives callers typed access to the upgrade dialog layout: its root LinearLayout, two buttons, a
 * text view and a MarqueeTextView. Both inflate overloads end in bind, which looks each view up
 * once under the root and passes them to the private constructor, so the final fields never change
 * afterwards.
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
import cn.com.garvozo.c9gui.view.MarqueeTextView;

public final class UpgradeDialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultNo;

  @NonNull
  public final Button defaultYes;

  @NonNull
  public final TextView showNewVersion;

  @NonNull
  public final MarqueeTextView showTip;

  private UpgradeDialogActivityBinding(@NonNull LinearLayout rootView, @NonNull Button defaultNo,
      @NonNull Button defaultYes, @NonNull TextView showNewVersion,
      @NonNull MarqueeTextView showTip) {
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
  public static UpgradeDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the parent supply layout params without
    // adding the view twice. Attaching is done by hand below, and true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.upgrade_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break carries the first missing view's ID out of
    // the block. For example, a layout lacking default_yes reports that name and never looks for
    // show_new_version.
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
      MarqueeTextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      return new UpgradeDialogActivityBinding((LinearLayout) rootView, defaultNo, defaultYes,
          showNewVersion, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
