/*
 * Binds a contact row layout with a LinearLayout root to eleven views: a call button plus the same
 * ten IDs used by ItemConfControlEmployeesContactsBinding. inflate builds the tree, bind resolves
 * and validates each ID, and the private constructor keeps the results as final fields. An
 * instance therefore either exists with every view present or is never created.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

/**
 * A view binding class for the layout file {@code item_employees_contacts.xml}.
 */
public final class ItemEmployeesContactsBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  /**
   * View containing a text.
   */
  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final RadioGroup mainVideoRg;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final LinearLayout menuHisTvLl;

  @NonNull
  public final View menuView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RelativeLayout rlDefaultShow;

  @NonNull
  public final TextView tvLocalContacts;

  /**
   * Parameter order follows the lookup order in bind; both must change together when a view is
   * added.
   */
  private ItemEmployeesContactsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull RadioGroup mainVideoRg, @NonNull LinearLayout menuCallLl,
      @NonNull LinearLayout menuHisTvLl, @NonNull View menuView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RelativeLayout rlDefaultShow,
      @NonNull TextView tvLocalContacts) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.mainVideoRg = mainVideoRg;
    this.menuCallLl = menuCallLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rlDefaultShow = rlDefaultShow;
    this.tvLocalContacts = tvLocalContacts;
  }

  /**
   * Gives the root LinearLayout under which every view in the public fields was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not applied until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemEmployeesContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeesContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the inflater returns the layout root; handing it parent still
    // lets the root's layout_ attributes become parameters for that parent type.
    View root = inflater.inflate(R.layout.item_employees_contacts, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeesContactsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Every break lands after this block, where id names the lookup that returned null, because
    // each step assigns id before searching.
    missingId: {
      // btn_call is the first lookup, so a layout lacking it reports that ID even if other views
      // are absent too.
      id = R.id.btn_call;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.call_name_tv;
      TextView callNameTv = rootView.findViewById(id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = rootView.findViewById(id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.main_video_rg;
      RadioGroup mainVideoRg = rootView.findViewById(id);
      if (mainVideoRg == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = rootView.findViewById(id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      LinearLayout menuHisTvLl = rootView.findViewById(id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = rootView.findViewById(id);
      if (rlDefaultShow == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = rootView.findViewById(id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      // Only reachable when none of the eleven lookups broke out; the root must be a LinearLayout
      // for the cast to succeed.
      return new ItemEmployeesContactsBinding((LinearLayout) rootView, btnCall, callNameTv,
          callStatusIv, mainVideoRg, menuCallLl, menuHisTvLl, menuView, rb1, rb2, rlDefaultShow,
          tvLocalContacts);
    }
    // For example, with a layout missing menu_view, the checks for btn_call through menu_his_tv_ll
    // pass, id is set to R.id.menu_view, and the message ends in id/menu_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
