/*
 * Wraps a view tree built from the dialog_incoming layout, keeping typed references to three of
 * its children plus its LinearLayout root. Both inflate overloads create the tree and pass it to
 * bind, which finds each child by ID and feeds them to the private constructor. A caller can also
 * call bind directly on a tree inflated elsewhere. The fields are final and set once, so one
 * instance always points at one tree.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class DialogIncomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvText;

  private DialogIncomingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llText,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llText = llText;
    this.rlContent = rlContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets parent supply layout params while
    // still returning the layout root. If attachToParent is true and parent is null, addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ll_text;
      // findViewById searches descendants at any depth. The lookups in this block run in this
      // order, so the first one that returns null decides which ID is reported.
      LinearLayout llText = (LinearLayout) rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogIncomingBinding((LinearLayout) rootView, llText, rlContent, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
