/*
 * Gives typed, non-null access to the views of the guide_account_activity layout. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing view to bind. Both
 * paths end in bind, which looks up each required child by resource id, casts it to its declared
 * type and hands the whole set to the private constructor. The constructor stores them in public
 * final fields, and getRoot returns the top RelativeLayout. If any id is absent, bind throws a
 * NullPointerException naming that id, so a caller gets either a binding with every field set or
 * no binding at all.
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

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot. Every other
 * public member is a final view reference filled once by bind, so a held instance keeps pointing
 * at the same view objects for as long as it is kept.
 */
public final class GuideAccountActivityBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout; bind casts the view it was given to this type, so a binding
   * can only exist for a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, never null on a constructed binding: bind returns only after
   * finding each view and throws otherwise, so callers need no null checks.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSkip;

  /**
   * Typed RadioButton, so bind requires the view under cb_activation to be a RadioButton or a
   * subclass; any other class under that id fails the cast in bind.
   */
  @NonNull
  public final RadioButton cbActivation;

  @NonNull
  public final RadioButton cbManualConfig;

  /**
   * The EditText fields expose input boxes only; the binding never reads or writes their text, so
   * all input handling lives with whoever holds the binding.
   */
  @NonNull
  public final EditText etActivationCode;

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

  /**
   * The LinearLayout fields are containers; the binding sets no visibility on them, so showing or
   * hiding these groups is left entirely to the caller.
   */
  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final LinearLayout llActivation;

  @NonNull
  public final LinearLayout llCloudAccount;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llControlPwd;

  /**
   * Typed RelativeLayout even though it shares the ll prefix of the LinearLayout fields; casting
   * it to LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDefaultType;

  @NonNull
  public final LinearLayout llEnableGk;

  @NonNull
  public final LinearLayout llGkAddress;

  /**
   * Also a RelativeLayout despite its ll prefix, matching the type bind requests for ll_gk_mode.
   */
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
   * A ScrollView, not a LinearLayout, despite the ll prefix, so LinearLayout methods are not
   * available on this field.
   */
  @NonNull
  public final ScrollView llTypeH323;

  @NonNull
  public final LinearLayout llTypeSip;

  /**
   * The ToggleButton fields hold their checked state in the widget itself; the binding keeps no
   * copy, so isChecked on these fields always reflects the widget's current state.
   */
  @NonNull
  public final ToggleButton loginConferenceControl;

  /**
   * Typed ZNTextView, so bind requires that class or a subclass under
   * login_conference_control_title, while the fields typed plain TextView accept any TextView.
   */
  @NonNull
  public final ZNTextView loginConferenceControlTitle;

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

  @NonNull
  public final ZNTextView tvAccountTypeK;

  /**
   * Typed plain TextView while its key label tvAccountTypeK is a ZNTextView; only TextView methods
   * are reachable through this field without a cast.
   */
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
  public final TextView tvConfigType;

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

  /**
   * One of the ScrollView fields; with typeParadiseCloud and llTypeH323 these are the three
   * ScrollView-typed references bind resolves.
   */
  @NonNull
  public final ScrollView typeCloudVideo;

  @NonNull
  public final ScrollView typeParadiseCloud;

  /**
   * Fields follow the alphabetical order of their ids, so their position in this list says nothing
   * about where the views sit in the layout.
   */
  @NonNull
  public final EditText vilinPlatformUrl;

  @NonNull
  public final ZNTextView vilinPlatformUrlTitle;

  /**
   * Private, so bind is the only way to create a binding. Every parameter is positional and many
   * share a type, so swapping two EditText or ZNTextView arguments here or in the call inside bind
   * still compiles but wires the wrong views; the order must match field for field.
   */
  private GuideAccountActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull Button btnSkip, @NonNull RadioButton cbActivation,
      @NonNull RadioButton cbManualConfig, @NonNull EditText etActivationCode,
      @NonNull EditText etAuthNameV, @NonNull EditText etAuthPwdV, @NonNull EditText etCloudAccount,
      @NonNull EditText etControlPwd, @NonNull EditText etGkAccountV, @NonNull EditText etGkAddressV,
      @NonNull EditText etGkPortV, @NonNull EditText etParadiseCloudAccount,
      @NonNull EditText etParadiseCloudServer, @NonNull EditText etProxyServer,
      @NonNull EditText etProxyServer2, @NonNull EditText etProxyServerV,
      @NonNull EditText etRegisterPwd, @NonNull EditText etRegisterPwdV,
      @NonNull EditText etRegisterServer, @NonNull EditText etSipAccountV,
      @NonNull EditText etSipAuthUserV, @NonNull LinearLayout llAccountType,
      @NonNull LinearLayout llActivation, @NonNull LinearLayout llCloudAccount,
      @NonNull LinearLayout llConfig, @NonNull LinearLayout llControlPwd,
      @NonNull RelativeLayout llDefaultType, @NonNull LinearLayout llEnableGk,
      @NonNull LinearLayout llGkAddress, @NonNull RelativeLayout llGkMode,
      @NonNull LinearLayout llGkPort, @NonNull LinearLayout llManualConfig,
      @NonNull LinearLayout llParadiseCloudAccount, @NonNull LinearLayout llParadiseCloudServer,
      @NonNull LinearLayout llProxyServer, @NonNull LinearLayout llProxyServer2,
      @NonNull LinearLayout llRegisterPwd, @NonNull ScrollView llTypeH323,
      @NonNull LinearLayout llTypeSip, @NonNull ToggleButton loginConferenceControl,
      @NonNull ZNTextView loginConferenceControlTitle, @NonNull ToggleButton tbCloudVideo,
      @NonNull ToggleButton tbEnableParadiseCloud, @NonNull ToggleButton toggleH323,
      @NonNull ToggleButton toggleH460, @NonNull ToggleButton toggleRegisterGk,
      @NonNull ToggleButton toggleSip, @NonNull ZNTextView tvAccountTypeK,
      @NonNull TextView tvAccountTypeV, @NonNull ZNTextView tvActivationName,
      @NonNull ZNTextView tvAuthNameK, @NonNull ZNTextView tvAuthPwdK,
      @NonNull ZNTextView tvCloudName, @NonNull TextView tvConfigType,
      @NonNull ZNTextView tvControlPwd, @NonNull ZNTextView tvEnableCloudVideo,
      @NonNull ZNTextView tvEnableGk, @NonNull ZNTextView tvEnableH460,
      @NonNull ZNTextView tvEnableParadiseCloud, @NonNull TextView tvGk,
      @NonNull ZNTextView tvGkAccountK, @NonNull ZNTextView tvGkAddressK,
      @NonNull TextView tvGkMode, @NonNull ZNTextView tvGkPortK,
      @NonNull ZNTextView tvH323Enable, @NonNull ZNTextView tvParadiseCloudAccount,
      @NonNull ZNTextView tvParadiseCloudServer, @NonNull ZNTextView tvProxyServer,
      @NonNull ZNTextView tvProxyServer2, @NonNull ZNTextView tvProxyServerK,
      @NonNull ZNTextView tvRegisterPwd, @NonNull ZNTextView tvRegisterPwdK,
      @NonNull ZNTextView tvRegisterServer, @NonNull ZNTextView tvSipAccount,
      @NonNull ZNTextView tvSipAuthUser, @NonNull ZNTextView tvSipEnable,
      @NonNull TextView tvWelcomeTitle, @NonNull ScrollView typeCloudVideo,
      @NonNull ScrollView typeParadiseCloud, @NonNull EditText vilinPlatformUrl,
      @NonNull ZNTextView vilinPlatformUrlTitle) {
    // Stores references only; the views stay owned by the view hierarchy under rootView, and the
    // binding neither copies nor detaches them.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.cbActivation = cbActivation;
    this.cbManualConfig = cbManualConfig;
    this.etActivationCode = etActivationCode;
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
    this.llCloudAccount = llCloudAccount;
    this.llConfig = llConfig;
    this.llControlPwd = llControlPwd;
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
    this.tvConfigType = tvConfigType;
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
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and, per LayoutInflater's rules, the top
   * RelativeLayout gets no layout params from its XML attributes until it is added to a container.
   */
  @NonNull
  public static GuideAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, which keeps the null parent from ever being dereferenced in the
    // overload below.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly; a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static GuideAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes LayoutInflater return the inflated root
    // rather than the parent, which is what bind needs; a non-null parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.guide_account_activity, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view the root
      // stays added to parent.
      parent.addView(root);
    }
    // Both inflate paths finish here, so the id checks in bind apply to every binding created
    // through inflate.
    return bind(root);
  }

  /**
   * Works on any already inflated view. rootView must be a RelativeLayout and must contain every
   * id looked up below, or the call throws.
   */
  @NonNull
  public static GuideAccountActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup leaves it with break, skipping the return so control reaches
    // the exception after the block; only a complete set of views reaches the constructor.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // Example: if btn_back is found but btn_confirm is not, id is R.id.btn_confirm when the
      // block exits and the message names btn_confirm.
      id = R.id.btn_back;
      // findChildViewById searches the views under rootView for the id. Its generic result is cast
      // to the variable's type at this assignment, so a view of another class under the id throws
      // ClassCastException here instead of producing null.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The type requested in each lookup comes from the declared variable, so changing a field's
      // type here and in the field list changes what the layout must contain under that id.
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

      // EditText lookups start here; a subclass of EditText under the id also passes the cast.
      id = R.id.et_activation_code;
      EditText etActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode == null) {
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

      // et_proxy_server, et_proxy_server2 and et_proxy_server_v are three separate ids, and each
      // must be present on its own.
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

      // Container lookups start here. Each id is searched from rootView independently, so a
      // missing container still fails even though views inside it may have been found by the
      // lookups above.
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

      id = R.id.ll_cloud_account;
      LinearLayout llCloudAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCloudAccount == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_control_pwd;
      LinearLayout llControlPwd = ViewBindings.findChildViewById(rootView, id);
      if (llControlPwd == null) {
        break missingId;
      }

      // Requested as RelativeLayout, so the layout must keep ll_default_type a RelativeLayout or a
      // subclass of it.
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

      // Requested as ScrollView; the declared variable type decides the check, not the ll prefix
      // of the id.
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

      // Requested as ToggleButton; the tb_ and toggle_ lookups that follow apply the same check.
      id = R.id.login_conference_control;
      ToggleButton loginConferenceControl = ViewBindings.findChildViewById(rootView, id);
      if (loginConferenceControl == null) {
        break missingId;
      }

      // Requested as ZNTextView, so a plain TextView under this id would throw ClassCastException;
      // many of the tv_ lookups below use this same stricter type.
      id = R.id.login_conference_control_title;
      ZNTextView loginConferenceControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginConferenceControlTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_account_type_k;
      ZNTextView tvAccountTypeK = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeK == null) {
        break missingId;
      }

      // Requested as plain TextView, so any TextView or TextView subclass under tv_account_type_v
      // passes.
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

      id = R.id.tv_config_type;
      TextView tvConfigType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigType == null) {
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

      // Both type_ containers are requested as ScrollView and must both be present for bind to
      // succeed.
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

      // Final lookup; passing it means every id was found, and control falls through to the
      // return.
      id = R.id.vilin_platform_url_title;
      ZNTextView vilinPlatformUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (vilinPlatformUrlTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup passes, so a root of another
      // class that contains every id fails here with ClassCastException rather than with the
      // missing-view message. The argument list must follow the constructor's parameter order
      // exactly.
      return new GuideAccountActivityBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          btnSkip, cbActivation, cbManualConfig, etActivationCode, etAuthNameV, etAuthPwdV,
          etCloudAccount, etControlPwd, etGkAccountV, etGkAddressV, etGkPortV,
          etParadiseCloudAccount, etParadiseCloudServer, etProxyServer, etProxyServer2,
          etProxyServerV, etRegisterPwd, etRegisterPwdV, etRegisterServer, etSipAccountV,
          etSipAuthUserV, llAccountType, llActivation, llCloudAccount, llConfig, llControlPwd,
          llDefaultType, llEnableGk, llGkAddress, llGkMode, llGkPort, llManualConfig,
          llParadiseCloudAccount, llParadiseCloudServer, llProxyServer, llProxyServer2,
          llRegisterPwd, llTypeH323, llTypeSip, loginConferenceControl, loginConferenceControlTitle,
          tbCloudVideo, tbEnableParadiseCloud, toggleH323, toggleH460, toggleRegisterGk, toggleSip,
          tvAccountTypeK, tvAccountTypeV, tvActivationName, tvAuthNameK, tvAuthPwdK, tvCloudName,
          tvConfigType, tvControlPwd, tvEnableCloudVideo, tvEnableGk, tvEnableH460,
          tvEnableParadiseCloud, tvGk, tvGkAccountK, tvGkAddressK, tvGkMode, tvGkPortK,
          tvH323Enable, tvParadiseCloudAccount, tvParadiseCloudServer, tvProxyServer,
          tvProxyServer2, tvProxyServerK, tvRegisterPwd, tvRegisterPwdK, tvRegisterServer,
          tvSipAccount, tvSipAuthUser, tvSipEnable, tvWelcomeTitle, typeCloudVideo,
          typeParadiseCloud, vilinPlatformUrl, vilinPlatformUrlTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name in
    // package:type/entry form, so the message shows which id the layout lacks rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads get no
    // compile-time signal; a layout that contains every id with the requested types never reaches
    // this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
