/*
 * Binds the old_menu_item_info_layout views into typed fields: two Buttons and sixteen TextViews
 * under a LinearLayout root. The TextViews come in pairs, each name with a matching one ending in
 * Tv, and bind looks them up in that pair order after the two buttons. Either inflate overload
 * creates the tree and hands its root to bind. bind stops at the first id it cannot find and
 * throws a NullPointerException naming it, so a partial binding is never returned.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

/**
 * Holds references only and keeps no other state; since every field is final, one binding stays
 * tied to the tree it was built from.
 */
public final class OldMenuItemInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two buttons are looked up first, so a layout missing a button reports the button before
   * any text view.
   */
  @NonNull
  public final Button callHistoryBackBtn;

  @NonNull
  public final Button callHistoryCallBtn;

  /**
   * Each plain field here is followed by its Tv partner, both in the field order and in the lookup
   * order of bind.
   */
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
   * Takes all eighteen views in the same order bind finds them. bind is its only caller, so each
   * argument is already known non-null.
   */
  private OldMenuItemInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button callHistoryBackBtn, @NonNull Button callHistoryCallBtn,
      @NonNull TextView callHistoryTdata, @NonNull TextView callHistoryTdataTv,
      @NonNull TextView callHistoryTip, @NonNull TextView callHistoryTipTv,
      @NonNull TextView callHistoryTlongtime, @NonNull TextView callHistoryTlongtimeTv,
      @NonNull TextView callHistoryTname, @NonNull TextView callHistoryTnameTv,
      @NonNull TextView callHistoryTreason, @NonNull TextView callHistoryTreasonTv,
      @NonNull TextView callHistoryTspeed, @NonNull TextView callHistoryTspeedTv,
      @NonNull TextView callHistoryTtype, @NonNull TextView callHistoryTtypeTv,
      @NonNull TextView callHistoryTxieyi, @NonNull TextView callHistoryTxieyiTv) {
    this.rootView = rootView;
    this.callHistoryBackBtn = callHistoryBackBtn;
    this.callHistoryCallBtn = callHistoryCallBtn;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldMenuItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no parent-derived layout params and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldMenuItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then attaches by hand below. The parent, when
    // given, only lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.old_menu_item_info_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldMenuItemInfoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.call_history_back_btn;
      // findViewById also matches the root itself, and the result is cast to Button on assignment.
      // A view of a different class under this id throws ClassCastException instead of taking the
      // missing-view path.
      Button callHistoryBackBtn = rootView.findViewById(id);
      if (callHistoryBackBtn == null) {
        break missingId;
      }

      id = R.id.call_history_call_btn;
      Button callHistoryCallBtn = rootView.findViewById(id);
      if (callHistoryCallBtn == null) {
        break missingId;
      }

      // Example of the order rule: if call_history_tdata and call_history_tip are both absent, the
      // break happens here with id set to call_history_tdata, and call_history_tip is never
      // checked.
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

      // Every lookup has passed once control gets here; the root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new OldMenuItemInfoLayoutBinding((LinearLayout) rootView, callHistoryBackBtn,
          callHistoryCallBtn, callHistoryTdata, callHistoryTdataTv, callHistoryTip, callHistoryTipTv,
          callHistoryTlongtime, callHistoryTlongtimeTv, callHistoryTname, callHistoryTnameTv,
          callHistoryTreason, callHistoryTreasonTv, callHistoryTspeed, callHistoryTspeedTv,
          callHistoryTtype, callHistoryTtypeTv, callHistoryTxieyi, callHistoryTxieyiTv);
    }
    // Only reached by a break. id is the last one assigned, which is the first id whose lookup
    // returned null, and getResourceName turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
