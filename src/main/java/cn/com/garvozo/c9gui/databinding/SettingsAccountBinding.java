/*
 * Holds typed, non-null references to the views of the settings_account layout so callers can
 * reach them without repeated findViewById calls. The two inflate methods turn the layout resource
 * into a view tree and hand its root to bind. bind looks up each required child by id and stops
 * with an exception at the first one absent; otherwise it passes all of them, in a fixed order, to
 * the private constructor. The resulting instance keeps the root as a LinearLayout, exposed by
 * getRoot, plus one public final field per child view. No field changes after construction, and
 * the class keeps no other state.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class SettingsAccountBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the same object as the public rlRoot
   * field, since bind casts rootView for both. It is typed LinearLayout because that cast fails
   * with ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field below is public, final and annotated non-null. bind checks each looked-up
   * child against null before the constructor runs, so a built instance never holds a null view.
   * Each field's declared type must match the view class in the layout, because the generic lookup
   * result is cast on assignment.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Radio buttons despite the cb prefix; the declared type follows the layout, and the prefix is
   * used as it stands.
   */
  @NonNull
  public final RadioButton cbActivation;

  @NonNull
  public final RadioButton cbManualConfig;

  @NonNull
  public final EditText etActivationV;

  @NonNull
  public final EditText etAuthNameV;

  @NonNull
  public final EditText etAuthPwdV;

  @NonNull
  public final EditText etCloudAccount;

  @NonNull
  public final EditText etControlPwd;

  @NonNull
  public final EditText etGkAccountV;

  @NonNull
  public final EditText etGkAddressV;

  @NonNull
  public final EditText etGkPortV;

  @NonNull
  public final EditText etParadiseCloudAccount;

  @NonNull
  public final EditText etParadiseCloudServer;

  /**
   * etProxyServer, etProxyServer2 and etProxyServerV are three distinct views with separate ids
   * (et_proxy_server, et_proxy_server2, et_proxy_server_v). The same holds for etRegisterPwd and
   * etRegisterPwdV, so writing to one leaves the others untouched.
   */
  @NonNull
  public final EditText etProxyServer;

  @NonNull
  public final EditText etProxyServer2;

  @NonNull
  public final EditText etProxyServerV;

  @NonNull
  public final EditText etRegisterPwd;

  @NonNull
  public final EditText etRegisterPwdV;

  @NonNull
  public final EditText etRegisterServer;

  @NonNull
  public final EditText etSipAccountV;

  @NonNull
  public final EditText etSipAuthUserV;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final LinearLayout llActivation;

  @NonNull
  public final LinearLayout llConfig;

  /**
   * Declared RelativeLayout although the name starts with ll, as llGkMode is too. Changing the
   * layout class of ll_default_type or ll_gk_mode to another ViewGroup type means changing this
   * field, its constructor parameter and the matching local in bind together.
   */
  @NonNull
  public final RelativeLayout llDefaultType;

  @NonNull
  public final LinearLayout llEnableGk;

  @NonNull
  public final LinearLayout llGkAddress;

  @NonNull
  public final RelativeLayout llGkMode;

  @NonNull
  public final LinearLayout llGkPort;

  @NonNull
  public final LinearLayout llManualConfig;

  @NonNull
  public final LinearLayout llParadiseCloudAccount;

  @NonNull
  public final LinearLayout llParadiseCloudServer;

  @NonNull
  public final LinearLayout llProxyServer;

  @NonNull
  public final LinearLayout llProxyServer2;

  @NonNull
  public final LinearLayout llRegisterPwd;

  /**
   * A ScrollView, unlike llTypeSip, which is a LinearLayout; typeCloudVideo and typeParadiseCloud
   * are ScrollViews as well.
   */
  @NonNull
  public final ScrollView llTypeH323;

  @NonNull
  public final LinearLayout llTypeSip;

  /**
   * The ToggleButton fields (loginConferenceControl, tbCloudVideo, tbEnableParadiseCloud and the
   * toggle fields) keep their checked state in the view itself. This class sets no listener and
   * reads no state from them.
   */
  @NonNull
  public final ToggleButton loginConferenceControl;

  @NonNull
  public final ZNTextView loginConferenceControlTitle;

  /**
   * Refers to the root itself rather than to a looked-up child. bind fills it by casting rootView,
   * so it and getRoot() are always the same object.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ToggleButton tbCloudVideo;

  @NonNull
  public final ToggleButton tbEnableParadiseCloud;

  @NonNull
  public final ToggleButton toggleH323;

  @NonNull
  public final ToggleButton toggleH460;

  @NonNull
  public final ToggleButton toggleRegisterGk;

  @NonNull
  public final ToggleButton toggleSip;

  /**
   * Label fields mix ZNTextView and plain TextView. tvAccountTypeV, tvConfig, tvGk, tvGkMode and
   * tvWelcomeTitle are TextView, and the rest of the tv fields are ZNTextView. The local variable
   * in bind must use the same type for each.
   */
  @NonNull
  public final ZNTextView tvAccountTypeK;

  @NonNull
  public final TextView tvAccountTypeV;

  @NonNull
  public final ZNTextView tvActivationName;

  @NonNull
  public final ZNTextView tvAuthNameK;

  @NonNull
  public final ZNTextView tvAuthPwdK;

  @NonNull
  public final ZNTextView tvCloudName;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final ZNTextView tvControlPwd;

  @NonNull
  public final ZNTextView tvEnableCloudVideo;

  @NonNull
  public final ZNTextView tvEnableGk;

  @NonNull
  public final ZNTextView tvEnableH460;

  @NonNull
  public final ZNTextView tvEnableParadiseCloud;

  @NonNull
  public final TextView tvGk;

  @NonNull
  public final ZNTextView tvGkAccountK;

  @NonNull
  public final ZNTextView tvGkAddressK;

  @NonNull
  public final TextView tvGkMode;

  @NonNull
  public final ZNTextView tvGkPortK;

  @NonNull
  public final ZNTextView tvH323Enable;

  @NonNull
  public final ZNTextView tvParadiseCloudAccount;

  @NonNull
  public final ZNTextView tvParadiseCloudServer;

  @NonNull
  public final ZNTextView tvProxyServer;

  @NonNull
  public final ZNTextView tvProxyServer2;

  @NonNull
  public final ZNTextView tvProxyServerK;

  @NonNull
  public final ZNTextView tvRegisterPwd;

  @NonNull
  public final ZNTextView tvRegisterPwdK;

  @NonNull
  public final ZNTextView tvRegisterServer;

  @NonNull
  public final ZNTextView tvSipAccount;

  @NonNull
  public final ZNTextView tvSipAuthUser;

  @NonNull
  public final ZNTextView tvSipEnable;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final ScrollView typeCloudVideo;

  @NonNull
  public final ScrollView typeParadiseCloud;

  /**
   * The last field and the last constructor parameter. A view added after it must also be appended
   * at the end of the argument list in bind's constructor call, so that the positions stay
   * aligned.
   */
  @NonNull
  public final EditText vilinPlatformUrl;

  @NonNull
  public final ZNTextView vilinPlatformUrlTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Arguments are matched purely by position and many share a type; there
   * are nineteen EditText parameters, for one. Swapping two same-typed arguments would still
   * compile but would bind each field to the wrong view.
   */
  private SettingsAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull RadioButton cbActivation,
      @NonNull RadioButton cbManualConfig, @NonNull EditText etActivationV,
      @NonNull EditText etAuthNameV, @NonNull EditText etAuthPwdV, @NonNull EditText etCloudAccount,
      @NonNull EditText etControlPwd, @NonNull EditText etGkAccountV,
      @NonNull EditText etGkAddressV, @NonNull EditText etGkPortV,
      @NonNull EditText etParadiseCloudAccount, @NonNull EditText etParadiseCloudServer,
      @NonNull EditText etProxyServer, @NonNull EditText etProxyServer2,
      @NonNull EditText etProxyServerV, @NonNull EditText etRegisterPwd,
      @NonNull EditText etRegisterPwdV, @NonNull EditText etRegisterServer,
      @NonNull EditText etSipAccountV, @NonNull EditText etSipAuthUserV,
      @NonNull LinearLayout llAccountType, @NonNull LinearLayout llActivation,
      @NonNull LinearLayout llConfig, @NonNull RelativeLayout llDefaultType,
      @NonNull LinearLayout llEnableGk, @NonNull LinearLayout llGkAddress,
      @NonNull RelativeLayout llGkMode, @NonNull LinearLayout llGkPort,
      @NonNull LinearLayout llManualConfig, @NonNull LinearLayout llParadiseCloudAccount,
      @NonNull LinearLayout llParadiseCloudServer, @NonNull LinearLayout llProxyServer,
      @NonNull LinearLayout llProxyServer2, @NonNull LinearLayout llRegisterPwd,
      @NonNull ScrollView llTypeH323, @NonNull LinearLayout llTypeSip,
      @NonNull ToggleButton loginConferenceControl,
      @NonNull ZNTextView loginConferenceControlTitle, @NonNull LinearLayout rlRoot,
      @NonNull ToggleButton tbCloudVideo, @NonNull ToggleButton tbEnableParadiseCloud,
      @NonNull ToggleButton toggleH323, @NonNull ToggleButton toggleH460,
      @NonNull ToggleButton toggleRegisterGk, @NonNull ToggleButton toggleSip,
      @NonNull ZNTextView tvAccountTypeK, @NonNull TextView tvAccountTypeV,
      @NonNull ZNTextView tvActivationName, @NonNull ZNTextView tvAuthNameK,
      @NonNull ZNTextView tvAuthPwdK, @NonNull ZNTextView tvCloudName, @NonNull TextView tvConfig,
      @NonNull ZNTextView tvControlPwd, @NonNull ZNTextView tvEnableCloudVideo,
      @NonNull ZNTextView tvEnableGk, @NonNull ZNTextView tvEnableH460,
      @NonNull ZNTextView tvEnableParadiseCloud, @NonNull TextView tvGk,
      @NonNull ZNTextView tvGkAccountK, @NonNull ZNTextView tvGkAddressK, @NonNull TextView tvGkMode,
      @NonNull ZNTextView tvGkPortK, @NonNull ZNTextView tvH323Enable,
      @NonNull ZNTextView tvParadiseCloudAccount, @NonNull ZNTextView tvParadiseCloudServer,
      @NonNull ZNTextView tvProxyServer, @NonNull ZNTextView tvProxyServer2,
      @NonNull ZNTextView tvProxyServerK, @NonNull ZNTextView tvRegisterPwd,
      @NonNull ZNTextView tvRegisterPwdK, @NonNull ZNTextView tvRegisterServer,
      @NonNull ZNTextView tvSipAccount, @NonNull ZNTextView tvSipAuthUser,
      @NonNull ZNTextView tvSipEnable, @NonNull TextView tvWelcomeTitle,
      @NonNull ScrollView typeCloudVideo, @NonNull ScrollView typeParadiseCloud,
      @NonNull EditText vilinPlatformUrl, @NonNull ZNTextView vilinPlatformUrlTitle) {
    // Plain reference assignments. No view is configured or given a listener here, so the fields
    // point to the very views inside the inflated tree.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbActivation = cbActivation;
    this.cbManualConfig = cbManualConfig;
    this.etActivationV = etActivationV;
    this.etAuthNameV = etAuthNameV;
    this.etAuthPwdV = etAuthPwdV;
    this.etCloudAccount = etCloudAccount;
    this.etControlPwd = etControlPwd;
    this.etGkAccountV = etGkAccountV;
    this.etGkAddressV = etGkAddressV;
    this.etGkPortV = etGkPortV;
    this.etParadiseCloudAccount = etParadiseCloudAccount;
    this.etParadiseCloudServer = etParadiseCloudServer;
    this.etProxyServer = etProxyServer;
    this.etProxyServer2 = etProxyServer2;
    this.etProxyServerV = etProxyServerV;
    this.etRegisterPwd = etRegisterPwd;
    this.etRegisterPwdV = etRegisterPwdV;
    this.etRegisterServer = etRegisterServer;
    this.etSipAccountV = etSipAccountV;
    this.etSipAuthUserV = etSipAuthUserV;
    this.llAccountType = llAccountType;
    this.llActivation = llActivation;
    this.llConfig = llConfig;
    this.llDefaultType = llDefaultType;
    this.llEnableGk = llEnableGk;
    this.llGkAddress = llGkAddress;
    this.llGkMode = llGkMode;
    this.llGkPort = llGkPort;
    this.llManualConfig = llManualConfig;
    this.llParadiseCloudAccount = llParadiseCloudAccount;
    this.llParadiseCloudServer = llParadiseCloudServer;
    this.llProxyServer = llProxyServer;
    this.llProxyServer2 = llProxyServer2;
    this.llRegisterPwd = llRegisterPwd;
    this.llTypeH323 = llTypeH323;
    this.llTypeSip = llTypeSip;
    this.loginConferenceControl = loginConferenceControl;
    this.loginConferenceControlTitle = loginConferenceControlTitle;
    // rlRoot receives the same reference as rootView, because bind passes the cast root for both
    // arguments.
    this.rlRoot = rlRoot;
    this.tbCloudVideo = tbCloudVideo;
    this.tbEnableParadiseCloud = tbEnableParadiseCloud;
    this.toggleH323 = toggleH323;
    this.toggleH460 = toggleH460;
    this.toggleRegisterGk = toggleRegisterGk;
    this.toggleSip = toggleSip;
    this.tvAccountTypeK = tvAccountTypeK;
    this.tvAccountTypeV = tvAccountTypeV;
    this.tvActivationName = tvActivationName;
    this.tvAuthNameK = tvAuthNameK;
    this.tvAuthPwdK = tvAuthPwdK;
    this.tvCloudName = tvCloudName;
    this.tvConfig = tvConfig;
    this.tvControlPwd = tvControlPwd;
    this.tvEnableCloudVideo = tvEnableCloudVideo;
    this.tvEnableGk = tvEnableGk;
    this.tvEnableH460 = tvEnableH460;
    this.tvEnableParadiseCloud = tvEnableParadiseCloud;
    this.tvGk = tvGk;
    this.tvGkAccountK = tvGkAccountK;
    this.tvGkAddressK = tvGkAddressK;
    this.tvGkMode = tvGkMode;
    this.tvGkPortK = tvGkPortK;
    this.tvH323Enable = tvH323Enable;
    this.tvParadiseCloudAccount = tvParadiseCloudAccount;
    this.tvParadiseCloudServer = tvParadiseCloudServer;
    this.tvProxyServer = tvProxyServer;
    this.tvProxyServer2 = tvProxyServer2;
    this.tvProxyServerK = tvProxyServerK;
    this.tvRegisterPwd = tvRegisterPwd;
    this.tvRegisterPwdK = tvRegisterPwdK;
    this.tvRegisterServer = tvRegisterServer;
    this.tvSipAccount = tvSipAccount;
    this.tvSipAuthUser = tvSipAuthUser;
    this.tvSipEnable = tvSipEnable;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.typeCloudVideo = typeCloudVideo;
    this.typeParadiseCloud = typeParadiseCloud;
    this.vilinPlatformUrl = vilinPlatformUrl;
    this.vilinPlatformUrlTitle = vilinPlatformUrlTitle;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant LinearLayout return type, so callers need no
   * cast to use LinearLayout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container to build LayoutParams from the
   * root's layout_ attributes, so those attributes are not applied. Use the three-argument form
   * when the target container is known.
   */
  @NonNull
  public static SettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so that LayoutInflater can build
    // LayoutParams of the parent's type, and the call returns the layout root rather than the
    // parent. Had true been passed, inflate would return parent, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.settings_account, parent, false);
    // Attaching by hand after inflation keeps the layout root as the value handed to bind while
    // still placing it inside parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attached case bind runs after addView, so a missing view throws only after the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. Every required id must exist below rootView and rootView
   * itself must be a LinearLayout, otherwise this throws; it never returns null.
   */
  @NonNull
  public static SettingsAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for nested ifs. Any failed lookup breaks out of it, which skips
    // the constructor call and falls through to the error path after the block, so only a complete
    // set of views reaches the return inside.
    missingId: {
      // id is written before each lookup so that at a break it still holds the id whose lookup
      // failed, and the error path reads it. Lookups run in a fixed order, so when several ids are
      // missing only the first in this order is reported.
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // the id. The generic result is cast to Button on assignment, so a view with the right id
      // but a different class throws ClassCastException instead of reaching the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Every remaining id follows the same pattern: assign id, look up, break on null. Example:
      // if btn_confirm is absent, btnCancel is found, id becomes R.id.btn_confirm and the lookup
      // returns null. The break then skips every later lookup, and the exception names
      // btn_confirm.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_activation;
      RadioButton cbActivation = ViewBindings.findChildViewById(rootView, id);
      if (cbActivation == null) {
        break missingId;
      }

      id = R.id.cb_manual_config;
      RadioButton cbManualConfig = ViewBindings.findChildViewById(rootView, id);
      if (cbManualConfig == null) {
        break missingId;
      }

      id = R.id.et_activation_v;
      EditText etActivationV = ViewBindings.findChildViewById(rootView, id);
      if (etActivationV == null) {
        break missingId;
      }

      id = R.id.et_auth_name_v;
      EditText etAuthNameV = ViewBindings.findChildViewById(rootView, id);
      if (etAuthNameV == null) {
        break missingId;
      }

      id = R.id.et_auth_pwd_v;
      EditText etAuthPwdV = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPwdV == null) {
        break missingId;
      }

      id = R.id.et_cloud_account;
      EditText etCloudAccount = ViewBindings.findChildViewById(rootView, id);
      if (etCloudAccount == null) {
        break missingId;
      }

      id = R.id.et_control_pwd;
      EditText etControlPwd = ViewBindings.findChildViewById(rootView, id);
      if (etControlPwd == null) {
        break missingId;
      }

      id = R.id.et_gk_account_v;
      EditText etGkAccountV = ViewBindings.findChildViewById(rootView, id);
      if (etGkAccountV == null) {
        break missingId;
      }

      id = R.id.et_gk_address_v;
      EditText etGkAddressV = ViewBindings.findChildViewById(rootView, id);
      if (etGkAddressV == null) {
        break missingId;
      }

      id = R.id.et_gk_port_v;
      EditText etGkPortV = ViewBindings.findChildViewById(rootView, id);
      if (etGkPortV == null) {
        break missingId;
      }

      id = R.id.et_paradise_cloud_account;
      EditText etParadiseCloudAccount = ViewBindings.findChildViewById(rootView, id);
      if (etParadiseCloudAccount == null) {
        break missingId;
      }

      id = R.id.et_paradise_cloud_server;
      EditText etParadiseCloudServer = ViewBindings.findChildViewById(rootView, id);
      if (etParadiseCloudServer == null) {
        break missingId;
      }

      id = R.id.et_proxy_server;
      EditText etProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (etProxyServer == null) {
        break missingId;
      }

      id = R.id.et_proxy_server2;
      EditText etProxyServer2 = ViewBindings.findChildViewById(rootView, id);
      if (etProxyServer2 == null) {
        break missingId;
      }

      id = R.id.et_proxy_server_v;
      EditText etProxyServerV = ViewBindings.findChildViewById(rootView, id);
      if (etProxyServerV == null) {
        break missingId;
      }

      id = R.id.et_register_pwd;
      EditText etRegisterPwd = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPwd == null) {
        break missingId;
      }

      id = R.id.et_register_pwd_v;
      EditText etRegisterPwdV = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPwdV == null) {
        break missingId;
      }

      id = R.id.et_register_server;
      EditText etRegisterServer = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterServer == null) {
        break missingId;
      }

      id = R.id.et_sip_account_v;
      EditText etSipAccountV = ViewBindings.findChildViewById(rootView, id);
      if (etSipAccountV == null) {
        break missingId;
      }

      id = R.id.et_sip_auth_user_v;
      EditText etSipAuthUserV = ViewBindings.findChildViewById(rootView, id);
      if (etSipAuthUserV == null) {
        break missingId;
      }

      // Container lookups start here. Finding a container does not imply that its children are
      // present, because each child id is looked up on its own against rootView rather than inside
      // its container.
      id = R.id.ll_account_type;
      LinearLayout llAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llAccountType == null) {
        break missingId;
      }

      id = R.id.ll_activation;
      LinearLayout llActivation = ViewBindings.findChildViewById(rootView, id);
      if (llActivation == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      // Looked up as RelativeLayout; the ll prefix does not reflect the type.
      id = R.id.ll_default_type;
      RelativeLayout llDefaultType = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultType == null) {
        break missingId;
      }

      id = R.id.ll_enable_gk;
      LinearLayout llEnableGk = ViewBindings.findChildViewById(rootView, id);
      if (llEnableGk == null) {
        break missingId;
      }

      id = R.id.ll_gk_address;
      LinearLayout llGkAddress = ViewBindings.findChildViewById(rootView, id);
      if (llGkAddress == null) {
        break missingId;
      }

      id = R.id.ll_gk_mode;
      RelativeLayout llGkMode = ViewBindings.findChildViewById(rootView, id);
      if (llGkMode == null) {
        break missingId;
      }

      id = R.id.ll_gk_port;
      LinearLayout llGkPort = ViewBindings.findChildViewById(rootView, id);
      if (llGkPort == null) {
        break missingId;
      }

      id = R.id.ll_manual_config;
      LinearLayout llManualConfig = ViewBindings.findChildViewById(rootView, id);
      if (llManualConfig == null) {
        break missingId;
      }

      id = R.id.ll_paradise_cloud_account;
      LinearLayout llParadiseCloudAccount = ViewBindings.findChildViewById(rootView, id);
      if (llParadiseCloudAccount == null) {
        break missingId;
      }

      id = R.id.ll_paradise_cloud_server;
      LinearLayout llParadiseCloudServer = ViewBindings.findChildViewById(rootView, id);
      if (llParadiseCloudServer == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server;
      LinearLayout llProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (llProxyServer == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server2;
      LinearLayout llProxyServer2 = ViewBindings.findChildViewById(rootView, id);
      if (llProxyServer2 == null) {
        break missingId;
      }

      id = R.id.ll_register_pwd;
      LinearLayout llRegisterPwd = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterPwd == null) {
        break missingId;
      }

      // Looked up as ScrollView to match the field type.
      id = R.id.ll_type_h323;
      ScrollView llTypeH323 = ViewBindings.findChildViewById(rootView, id);
      if (llTypeH323 == null) {
        break missingId;
      }

      id = R.id.ll_type_sip;
      LinearLayout llTypeSip = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSip == null) {
        break missingId;
      }

      id = R.id.login_conference_control;
      ToggleButton loginConferenceControl = ViewBindings.findChildViewById(rootView, id);
      if (loginConferenceControl == null) {
        break missingId;
      }

      id = R.id.login_conference_control_title;
      ZNTextView loginConferenceControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginConferenceControlTitle == null) {
        break missingId;
      }

      // rlRoot is not searched for because the root itself fills this slot, so there is no null
      // check and no id update. A root that is not a LinearLayout throws ClassCastException at
      // this cast.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // Lookups resume after rlRoot with the same pattern. The order follows the alphabetical
      // order of the field names, and that order is also the order in which missing ids are
      // reported.
      id = R.id.tb_cloud_video;
      ToggleButton tbCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (tbCloudVideo == null) {
        break missingId;
      }

      id = R.id.tb_enable_paradise_cloud;
      ToggleButton tbEnableParadiseCloud = ViewBindings.findChildViewById(rootView, id);
      if (tbEnableParadiseCloud == null) {
        break missingId;
      }

      id = R.id.toggle_h323;
      ToggleButton toggleH323 = ViewBindings.findChildViewById(rootView, id);
      if (toggleH323 == null) {
        break missingId;
      }

      id = R.id.toggle_h460;
      ToggleButton toggleH460 = ViewBindings.findChildViewById(rootView, id);
      if (toggleH460 == null) {
        break missingId;
      }

      id = R.id.toggle_register_gk;
      ToggleButton toggleRegisterGk = ViewBindings.findChildViewById(rootView, id);
      if (toggleRegisterGk == null) {
        break missingId;
      }

      id = R.id.toggle_sip;
      ToggleButton toggleSip = ViewBindings.findChildViewById(rootView, id);
      if (toggleSip == null) {
        break missingId;
      }

      // tvAccountTypeK is looked up as ZNTextView and the next one, tvAccountTypeV, as TextView.
      // Each local's type has to match both its field and the view class in the layout.
      id = R.id.tv_account_type_k;
      ZNTextView tvAccountTypeK = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeK == null) {
        break missingId;
      }

      id = R.id.tv_account_type_v;
      TextView tvAccountTypeV = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeV == null) {
        break missingId;
      }

      id = R.id.tv_activation_name;
      ZNTextView tvActivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationName == null) {
        break missingId;
      }

      id = R.id.tv_auth_name_k;
      ZNTextView tvAuthNameK = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthNameK == null) {
        break missingId;
      }

      id = R.id.tv_auth_pwd_k;
      ZNTextView tvAuthPwdK = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPwdK == null) {
        break missingId;
      }

      id = R.id.tv_cloud_name;
      ZNTextView tvCloudName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudName == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_control_pwd;
      ZNTextView tvControlPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvControlPwd == null) {
        break missingId;
      }

      id = R.id.tv_enable_cloud_video;
      ZNTextView tvEnableCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_enable_gk;
      ZNTextView tvEnableGk = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableGk == null) {
        break missingId;
      }

      id = R.id.tv_enable_h460;
      ZNTextView tvEnableH460 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableH460 == null) {
        break missingId;
      }

      id = R.id.tv_enable_paradise_cloud;
      ZNTextView tvEnableParadiseCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableParadiseCloud == null) {
        break missingId;
      }

      id = R.id.tv_gk;
      TextView tvGk = ViewBindings.findChildViewById(rootView, id);
      if (tvGk == null) {
        break missingId;
      }

      id = R.id.tv_gk_account_k;
      ZNTextView tvGkAccountK = ViewBindings.findChildViewById(rootView, id);
      if (tvGkAccountK == null) {
        break missingId;
      }

      id = R.id.tv_gk_address_k;
      ZNTextView tvGkAddressK = ViewBindings.findChildViewById(rootView, id);
      if (tvGkAddressK == null) {
        break missingId;
      }

      id = R.id.tv_gk_mode;
      TextView tvGkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGkMode == null) {
        break missingId;
      }

      id = R.id.tv_gk_port_k;
      ZNTextView tvGkPortK = ViewBindings.findChildViewById(rootView, id);
      if (tvGkPortK == null) {
        break missingId;
      }

      id = R.id.tv_h323_enable;
      ZNTextView tvH323Enable = ViewBindings.findChildViewById(rootView, id);
      if (tvH323Enable == null) {
        break missingId;
      }

      id = R.id.tv_paradise_cloud_account;
      ZNTextView tvParadiseCloudAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvParadiseCloudAccount == null) {
        break missingId;
      }

      id = R.id.tv_paradise_cloud_server;
      ZNTextView tvParadiseCloudServer = ViewBindings.findChildViewById(rootView, id);
      if (tvParadiseCloudServer == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server;
      ZNTextView tvProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server2;
      ZNTextView tvProxyServer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyServer2 == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server_k;
      ZNTextView tvProxyServerK = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyServerK == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd;
      ZNTextView tvRegisterPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPwd == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd_k;
      ZNTextView tvRegisterPwdK = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPwdK == null) {
        break missingId;
      }

      id = R.id.tv_register_server;
      ZNTextView tvRegisterServer = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterServer == null) {
        break missingId;
      }

      id = R.id.tv_sip_account;
      ZNTextView tvSipAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSipAccount == null) {
        break missingId;
      }

      id = R.id.tv_sip_auth_user;
      ZNTextView tvSipAuthUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSipAuthUser == null) {
        break missingId;
      }

      id = R.id.tv_sip_enable;
      ZNTextView tvSipEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvSipEnable == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // type_cloud_video and type_paradise_cloud are looked up as ScrollView, like ll_type_h323.
      id = R.id.type_cloud_video;
      ScrollView typeCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (typeCloudVideo == null) {
        break missingId;
      }

      id = R.id.type_paradise_cloud;
      ScrollView typeParadiseCloud = ViewBindings.findChildViewById(rootView, id);
      if (typeParadiseCloud == null) {
        break missingId;
      }

      id = R.id.vilin_platform_url;
      EditText vilinPlatformUrl = ViewBindings.findChildViewById(rootView, id);
      if (vilinPlatformUrl == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id checked in this block was found.
      id = R.id.vilin_platform_url_title;
      ZNTextView vilinPlatformUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (vilinPlatformUrlTitle == null) {
        break missingId;
      }

      // The only path that builds an instance. rootView is cast to LinearLayout again for the
      // first parameter, so that argument and rlRoot are the same object. Argument order must
      // match the constructor's parameter list exactly.
      return new SettingsAccountBinding((LinearLayout) rootView, btnCancel, btnConfirm, cbActivation,
          cbManualConfig, etActivationV, etAuthNameV, etAuthPwdV, etCloudAccount, etControlPwd,
          etGkAccountV, etGkAddressV, etGkPortV, etParadiseCloudAccount, etParadiseCloudServer,
          etProxyServer, etProxyServer2, etProxyServerV, etRegisterPwd, etRegisterPwdV,
          etRegisterServer, etSipAccountV, etSipAuthUserV, llAccountType, llActivation, llConfig,
          llDefaultType, llEnableGk, llGkAddress, llGkMode, llGkPort, llManualConfig,
          llParadiseCloudAccount, llParadiseCloudServer, llProxyServer, llProxyServer2,
          llRegisterPwd, llTypeH323, llTypeSip, loginConferenceControl, loginConferenceControlTitle,
          rlRoot, tbCloudVideo, tbEnableParadiseCloud, toggleH323, toggleH460, toggleRegisterGk,
          toggleSip, tvAccountTypeK, tvAccountTypeV, tvActivationName, tvAuthNameK, tvAuthPwdK,
          tvCloudName, tvConfig, tvControlPwd, tvEnableCloudVideo, tvEnableGk, tvEnableH460,
          tvEnableParadiseCloud, tvGk, tvGkAccountK, tvGkAddressK, tvGkMode, tvGkPortK,
          tvH323Enable, tvParadiseCloudAccount, tvParadiseCloudServer, tvProxyServer,
          tvProxyServer2, tvProxyServerK, tvRegisterPwd, tvRegisterPwdK, tvRegisterServer,
          tvSipAccount, tvSipAuthUser, tvSipEnable, tvWelcomeTitle, typeCloudVideo,
          typeParadiseCloud, vilinPlatformUrl, vilinPlatformUrlTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name of the form
    // package:type/entry, so the message shows a readable name ending in id/btn_confirm, for
    // example, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so bind, and through it both inflate
    // methods, never return null or a partly filled binding. A caller that must survive a layout
    // lacking one of these views has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
