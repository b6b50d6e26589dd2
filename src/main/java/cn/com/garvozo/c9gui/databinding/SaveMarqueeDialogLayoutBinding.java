/*
 * Wraps the save_marquee_dialog_layout layout in a holder for one MarqueeTextView under a
 * LinearLayout root. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind. bind resolves save_tv and throws a NullPointerException naming the id if that view is
 * absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

public final class SaveMarqueeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the same id, save_tv, as in SaveDialogLayoutBinding, but it is typed
   * MarqueeTextView, so the view under that id must be of this class.
   */
  @NonNull
  public final MarqueeTextView saveTv;

  private SaveMarqueeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView saveTv) {
    this.rootView = rootView;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMarqueeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMarqueeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; addView attaches it afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.save_marquee_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveMarqueeDialogLayoutBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    id = R.id.save_tv;
    // The generic lookup casts to MarqueeTextView at this assignment; a view of another class
    // under save_tv throws ClassCastException rather than reaching the null check.
    MarqueeTextView saveTv = ViewBindings.findChildViewById(view, id);
    if (saveTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          + view.getResources().getResourceName(id));

    }

    // Needs the top view to be a LinearLayout, or this cast throws ClassCastException.
    return new SaveMarqueeDialogLayoutBinding((LinearLayout) rootView, saveTv);
  }
}
