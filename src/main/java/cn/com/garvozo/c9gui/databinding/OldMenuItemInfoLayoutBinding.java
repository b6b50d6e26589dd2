/*
 * Binds a call-detail layout, rooted in a LinearLayout, to two Buttons and sixteen TextViews. The
 * TextViews form eight pairs whose names differ only by a Tv suffix. inflate reads the layout and
 * passes the root to bind. bind finds all eighteen children by id, in the same order as the
 * constructor parameters, and stops at the first one that is absent. The private constructor only
 * stores references, so a returned binding holds eighteen non-null children. A layout edit that
 * drops or retypes any one of them makes every bind call on that layout fail.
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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class OldMenuItemInfoLayoutBinding implements ViewBinding {
  /**
   * This root is returned by getRoot(), and all eighteen child fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Buttons are the only non-TextView children. Their lookups come first, so a missing
   * button is reported before any text field is checked.
   */
  @NonNull
  public final Button callHistoryBackBtn;

  @NonNull
  public final Button callHistoryCallBtn;

  /**
   * From here the fields come in pairs, such as callHistoryTdata with callHistoryTdataTv. The
   * binding treats both halves of a pair the same way: each is a separate required child with its
   * own id.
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
   * Sixteen of these parameters share the TextView type, so passing two of them in swapped order
   * still compiles. The argument order in bind must match this list, or fields would silently
   * point at the wrong views.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldMenuItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent to build layout params, but attaching is done separately, so
    // bind always receives the item root and not the parent.
    View root = inflater.inflate(R.layout.old_menu_item_info_layout, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldMenuItemInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.call_history_back_btn;
      // Each assignment casts the found view to its declared type, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-view path.
      Button callHistoryBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryBackBtn == null) {
        break missingId;
      }

      id = R.id.call_history_call_btn;
      Button callHistoryCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryCallBtn == null) {
        break missingId;
      }

      // The paired lookups run in the same order as the fields: each base name is followed by its
      // Tv partner, and the pairs go in the order in which they are declared.
      id = R.id.call_history_tdata;
      TextView callHistoryTdata = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTdata == null) {
        break missingId;
      }

      id = R.id.call_history_tdata_tv;
      TextView callHistoryTdataTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTdataTv == null) {
        break missingId;
      }

      id = R.id.call_history_tip;
      TextView callHistoryTip = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTip == null) {
        break missingId;
      }

      // For example, if every view up to call_history_tip is found but call_history_tip_tv is
      // absent, id holds R.id.call_history_tip_tv at the break, and the remaining twelve lookups
      // are skipped.
      id = R.id.call_history_tip_tv;
      TextView callHistoryTipTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTipTv == null) {
        break missingId;
      }

      id = R.id.call_history_tlongtime;
      TextView callHistoryTlongtime = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTlongtime == null) {
        break missingId;
      }

      id = R.id.call_history_tlongtime_tv;
      TextView callHistoryTlongtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTlongtimeTv == null) {
        break missingId;
      }

      id = R.id.call_history_tname;
      TextView callHistoryTname = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTname == null) {
        break missingId;
      }

      id = R.id.call_history_tname_tv;
      TextView callHistoryTnameTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTnameTv == null) {
        break missingId;
      }

      id = R.id.call_history_treason;
      TextView callHistoryTreason = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTreason == null) {
        break missingId;
      }

      id = R.id.call_history_treason_tv;
      TextView callHistoryTreasonTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTreasonTv == null) {
        break missingId;
      }

      id = R.id.call_history_tspeed;
      TextView callHistoryTspeed = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTspeed == null) {
        break missingId;
      }

      id = R.id.call_history_tspeed_tv;
      TextView callHistoryTspeedTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTspeedTv == null) {
        break missingId;
      }

      id = R.id.call_history_ttype;
      TextView callHistoryTtype = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTtype == null) {
        break missingId;
      }

      id = R.id.call_history_ttype_tv;
      TextView callHistoryTtypeTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTtypeTv == null) {
        break missingId;
      }

      id = R.id.call_history_txieyi;
      TextView callHistoryTxieyi = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTxieyi == null) {
        break missingId;
      }

      id = R.id.call_history_txieyi_tv;
      TextView callHistoryTxieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTxieyiTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. That
      // happens only after all eighteen children have been found.
      return new OldMenuItemInfoLayoutBinding((LinearLayout) rootView, callHistoryBackBtn,
          callHistoryCallBtn, callHistoryTdata, callHistoryTdataTv, callHistoryTip, callHistoryTipTv,
          callHistoryTlongtime, callHistoryTlongtimeTv, callHistoryTname, callHistoryTnameTv,
          callHistoryTreason, callHistoryTreasonTv, callHistoryTspeed, callHistoryTspeedTv,
          callHistoryTtype, callHistoryTtypeTv, callHistoryTxieyi, callHistoryTxieyiTv);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // exception names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
