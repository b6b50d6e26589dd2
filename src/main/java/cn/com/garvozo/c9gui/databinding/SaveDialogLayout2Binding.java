/*
 * Binds save_dialog_layout2, whose only required child is the TextView save_tv. inflate builds the
 * tree and calls bind. bind returns a binding holding the root and that TextView, or throws a
 * NullPointerException naming save_tv when it is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * Bindings for {@code R.layout.save_dialog_layout2}.
 */
public final class SaveDialogLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveTv;

  private SaveDialogLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is false; addView then needs a non-null
    // parent whenever the flag is true.
    View root = inflater.inflate(R.layout.save_dialog_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SaveDialogLayout2Binding((LinearLayout) rootView, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
