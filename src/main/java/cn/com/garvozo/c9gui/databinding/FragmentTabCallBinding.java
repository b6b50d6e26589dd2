/*
 * Binds the call tab layout to typed view fields so callers reach its views without their own
 * lookups. Either inflate overload builds the tree from R.layout.fragment_tab_call and hands the
 * root to bind. bind looks up each required child id in a fixed order and builds the instance
 * through the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming that id, so a returned binding has every field set. The root itself is never looked up;
 * it is cast from the view given to bind.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.DialLayout;
import cn.com.garvozo.c9gui.view.SuperTextView;

public final class FragmentTabCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton btSendDtmf;

  @NonNull
  public final ToggleButton btSendDtmfs;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final DialLayout dialLayout;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutKeyboard;

  @NonNull
  public final LinearLayout llDial;

  /**
   * Same object as rootView, since bind assigns the cast root here instead of calling
   * findViewById.
   */
  @NonNull
  public final LinearLayout rlCallLayout;

  @NonNull
  public final SuperTextView stvPro;

  @NonNull
  public final SuperTextView stvSpeed;

  @NonNull
  public final EditText tvNumber;

  /**
   * Private, so bind is the only caller; each argument is non-null because bind rejects every null
   * lookup before reaching the constructor.
   */
  private FragmentTabCallBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton btSendDtmf,
      @NonNull ToggleButton btSendDtmfs, @NonNull ImageView btnDelete,
      @NonNull DialLayout dialLayout, @NonNull ImageView ivKeyboard,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutKeyboard,
      @NonNull LinearLayout llDial, @NonNull LinearLayout rlCallLayout,
      @NonNull SuperTextView stvPro, @NonNull SuperTextView stvSpeed, @NonNull EditText tvNumber) {
    this.rootView = rootView;
    this.btSendDtmf = btSendDtmf;
    this.btSendDtmfs = btSendDtmfs;
    this.btnDelete = btnDelete;
    this.dialLayout = dialLayout;
    this.ivKeyboard = ivKeyboard;
    this.linearLayout = linearLayout;
    this.linearLayoutKeyboard = linearLayoutKeyboard;
    this.llDial = llDial;
    this.rlCallLayout = rlCallLayout;
    this.stvPro = stvPro;
    this.stvSpeed = stvSpeed;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root's layout attributes and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params;
    // attaching is done below by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tab_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several ids are absent the
      // exception names the first one here, for example bt_send_dtmf before btn_delete.
      id = R.id.bt_send_dtmf;
      ToggleButton btSendDtmf = rootView.findViewById(id);
      if (btSendDtmf == null) {
        break missingId;
      }

      id = R.id.bt_send_dtmfs;
      ToggleButton btSendDtmfs = rootView.findViewById(id);
      if (btSendDtmfs == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.dialLayout;
      DialLayout dialLayout = rootView.findViewById(id);
      if (dialLayout == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_keyboard;
      LinearLayout linearLayoutKeyboard = rootView.findViewById(id);
      if (linearLayoutKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_dial;
      LinearLayout llDial = rootView.findViewById(id);
      if (llDial == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rlCallLayout = (LinearLayout) rootView;

      id = R.id.stv_pro;
      SuperTextView stvPro = rootView.findViewById(id);
      if (stvPro == null) {
        break missingId;
      }

      id = R.id.stv_speed;
      SuperTextView stvSpeed = rootView.findViewById(id);
      if (stvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as rlCallLayout.
      return new FragmentTabCallBinding((LinearLayout) rootView, btSendDtmf, btSendDtmfs, btnDelete,
          dialLayout, ivKeyboard, linearLayout, linearLayoutKeyboard, llDial, rlCallLayout, stvPro,
          stvSpeed, tvNumber);
    }
    // id still holds the id whose lookup failed. The message carries its resource name in
    // package:type/entry form, for example "cn.com.garvozo.c9gui:id/tv_number".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding and must
    // either keep every id in the layout or handle the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
