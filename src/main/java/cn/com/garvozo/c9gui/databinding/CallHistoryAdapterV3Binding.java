/*
 * Binds the call_history_adapter_v3 layout, whose RelativeLayout root holds two ImageViews and
 * four TextViews. The inflate methods build the tree and pass it to bind, which looks up these six
 * children by ID. bind stops at the first missing one with a NullPointerException naming it. The
 * root itself is stored twice: once as the private root returned by getRoot and once as the public
 * menuCallLl field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class CallHistoryAdapterV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final TextView callHisTv;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final TextView confType;

  /**
   * Refers to the same object as rootView, since bind fills it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout menuCallLl;

  @NonNull
  public final TextView moreHisTv;

  private CallHistoryAdapterV3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCall,
      @NonNull TextView callHisTv, @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull TextView confType, @NonNull RelativeLayout menuCallLl, @NonNull TextView moreHisTv) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.callHisTv = callHisTv;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.confType = confType;
    this.menuCallLl = menuCallLl;
    this.moreHisTv = moreHisTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryAdapterV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryAdapterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_history_adapter_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryAdapterV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_call;
      ImageView btnCall = (ImageView) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.call_his_tv;
      TextView callHisTv = (TextView) rootView.findViewById(id);
      if (callHisTv == null) {
        break missingId;
      }

      id = R.id.call_name_tv;
      TextView callNameTv = (TextView) rootView.findViewById(id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = (ImageView) rootView.findViewById(id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.conf_type;
      TextView confType = (TextView) rootView.findViewById(id);
      if (confType == null) {
        break missingId;
      }

      // The root view itself fills menuCallLl, so this step has no lookup and no null check and
      // cannot trigger the missing-view error.
      RelativeLayout menuCallLl = (RelativeLayout) rootView;

      id = R.id.more_his_tv;
      TextView moreHisTv = (TextView) rootView.findViewById(id);
      if (moreHisTv == null) {
        break missingId;
      }

      return new CallHistoryAdapterV3Binding((RelativeLayout) rootView, btnCall, callHisTv,
          callNameTv, callStatusIv, confType, menuCallLl, moreHisTv);
    }
    // id here is one of the six looked-up IDs and never one for menuCallLl, since that step has no
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
