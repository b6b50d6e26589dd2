/*
 * Binds the hangup_item layout, whose root is a RelativeLayout, to four typed child views. inflate
 * builds the tree and calls bind, which looks up bt_connect_info, bt_hangup, rl_callInfo and
 * tv_connectInfo in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class HangupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btConnectInfo;

  @NonNull
  public final ImageButton btHangup;

  /**
   * A RelativeLayout found by its own id, distinct from rootView unless the root itself carries
   * rl_callInfo, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout rlCallInfo;

  @NonNull
  public final TextView tvConnectInfo;

  private HangupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btConnectInfo,
      @NonNull ImageButton btHangup, @NonNull RelativeLayout rlCallInfo,
      @NonNull TextView tvConnectInfo) {
    this.rootView = rootView;
    this.btConnectInfo = btConnectInfo;
    this.btHangup = btHangup;
    this.rlCallInfo = rlCallInfo;
    this.tvConnectInfo = tvConnectInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HangupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HangupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and never attaches; a true attachToParent attaches through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hangup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HangupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_connect_info;
      ImageButton btConnectInfo = rootView.findViewById(id);
      if (btConnectInfo == null) {
        break missingId;
      }

      id = R.id.bt_hangup;
      ImageButton btHangup = rootView.findViewById(id);
      if (btHangup == null) {
        break missingId;
      }

      id = R.id.rl_callInfo;
      RelativeLayout rlCallInfo = rootView.findViewById(id);
      if (rlCallInfo == null) {
        break missingId;
      }

      id = R.id.tv_connectInfo;
      TextView tvConnectInfo = rootView.findViewById(id);
      if (tvConnectInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even after all four lookups succeed.
      return new HangupItemBinding((RelativeLayout) rootView, btConnectInfo, btHangup, rlCallInfo,
          tvConnectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
