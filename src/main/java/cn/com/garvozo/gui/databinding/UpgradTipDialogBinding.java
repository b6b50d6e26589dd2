/*
 * Holds the views of the upgrad_tip_dialog layout: a container and two text views under a
 * LinearLayout root. Unlike the toast bindings, every field here comes from an ID lookup,
 * including the container. bind therefore checks three IDs in order, ll_interface_tip, tv_content1
 * and tv_titles, and throws naming the first absent one.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class UpgradTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvTitles;

  private UpgradTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView tvContent1,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent1 = tvContent1;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the next step, so the view is added to parent at most
    // once.
    View root = inflater.inflate(R.layout.upgrad_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llInterfaceTip is searched for like the text views, so it must exist under that ID on the
      // root or one of its descendants, or bind fails here first.
      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = rootView.findViewById(id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root is cast to LinearLayout, and a
      // view of another type makes this throw ClassCastException.
      return new UpgradTipDialogBinding((LinearLayout) rootView, llInterfaceTip, tvContent1,
          tvTitles);
    }
    // The resource name of the last tried ID identifies which of the three views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
