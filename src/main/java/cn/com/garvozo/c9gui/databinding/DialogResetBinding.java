/*
 * Binds the dialog_reset layout: a LinearLayout root, two Buttons and a TextView. The inflate
 * overloads produce the tree and delegate to bind. bind resolves the children in the order
 * default_no, default_yes, show_tip and builds an instance only when all three are found;
 * otherwise it throws before any object exists.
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

public final class DialogResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultNo;

  @NonNull
  public final Button defaultYes;

  @NonNull
  public final TextView showTip;

  private DialogResetBinding(@NonNull LinearLayout rootView, @NonNull Button defaultNo,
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
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reset, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so the returned binding's root is the view placed into
      // parent, not parent itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.default_no;
      Button defaultNo = (Button) rootView.findViewById(id);
      if (defaultNo == null) {
        break missingId;
      }

      id = R.id.default_yes;
      Button defaultYes = (Button) rootView.findViewById(id);
      if (defaultYes == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = (TextView) rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A tree with any other root
      // type fails here with a ClassCastException, even though all children were found.
      return new DialogResetBinding((LinearLayout) rootView, defaultNo, defaultYes, showTip);
    }
    // This line is reached only through a break, and id still holds the ID that was just looked
    // up. For example, it holds R.id.default_yes when default_no was found but default_yes was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
