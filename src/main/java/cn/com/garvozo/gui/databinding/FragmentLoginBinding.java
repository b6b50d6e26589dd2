/*
 * Binds the fragment_login layout, rooted at a LinearLayout, to typed fields for the account and
 * password inputs, a confirm control, an image button and several text views. inflate builds the
 * tree and hands its root to bind, or a caller passes an existing tree to bind directly. bind
 * finds eight views by id in a fixed order and uses the root itself as the background layout. It
 * builds the holder only when every lookup succeeds, and otherwise throws with the name of the
 * first missing id.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btConfirm;

  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageButton ivControlPwd;

  /**
   * Holds the same object as rootView, because bind assigns the root here rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout llLoginBackground;

  @NonNull
  public final ZNTextView zntAccount;

  @NonNull
  public final ZNTextView zntAttentionLogin2;

  @NonNull
  public final ZNTextView zntLoginCon;

  @NonNull
  public final ZNTextView zntPortalPassword;

  /**
   * Private so instances come only from bind; llLoginBackground and rootView receive the same
   * reference.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btConfirm,
      @NonNull EditText editTextAccount, @NonNull EditText editTextPassword,
      @NonNull ImageButton ivControlPwd, @NonNull LinearLayout llLoginBackground,
      @NonNull ZNTextView zntAccount, @NonNull ZNTextView zntAttentionLogin2,
      @NonNull ZNTextView zntLoginCon, @NonNull ZNTextView zntPortalPassword) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.editTextAccount = editTextAccount;
    this.editTextPassword = editTextPassword;
    this.ivControlPwd = ivControlPwd;
    this.llLoginBackground = llLoginBackground;
    this.zntAccount = zntAccount;
    this.zntAttentionLogin2 = zntAttentionLogin2;
    this.zntLoginCon = zntLoginCon;
    this.zntPortalPassword = zntPortalPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as llLoginBackground, so either handle may be used to change the
    // root's appearance.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups search the whole tree under the root. A found view of the wrong type throws
    // ClassCastException, which bypasses the missing-view message.
    missingId: {
      id = R.id.bt_confirm;
      ScaleLayout btConfirm = (ScaleLayout) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_account;
      EditText editTextAccount = (EditText) rootView.findViewById(id);
      if (editTextAccount == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = (EditText) rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.iv_control_pwd;
      ImageButton ivControlPwd = (ImageButton) rootView.findViewById(id);
      if (ivControlPwd == null) {
        break missingId;
      }

      // There is no lookup at this step: the root is used directly, so id keeps the previous value
      // and this step can never break out of the block. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout llLoginBackground = (LinearLayout) rootView;

      id = R.id.znt_account;
      ZNTextView zntAccount = (ZNTextView) rootView.findViewById(id);
      if (zntAccount == null) {
        break missingId;
      }

      id = R.id.znt_attention_login2;
      ZNTextView zntAttentionLogin2 = (ZNTextView) rootView.findViewById(id);
      if (zntAttentionLogin2 == null) {
        break missingId;
      }

      id = R.id.znt_login_con;
      ZNTextView zntLoginCon = (ZNTextView) rootView.findViewById(id);
      if (zntLoginCon == null) {
        break missingId;
      }

      // The id name keeps its capital P, so the lookup and any error message use
      // znt_Portal_password exactly as written.
      id = R.id.znt_Portal_password;
      ZNTextView zntPortalPassword = (ZNTextView) rootView.findViewById(id);
      if (zntPortalPassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is passed twice, once as the root
      // and once as the background.
      return new FragmentLoginBinding((LinearLayout) rootView, btConfirm, editTextAccount,
          editTextPassword, ivControlPwd, llLoginBackground, zntAccount, zntAttentionLogin2,
          zntLoginCon, zntPortalPassword);
    }
    // The id from the failed lookup becomes a readable name, for example one ending in
    // id/edit_text_password when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
