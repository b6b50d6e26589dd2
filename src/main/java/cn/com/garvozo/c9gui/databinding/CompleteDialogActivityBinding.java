/*
 * Binds the complete_dialog_activity layout and exposes its root LinearLayout, two Buttons and a
 * TextView as final fields. Both inflate overloads end in bind, which looks up each view by id. It
 * builds the instance only when all three are found, and otherwise throws with the name of the
 * first missing id.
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

public final class CompleteDialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultNo;

  @NonNull
  public final Button defaultYes;

  @NonNull
  public final TextView showTip;

  private CompleteDialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button defaultNo, @NonNull Button defaultYes, @NonNull TextView showTip) {
    this.rootView = rootView;
    this.defaultNo = defaultNo;
    this.defaultYes = defaultYes;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteDialogActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order default_no, default_yes, show_tip, so if both buttons were absent
      // the exception would name only default_no.
      Button defaultNo = rootView.findViewById(R.id.default_no);
      if (defaultNo == null) {
        id = R.id.default_no;
        break missingId;
      }
      Button defaultYes = rootView.findViewById(R.id.default_yes);
      if (defaultYes == null) {
        id = R.id.default_yes;
        break missingId;
      }
      TextView showTip = rootView.findViewById(R.id.show_tip);
      if (showTip == null) {
        id = R.id.show_tip;
        break missingId;
      }
      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new CompleteDialogActivityBinding((LinearLayout) rootView, defaultNo, defaultYes,
          showTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with text such as cn.com.garvozo.c9gui:id/show_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
