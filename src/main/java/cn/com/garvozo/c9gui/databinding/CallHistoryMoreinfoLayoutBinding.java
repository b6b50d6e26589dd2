/*
 * Connects the views of the call_history_moreinfo_layout resource to typed fields. inflate builds
 * the view tree from that layout and passes its root to bind. bind looks up every required child
 * by ID and builds the binding only if each one is found; otherwise it throws. Callers then use
 * getRoot for the top-level view and the public fields to reach individual children without
 * further lookups.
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

/**
 * Holds final references to the layout's root and children. The constructor is private, so
 * instances come only from bind after every lookup has succeeded.
 */
public final class CallHistoryMoreinfoLayoutBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callHistoryAddBtn;

  @NonNull
  public final Button callHistoryDelBtn;

  @NonNull
  public final TextView callHistoryTdata;

  @NonNull
  public final TextView callHistoryTdataTv;

  @NonNull
  public final TextView callHistoryTip;

  @NonNull
  public final TextView callHistoryTipTv;

  @NonNull
  public final TextView callHistoryTlongtime;

  @NonNull
  public final TextView callHistoryTlongtimeTv;

  @NonNull
  public final TextView callHistoryTname;

  @NonNull
  public final TextView callHistoryTnameTv;

  @NonNull
  public final TextView callHistoryTreason;

  @NonNull
  public final TextView callHistoryTreasonTv;

  @NonNull
  public final TextView callHistoryTspeed;

  @NonNull
  public final TextView callHistoryTspeedTv;

  @NonNull
  public final TextView callHistoryTtype;

  @NonNull
  public final TextView callHistoryTtypeTv;

  @NonNull
  public final TextView callHistoryTxieyi;

  @NonNull
  public final TextView callHistoryTxieyiTv;

  /**
   * The field is typed as plain View, so any view class carrying the divider ID satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View divider;

  /**
   * Only bind calls this constructor, and only after all nineteen child lookups have returned
   * non-null views. That is why every field can be marked NonNull.
   */
  private CallHistoryMoreinfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button callHistoryAddBtn, @NonNull Button callHistoryDelBtn,
      @NonNull TextView callHistoryTdata, @NonNull TextView callHistoryTdataTv,
      @NonNull TextView callHistoryTip, @NonNull TextView callHistoryTipTv,
      @NonNull TextView callHistoryTlongtime, @NonNull TextView callHistoryTlongtimeTv,
      @NonNull TextView callHistoryTname, @NonNull TextView callHistoryTnameTv,
      @NonNull TextView callHistoryTreason, @NonNull TextView callHistoryTreasonTv,
      @NonNull TextView callHistoryTspeed, @NonNull TextView callHistoryTspeedTv,
      @NonNull TextView callHistoryTtype, @NonNull TextView callHistoryTtypeTv,
      @NonNull TextView callHistoryTxieyi, @NonNull TextView callHistoryTxieyiTv,
      @NonNull View divider) {
    this.rootView = rootView;
    this.callHistoryAddBtn = callHistoryAddBtn;
    this.callHistoryDelBtn = callHistoryDelBtn;
    this.callHistoryTdata = callHistoryTdata;
    this.callHistoryTdataTv = callHistoryTdataTv;
    this.callHistoryTip = callHistoryTip;
    this.callHistoryTipTv = callHistoryTipTv;
    this.callHistoryTlongtime = callHistoryTlongtime;
    this.callHistoryTlongtimeTv = callHistoryTlongtimeTv;
    this.callHistoryTname = callHistoryTname;
    this.callHistoryTnameTv = callHistoryTnameTv;
    this.callHistoryTreason = callHistoryTreason;
    this.callHistoryTreasonTv = callHistoryTreasonTv;
    this.callHistoryTspeed = callHistoryTspeed;
    this.callHistoryTspeedTv = callHistoryTspeedTv;
    this.callHistoryTtype = callHistoryTtype;
    this.callHistoryTtypeTv = callHistoryTtypeTv;
    this.callHistoryTxieyi = callHistoryTxieyi;
    this.callHistoryTxieyiTv = callHistoryTxieyiTv;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored instance rather than a new lookup, so repeated calls give the same
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static CallHistoryMoreinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no container from which to build layout
    // params for the root. The caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryMoreinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the inflated
    // view, when it attaches. bind needs the layout's own root. The parent is still passed so its
    // layout params can be generated for the root.
    View root = inflater.inflate(R.layout.call_history_moreinfo_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryMoreinfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so that after a break the error path can name the ID
    // that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the constructor
    // call and falls through to the exception below.
    missingId: {
      // Lookups run in a fixed order, and the first missing view stops the search. For example, if
      // call_history_del_btn is absent, id equals R.id.call_history_del_btn at the break. Later
      // IDs are never checked, so only that one ID is reported.
      id = R.id.call_history_add_btn;
      Button callHistoryAddBtn = rootView.findViewById(id);
      if (callHistoryAddBtn == null) {
        break missingId;
      }

      id = R.id.call_history_del_btn;
      Button callHistoryDelBtn = rootView.findViewById(id);
      if (callHistoryDelBtn == null) {
        break missingId;
      }

      id = R.id.call_history_tdata;
      TextView callHistoryTdata = rootView.findViewById(id);
      if (callHistoryTdata == null) {
        break missingId;
      }

      id = R.id.call_history_tdata_tv;
      TextView callHistoryTdataTv = rootView.findViewById(id);
      if (callHistoryTdataTv == null) {
        break missingId;
      }

      id = R.id.call_history_tip;
      TextView callHistoryTip = rootView.findViewById(id);
      if (callHistoryTip == null) {
        break missingId;
      }

      id = R.id.call_history_tip_tv;
      TextView callHistoryTipTv = rootView.findViewById(id);
      if (callHistoryTipTv == null) {
        break missingId;
      }

      id = R.id.call_history_tlongtime;
      TextView callHistoryTlongtime = rootView.findViewById(id);
      if (callHistoryTlongtime == null) {
        break missingId;
      }

      id = R.id.call_history_tlongtime_tv;
      TextView callHistoryTlongtimeTv = rootView.findViewById(id);
      if (callHistoryTlongtimeTv == null) {
        break missingId;
      }

      id = R.id.call_history_tname;
      TextView callHistoryTname = rootView.findViewById(id);
      if (callHistoryTname == null) {
        break missingId;
      }

      id = R.id.call_history_tname_tv;
      TextView callHistoryTnameTv = rootView.findViewById(id);
      if (callHistoryTnameTv == null) {
        break missingId;
      }

      id = R.id.call_history_treason;
      TextView callHistoryTreason = rootView.findViewById(id);
      if (callHistoryTreason == null) {
        break missingId;
      }

      id = R.id.call_history_treason_tv;
      TextView callHistoryTreasonTv = rootView.findViewById(id);
      if (callHistoryTreasonTv == null) {
        break missingId;
      }

      id = R.id.call_history_tspeed;
      TextView callHistoryTspeed = rootView.findViewById(id);
      if (callHistoryTspeed == null) {
        break missingId;
      }

      id = R.id.call_history_tspeed_tv;
      TextView callHistoryTspeedTv = rootView.findViewById(id);
      if (callHistoryTspeedTv == null) {
        break missingId;
      }

      id = R.id.call_history_ttype;
      TextView callHistoryTtype = rootView.findViewById(id);
      if (callHistoryTtype == null) {
        break missingId;
      }

      id = R.id.call_history_ttype_tv;
      TextView callHistoryTtypeTv = rootView.findViewById(id);
      if (callHistoryTtypeTv == null) {
        break missingId;
      }

      id = R.id.call_history_txieyi;
      TextView callHistoryTxieyi = rootView.findViewById(id);
      if (callHistoryTxieyi == null) {
        break missingId;
      }

      id = R.id.call_history_txieyi_tv;
      TextView callHistoryTxieyiTv = rootView.findViewById(id);
      if (callHistoryTxieyiTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // findViewById searches rootView itself and all its descendants, so a match may sit at any
      // depth in the tree.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a LinearLayout.
      // This happens even when every child ID was found.
      return new CallHistoryMoreinfoLayoutBinding((LinearLayout) rootView, callHistoryAddBtn,
          callHistoryDelBtn, callHistoryTdata, callHistoryTdataTv, callHistoryTip, callHistoryTipTv,
          callHistoryTlongtime, callHistoryTlongtimeTv, callHistoryTname, callHistoryTnameTv,
          callHistoryTreason, callHistoryTreasonTv, callHistoryTspeed, callHistoryTspeedTv,
          callHistoryTtype, callHistoryTtypeTv, callHistoryTxieyi, callHistoryTxieyiTv, divider);
    }
    // Converts the numeric ID into its package:type/entry resource name. A name is more useful
    // than an integer when the exception is read.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the missing-view failure. Its message carries the
    // resource name of the first ID that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
