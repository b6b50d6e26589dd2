/*
 * Binds the default_set_dialog layout, a LinearLayout root holding no and yes Buttons and a tip
 * TextView, to typed final fields. inflate builds the tree and hands it to bind, which confirms
 * each child exists before constructing, so every field is non-null.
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

public final class DefaultSetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultNo;

  @NonNull
  public final Button defaultYes;

  @NonNull
  public final TextView showTip;

  private DefaultSetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button defaultNo,
      @NonNull Button defaultYes, @NonNull TextView showTip) {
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
  public static DefaultSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.default_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.default_no;
      // The view under default_no must be a Button or a subclass of it; a view of another type
      // throws ClassCastException on this assignment.
      Button defaultNo = rootView.findViewById(id);
      if (defaultNo == null) {
        break missingId;
      }

      id = R.id.default_yes;
      Button defaultYes = rootView.findViewById(id);
      if (defaultYes == null) {
        break missingId;
      }

      // show_tip only has to be a TextView here, so any TextView subclass placed under that ID
      // also binds.
      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DefaultSetDialogBinding((LinearLayout) rootView, defaultNo, defaultYes, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
