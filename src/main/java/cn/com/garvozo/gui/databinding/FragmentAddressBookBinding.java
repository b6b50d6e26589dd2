/*
 * Collects the views of the fragment_address_book layout: five buttons, four row containers, a
 * RecyclerView and a text view, all under a LinearLayout root. Callers get a binding either from
 * inflate, which builds the layout and may add it to a parent, or from bind on an existing root.
 * bind looks up the eleven children one at a time in field order. On the first null it jumps out
 * of its labeled block and throws with that id's resource name, so a returned binding has every
 * field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancelAll;

  @NonNull
  public final Button btCheckSelectedCancel;

  @NonNull
  public final Button btSelect;

  @NonNull
  public final Button btSelectedCancel;

  @NonNull
  public final Button btSendMeeting;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llContactsLeft;

  @NonNull
  public final LinearLayout llContactsRight;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView llRecyclerViewSelect;

  @NonNull
  public final TextView tvCheck;

  private FragmentAddressBookBinding(@NonNull LinearLayout rootView, @NonNull Button btCancelAll,
      @NonNull Button btCheckSelectedCancel, @NonNull Button btSelect,
      @NonNull Button btSelectedCancel, @NonNull Button btSendMeeting,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llContactsLeft,
      @NonNull LinearLayout llContactsRight, @NonNull LinearLayout llDefault,
      @NonNull RecyclerView llRecyclerViewSelect, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.btCancelAll = btCancelAll;
    this.btCheckSelectedCancel = btCheckSelectedCancel;
    this.btSelect = btSelect;
    this.btSelectedCancel = btSelectedCancel;
    this.btSendMeeting = btSendMeeting;
    this.llCheck = llCheck;
    this.llContactsLeft = llContactsLeft;
    this.llContactsRight = llContactsRight;
    this.llDefault = llDefault;
    this.llRecyclerViewSelect = llRecyclerViewSelect;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets layout params suited to it, but attach is false so the call
    // returns the layout root instead of parent. addView then attaches the root when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Checks stop at the first failure: if ll_check and tv_check are both absent, the sixth lookup
    // breaks out and only ll_check is named. The later ids are never looked up.
    missingId: {
      id = R.id.bt_cancel_all;
      Button btCancelAll = rootView.findViewById(id);
      if (btCancelAll == null) {
        break missingId;
      }

      id = R.id.bt_check_selected_cancel;
      Button btCheckSelectedCancel = rootView.findViewById(id);
      if (btCheckSelectedCancel == null) {
        break missingId;
      }

      id = R.id.bt_select;
      Button btSelect = rootView.findViewById(id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.bt_selected_cancel;
      Button btSelectedCancel = rootView.findViewById(id);
      if (btSelectedCancel == null) {
        break missingId;
      }

      id = R.id.bt_send_meeting;
      Button btSendMeeting = rootView.findViewById(id);
      if (btSendMeeting == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_contacts_left;
      LinearLayout llContactsLeft = rootView.findViewById(id);
      if (llContactsLeft == null) {
        break missingId;
      }

      id = R.id.ll_contacts_right;
      LinearLayout llContactsRight = rootView.findViewById(id);
      if (llContactsRight == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      // This id is spelled ll_recyclerView_select in the resources and binds to a RecyclerView
      // field. findViewById's result is assigned to the declared type, so a view of another type
      // with this id throws ClassCastException instead of reaching the null check.
      id = R.id.ll_recyclerView_select;
      RecyclerView llRecyclerViewSelect = rootView.findViewById(id);
      if (llRecyclerViewSelect == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is the only type check on the root, and it runs after
      // all eleven lookups succeed.
      return new FragmentAddressBookBinding((LinearLayout) rootView, btCancelAll,
          btCheckSelectedCancel, btSelect, btSelectedCancel, btSendMeeting, llCheck,
          llContactsLeft, llContactsRight, llDefault, llRecyclerViewSelect, tvCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
