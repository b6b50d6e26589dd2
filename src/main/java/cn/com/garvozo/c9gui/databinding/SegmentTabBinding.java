/*
 * Binds segment_tab_, whose root is a RelativeLayout, and holds a LinearLayout ll_tap, a MsgView
 * rtv_msg_tip and a TextView tv_tab_title. inflate builds the tree and passes its root to bind.
 * bind finds the three IDs in that order and throws NullPointerException naming the first one
 * missing. getRoot returns the RelativeLayout type rather than a generic View.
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
import cn.com.garvozo.c9gui.view.tab.MsgView;

/**
 * Bindings for {@code R.layout.segment_tab_}.
 */
public final class SegmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTap;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private SegmentTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTap,
      @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root for bind; a true flag requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.segment_tab_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tap;
      LinearLayout llTap = rootView.findViewById(id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      // findViewById is generic, so a view with this ID that is not a MsgView throws
      // ClassCastException at this assignment instead of yielding null.
      MsgView rtvMsgTip = rootView.findViewById(id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // This binding's root must be a RelativeLayout; a root of any other type throws here.
      return new SegmentTabBinding((RelativeLayout) rootView, llTap, rtvMsgTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
