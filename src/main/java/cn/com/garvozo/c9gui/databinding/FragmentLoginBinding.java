/*
 * Binds R.layout.fragment_login, a LinearLayout root, to final fields for a confirm Button,
 * account and password EditTexts and four ZNTextViews. llLoginBackground refers to the root itself
 * rather than a child. inflate builds and optionally attaches the tree, then calls bind. bind
 * resolves seven children by ID, stopping at the first missing one with a NullPointerException
 * that names it. On success it hands root and children to the private constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextPassword;

  /**
   * Holds the same object that getRoot returns, so changes made through either reference affect
   * the one root view.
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
   * The root arrives twice: as rootView and again as llLoginBackground.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText editTextAccount, @NonNull EditText editTextPassword,
      @NonNull LinearLayout llLoginBackground, @NonNull ZNTextView zntAccount,
      @NonNull ZNTextView zntAttentionLogin2, @NonNull ZNTextView zntLoginCon,
      @NonNull ZNTextView zntPortalPassword) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.editTextAccount = editTextAccount;
    this.editTextPassword = editTextPassword;
    this.llLoginBackground = llLoginBackground;
    this.zntAccount = zntAccount;
    this.zntAttentionLogin2 = zntAttentionLogin2;
    this.zntLoginCon = zntLoginCon;
    this.zntPortalPassword = zntPortalPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back. The parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Seven views are found by ID, in order. The first null ends the block with id still naming
    // it, and the code after the block reports that name.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_account;
      EditText editTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccount == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      // The root view itself serves as the login background layout
      LinearLayout llLoginBackground = (LinearLayout) rootView;

      // Runs only after the root cast above has succeeded. A root of another type throws
      // ClassCastException before any ZNTextView is looked up.
      id = R.id.znt_account;
      ZNTextView zntAccount = ViewBindings.findChildViewById(rootView, id);
      if (zntAccount == null) {
        break missingId;
      }

      id = R.id.znt_attention_login2;
      ZNTextView zntAttentionLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (zntAttentionLogin2 == null) {
        break missingId;
      }

      id = R.id.znt_login_con;
      ZNTextView zntLoginCon = ViewBindings.findChildViewById(rootView, id);
      if (zntLoginCon == null) {
        break missingId;
      }

      // The ID keeps its capital letter, so the XML must declare znt_Portal_password with the same
      // case; resource names are case-sensitive.
      id = R.id.znt_Portal_password;
      ZNTextView zntPortalPassword = ViewBindings.findChildViewById(rootView, id);
      if (zntPortalPassword == null) {
        break missingId;
      }

      // Both the cast root and llLoginBackground go in, so the two fields refer to the same
      // LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, btConfirm, editTextAccount,
          editTextPassword, llLoginBackground, zntAccount, zntAttentionLogin2, zntLoginCon,
          zntPortalPassword);
    }
    // For example, if znt_login_con is absent, id equals R.id.znt_login_con and the message ends
    // with a name of the form package:id/znt_login_con.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
