/*
 * Gives typed access to the views of the save_marquee_dialog_layout resource. inflate builds the
 * tree and hands its root to bind, which finds the single MarqueeTextView by id and keeps it
 * beside the LinearLayout root, or throws naming the id when it is absent.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.MarqueeTextView;

public final class SaveMarqueeDialogLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MarqueeTextView saveTv;

  private SaveMarqueeDialogLayoutBinding(LinearLayout rootView, MarqueeTextView saveTv) {
    this.rootView = rootView;
    this.saveTv = saveTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SaveMarqueeDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SaveMarqueeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so the parent only shapes its
    // layout params; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.save_marquee_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SaveMarqueeDialogLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.save_tv;
      MarqueeTextView saveTv = (MarqueeTextView) rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      return new SaveMarqueeDialogLayoutBinding((LinearLayout) rootView, saveTv);
    }
    // Reached only through the break, so id still names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
