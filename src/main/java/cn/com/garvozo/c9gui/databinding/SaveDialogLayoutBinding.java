/*
 * Wraps the save_dialog_layout layout in a holder for its single save_tv TextView under a
 * LinearLayout root. bind throws at once if that view is missing, instead of breaking out of a
 * labelled block.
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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class SaveDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveTv;

  private SaveDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogLayoutBinding bind(@NonNull View rootView) {
    // view is only an alias of rootView; the annotation silences the warning about the extra
    // local, and both names refer to one object.
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    id = R.id.save_tv;
    TextView saveTv = ViewBindings.findChildViewById(view, id);
    // With only one required view, the error is thrown inline; getResourceName turns the int id
    // into the full resource name shown in the message.
    if (saveTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          + view.getResources().getResourceName(id));

    }

    // This cast requires the top view to be a LinearLayout; the lookup above does not check the
    // root's class.
    return new SaveDialogLayoutBinding((LinearLayout) rootView, saveTv);
  }
}
