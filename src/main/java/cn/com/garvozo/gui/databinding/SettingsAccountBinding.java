/*
 * Holds typed references to the views of the settings_account layout that the rest of the app
 * reads and drives, so callers can reach the account settings widgets without doing their own
 * lookups. A binding comes either from inflate, which inflates the layout and can attach it to a
 * parent, or from bind, which takes a root that is already inflated. bind looks up each id in a
 * fixed order and returns a filled binding only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. An instance holds nothing but these final references, and
 * getRoot returns the layout root, which is the same object stored in rlRoot.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * Implements ViewBinding, so getRoot is the one member that generic binding code relies on. Every
 * other public field is final and set once by the private constructor, so a binding never points
 * at a different view later. To get fresh references after the layout is inflated again, obtain a
 * new binding.
 */
public final class SettingsAccountBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is private and typed as RelativeLayout, so code outside
   * this class can reach it only through getRoot or the public rlRoot field, which holds the same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id btn_cancel. Its declared type must match the class the layout uses for that
   * id, because bind assigns the lookup result straight to a variable of this type.
   */
  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  /**
   * Both radio buttons are only looked up here. Nothing in this class checks or unchecks them, or
   * ties them into a group.
   */
  @NonNull
  public final RadioButton cbActivation;

  @NonNull
  public final RadioButton cbManualConfig;

  /**
   * The binding stores the EditText references only. Reading, writing and validating their text is
   * left entirely to the code that holds the binding.
   */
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
  public final EditText etPlatform;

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
   * Image buttons found by iv_control_pwd and iv_register_pwd. No click listeners are set here.
   */
  @NonNull
  public final ImageButton ivControlPwd;

  @NonNull
  public final ImageButton ivRegisterPwd;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final LinearLayout llActivation;

  @NonNull
  public final LinearLayout llCloudAccount;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llControlPlatform;

  @NonNull
  public final LinearLayout llControlPwd;

  /**
   * Declared and looked up as a RelativeLayout, not a LinearLayout. Code that uses this field gets
   * RelativeLayout methods and layout params.
   */
  @NonNull
  public final RelativeLayout llDefaultType;

  @NonNull
  public final LinearLayout llEnableGk;

  @NonNull
  public final LinearLayout llGkAddress;

  /**
   * Also a RelativeLayout, like llDefaultType. If the layout changes this view's class, this
   * field's type must change with it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llGkMode;

  @NonNull
  public final LinearLayout llGkPort;

  @NonNull
  public final LinearLayout llManualConfig;

  @NonNull
  public final LinearLayout llProxyServer;

  @NonNull
  public final LinearLayout llProxyServer2;

  @NonNull
  public final LinearLayout llRegisterPwd;

  /**
   * A ScrollView, not a LinearLayout. Any child views must be added to its single content child,
   * not to the ScrollView directly.
   */
  @NonNull
  public final ScrollView llTypeH323;

  @NonNull
  public final LinearLayout llTypeSip;

  /**
   * Never looked up by id. bind casts the layout root into this field, so rlRoot == getRoot()
   * always holds for a binding made by bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Six toggle buttons, from tb_cloud_video through toggle_sip. Their checked state is whatever
   * the layout and later callers set; this class reads and writes none of it.
   */
  @NonNull
  public final ToggleButton tbCloudVideo;

  @NonNull
  public final ToggleButton tbLoginCloudVideo;

  @NonNull
  public final ToggleButton toggleH323;

  @NonNull
  public final ToggleButton toggleH460;

  @NonNull
  public final ToggleButton toggleRegisterGk;

  @NonNull
  public final ToggleButton toggleSip;

  /**
   * The label fields mix ZNTextView and plain TextView, one type per id. Each field's type has to
   * match the layout exactly, for the same cast reason given for btnCancel.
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
  public final ZNTextView tvLoginCloudVideo;

  @NonNull
  public final ZNTextView tvPlatform;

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
   * A ScrollView found by type_cloud_video. It is the last view bind looks up before it builds the
   * binding.
   */
  @NonNull
  public final ScrollView typeCloudVideo;

  private SettingsAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnCancel, @NonNull ScaleLayout btnConfirm,
      @NonNull RadioButton cbActivation, @NonNull RadioButton cbManualConfig,
      @NonNull EditText etActivationV, @NonNull EditText etAuthNameV,
      @NonNull EditText etAuthPwdV, @NonNull EditText etCloudAccount,
      @NonNull EditText etControlPwd, @NonNull EditText etGkAccountV, @NonNull EditText etGkAddressV,
      @NonNull EditText etGkPortV, @NonNull EditText etPlatform, @NonNull EditText etProxyServer,
      @NonNull EditText etProxyServer2, @NonNull EditText etProxyServerV,
      @NonNull EditText etRegisterPwd, @NonNull EditText etRegisterPwdV,
      @NonNull EditText etRegisterServer, @NonNull EditText etSipAccountV,
      @NonNull EditText etSipAuthUserV, @NonNull ImageButton ivControlPwd,
      @NonNull ImageButton ivRegisterPwd, @NonNull LinearLayout llAccountType,
      @NonNull LinearLayout llActivation, @NonNull LinearLayout llCloudAccount,
      @NonNull LinearLayout llConfig, @NonNull LinearLayout llControlPlatform,
      @NonNull LinearLayout llControlPwd, @NonNull RelativeLayout llDefaultType,
      @NonNull LinearLayout llEnableGk, @NonNull LinearLayout llGkAddress,
      @NonNull RelativeLayout llGkMode, @NonNull LinearLayout llGkPort,
      @NonNull LinearLayout llManualConfig, @NonNull LinearLayout llProxyServer,
      @NonNull LinearLayout llProxyServer2, @NonNull LinearLayout llRegisterPwd,
      @NonNull ScrollView llTypeH323, @NonNull LinearLayout llTypeSip,
      @NonNull RelativeLayout rlRoot, @NonNull ToggleButton tbCloudVideo,
      @NonNull ToggleButton tbLoginCloudVideo, @NonNull ToggleButton toggleH323,
      @NonNull ToggleButton toggleH460, @NonNull ToggleButton toggleRegisterGk,
      @NonNull ToggleButton toggleSip, @NonNull ZNTextView tvAccountTypeK,
      @NonNull TextView tvAccountTypeV, @NonNull ZNTextView tvActivationName,
      @NonNull ZNTextView tvAuthNameK, @NonNull ZNTextView tvAuthPwdK,
      @NonNull ZNTextView tvCloudName, @NonNull TextView tvConfig, @NonNull ZNTextView tvControlPwd,
      @NonNull ZNTextView tvEnableCloudVideo, @NonNull ZNTextView tvEnableGk,
      @NonNull ZNTextView tvEnableH460, @NonNull TextView tvGk, @NonNull ZNTextView tvGkAccountK,
      @NonNull ZNTextView tvGkAddressK, @NonNull TextView tvGkMode, @NonNull ZNTextView tvGkPortK,
      @NonNull ZNTextView tvH323Enable, @NonNull ZNTextView tvLoginCloudVideo,
      @NonNull ZNTextView tvPlatform, @NonNull ZNTextView tvProxyServer,
      @NonNull ZNTextView tvProxyServer2, @NonNull ZNTextView tvProxyServerK,
      @NonNull ZNTextView tvRegisterPwd, @NonNull ZNTextView tvRegisterPwdK,
      @NonNull ZNTextView tvRegisterServer, @NonNull ZNTextView tvSipAccount,
      @NonNull ZNTextView tvSipAuthUser, @NonNull ZNTextView tvSipEnable,
      @NonNull TextView tvWelcomeTitle, @NonNull ScrollView typeCloudVideo) {
    // Assigned from the same argument that bind also passes as rlRoot, which is why the two fields
    // end up sharing one object.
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
    this.etPlatform = etPlatform;
    this.etProxyServer = etProxyServer;
    this.etProxyServer2 = etProxyServer2;
    this.etProxyServerV = etProxyServerV;
    this.etRegisterPwd = etRegisterPwd;
    this.etRegisterPwdV = etRegisterPwdV;
    this.etRegisterServer = etRegisterServer;
    this.etSipAccountV = etSipAccountV;
    this.etSipAuthUserV = etSipAuthUserV;
    this.ivControlPwd = ivControlPwd;
    this.ivRegisterPwd = ivRegisterPwd;
    this.llAccountType = llAccountType;
    this.llActivation = llActivation;
    this.llCloudAccount = llCloudAccount;
    this.llConfig = llConfig;
    this.llControlPlatform = llControlPlatform;
    this.llControlPwd = llControlPwd;
    this.llDefaultType = llDefaultType;
    this.llEnableGk = llEnableGk;
    this.llGkAddress = llGkAddress;
    this.llGkMode = llGkMode;
    this.llGkPort = llGkPort;
    this.llManualConfig = llManualConfig;
    this.llProxyServer = llProxyServer;
    this.llProxyServer2 = llProxyServer2;
    this.llRegisterPwd = llRegisterPwd;
    this.llTypeH323 = llTypeH323;
    this.llTypeSip = llTypeSip;
    // Receives the second copy of the root reference that bind passes in.
    this.rlRoot = rlRoot;
    this.tbCloudVideo = tbCloudVideo;
    this.tbLoginCloudVideo = tbLoginCloudVideo;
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
    this.tvGk = tvGk;
    this.tvGkAccountK = tvGkAccountK;
    this.tvGkAddressK = tvGkAddressK;
    this.tvGkMode = tvGkMode;
    this.tvGkPortK = tvGkPortK;
    this.tvH323Enable = tvH323Enable;
    this.tvLoginCloudVideo = tvLoginCloudVideo;
    this.tvPlatform = tvPlatform;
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
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false. The root
   * therefore comes back unattached, and its root-level layout attributes are not turned into
   * LayoutParams, because inflating with no parent has nothing to generate them from.
   */
  @NonNull
  public static SettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates settings_account and then binds it. When parent is given, it supplies the
   * LayoutParams for the root. The root is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static SettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With true, LayoutInflater.inflate returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.settings_account, parent, false);
    // Attaching is done by hand after inflation, so the root is appended as the parent's last
    // child. Passing true with a null parent throws a NullPointerException here, before any view
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs on the freshly inflated root, so a layout that lacks a required id fails
    // here, not at first use.
    return bind(root);
  }

  /**
   * Accepts any view that is the root of an inflated settings_account layout. The root must be a
   * RelativeLayout, and every required id must be found under it by findViewById, which also
   * checks the root itself. On the first failed lookup it throws a NullPointerException; otherwise
   * it returns a new binding.
   */
  @NonNull
  public static SettingsAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, the error path uses
    // it to report which view was missing.
    int id;
    // Labeled block used as a single exit for failure. Any break missingId skips the constructor
    // call at the end and falls through to the throw below.
    missingId: {
      // Lookups run top to bottom, so only the first missing id is reported. For example, if both
      // btn_confirm and tv_gk were absent, the message would name btn_confirm, because the block
      // breaks at its check and never reaches tv_gk.
      id = R.id.btn_cancel;
      // findViewById is generic, so the assignment inserts a cast. A view that exists under this
      // id but has a different class raises a ClassCastException, not the missing-view message.
      ScaleLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_activation;
      RadioButton cbActivation = rootView.findViewById(id);
      if (cbActivation == null) {
        break missingId;
      }

      id = R.id.cb_manual_config;
      RadioButton cbManualConfig = rootView.findViewById(id);
      if (cbManualConfig == null) {
        break missingId;
      }

      id = R.id.et_activation_v;
      EditText etActivationV = rootView.findViewById(id);
      if (etActivationV == null) {
        break missingId;
      }

      id = R.id.et_auth_name_v;
      EditText etAuthNameV = rootView.findViewById(id);
      if (etAuthNameV == null) {
        break missingId;
      }

      id = R.id.et_auth_pwd_v;
      EditText etAuthPwdV = rootView.findViewById(id);
      if (etAuthPwdV == null) {
        break missingId;
      }

      id = R.id.et_cloud_account;
      EditText etCloudAccount = rootView.findViewById(id);
      if (etCloudAccount == null) {
        break missingId;
      }

      id = R.id.et_control_pwd;
      EditText etControlPwd = rootView.findViewById(id);
      if (etControlPwd == null) {
        break missingId;
      }

      id = R.id.et_gk_account_v;
      EditText etGkAccountV = rootView.findViewById(id);
      if (etGkAccountV == null) {
        break missingId;
      }

      id = R.id.et_gk_address_v;
      EditText etGkAddressV = rootView.findViewById(id);
      if (etGkAddressV == null) {
        break missingId;
      }

      id = R.id.et_gk_port_v;
      EditText etGkPortV = rootView.findViewById(id);
      if (etGkPortV == null) {
        break missingId;
      }

      id = R.id.et_platform;
      EditText etPlatform = rootView.findViewById(id);
      if (etPlatform == null) {
        break missingId;
      }

      id = R.id.et_proxy_server;
      EditText etProxyServer = rootView.findViewById(id);
      if (etProxyServer == null) {
        break missingId;
      }

      id = R.id.et_proxy_server2;
      EditText etProxyServer2 = rootView.findViewById(id);
      if (etProxyServer2 == null) {
        break missingId;
      }

      id = R.id.et_proxy_server_v;
      EditText etProxyServerV = rootView.findViewById(id);
      if (etProxyServerV == null) {
        break missingId;
      }

      id = R.id.et_register_pwd;
      EditText etRegisterPwd = rootView.findViewById(id);
      if (etRegisterPwd == null) {
        break missingId;
      }

      id = R.id.et_register_pwd_v;
      EditText etRegisterPwdV = rootView.findViewById(id);
      if (etRegisterPwdV == null) {
        break missingId;
      }

      id = R.id.et_register_server;
      EditText etRegisterServer = rootView.findViewById(id);
      if (etRegisterServer == null) {
        break missingId;
      }

      id = R.id.et_sip_account_v;
      EditText etSipAccountV = rootView.findViewById(id);
      if (etSipAccountV == null) {
        break missingId;
      }

      id = R.id.et_sip_auth_user_v;
      EditText etSipAuthUserV = rootView.findViewById(id);
      if (etSipAuthUserV == null) {
        break missingId;
      }

      // The ImageButton lookups follow the same pattern: assign id first, then look up, then break
      // on null, so id always names the view just searched.
      id = R.id.iv_control_pwd;
      ImageButton ivControlPwd = rootView.findViewById(id);
      if (ivControlPwd == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd;
      ImageButton ivRegisterPwd = rootView.findViewById(id);
      if (ivRegisterPwd == null) {
        break missingId;
      }

      id = R.id.ll_account_type;
      LinearLayout llAccountType = rootView.findViewById(id);
      if (llAccountType == null) {
        break missingId;
      }

      id = R.id.ll_activation;
      LinearLayout llActivation = rootView.findViewById(id);
      if (llActivation == null) {
        break missingId;
      }

      id = R.id.ll_cloud_account;
      LinearLayout llCloudAccount = rootView.findViewById(id);
      if (llCloudAccount == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = rootView.findViewById(id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_control_platform;
      LinearLayout llControlPlatform = rootView.findViewById(id);
      if (llControlPlatform == null) {
        break missingId;
      }

      id = R.id.ll_control_pwd;
      LinearLayout llControlPwd = rootView.findViewById(id);
      if (llControlPwd == null) {
        break missingId;
      }

      // Looked up into a RelativeLayout variable to match the field type; see the cast note on
      // btn_cancel.
      id = R.id.ll_default_type;
      RelativeLayout llDefaultType = rootView.findViewById(id);
      if (llDefaultType == null) {
        break missingId;
      }

      id = R.id.ll_enable_gk;
      LinearLayout llEnableGk = rootView.findViewById(id);
      if (llEnableGk == null) {
        break missingId;
      }

      id = R.id.ll_gk_address;
      LinearLayout llGkAddress = rootView.findViewById(id);
      if (llGkAddress == null) {
        break missingId;
      }

      id = R.id.ll_gk_mode;
      RelativeLayout llGkMode = rootView.findViewById(id);
      if (llGkMode == null) {
        break missingId;
      }

      id = R.id.ll_gk_port;
      LinearLayout llGkPort = rootView.findViewById(id);
      if (llGkPort == null) {
        break missingId;
      }

      id = R.id.ll_manual_config;
      LinearLayout llManualConfig = rootView.findViewById(id);
      if (llManualConfig == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server;
      LinearLayout llProxyServer = rootView.findViewById(id);
      if (llProxyServer == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server2;
      LinearLayout llProxyServer2 = rootView.findViewById(id);
      if (llProxyServer2 == null) {
        break missingId;
      }

      id = R.id.ll_register_pwd;
      LinearLayout llRegisterPwd = rootView.findViewById(id);
      if (llRegisterPwd == null) {
        break missingId;
      }

      // Stored as a ScrollView. A different class at ll_type_h323 would throw a ClassCastException
      // at this assignment.
      id = R.id.ll_type_h323;
      ScrollView llTypeH323 = rootView.findViewById(id);
      if (llTypeH323 == null) {
        break missingId;
      }

      id = R.id.ll_type_sip;
      LinearLayout llTypeSip = rootView.findViewById(id);
      if (llTypeSip == null) {
        break missingId;
      }

      // Needs no id and cannot break the block. If rootView is not a RelativeLayout, this cast
      // throws a ClassCastException, even when all ids before this point were found. id still
      // holds ll_type_sip's value, but nothing reads it unless a later lookup changes id and then
      // fails.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Lookups continue after the root cast. A missing id from here on is still reported through
      // the same labeled break.
      id = R.id.tb_cloud_video;
      ToggleButton tbCloudVideo = rootView.findViewById(id);
      if (tbCloudVideo == null) {
        break missingId;
      }

      id = R.id.tb_login_cloud_video;
      ToggleButton tbLoginCloudVideo = rootView.findViewById(id);
      if (tbLoginCloudVideo == null) {
        break missingId;
      }

      id = R.id.toggle_h323;
      ToggleButton toggleH323 = rootView.findViewById(id);
      if (toggleH323 == null) {
        break missingId;
      }

      id = R.id.toggle_h460;
      ToggleButton toggleH460 = rootView.findViewById(id);
      if (toggleH460 == null) {
        break missingId;
      }

      id = R.id.toggle_register_gk;
      ToggleButton toggleRegisterGk = rootView.findViewById(id);
      if (toggleRegisterGk == null) {
        break missingId;
      }

      id = R.id.toggle_sip;
      ToggleButton toggleSip = rootView.findViewById(id);
      if (toggleSip == null) {
        break missingId;
      }

      // The first label lookup, into a ZNTextView. A plain TextView at this id would throw a
      // ClassCastException rather than be accepted.
      id = R.id.tv_account_type_k;
      ZNTextView tvAccountTypeK = rootView.findViewById(id);
      if (tvAccountTypeK == null) {
        break missingId;
      }

      id = R.id.tv_account_type_v;
      TextView tvAccountTypeV = rootView.findViewById(id);
      if (tvAccountTypeV == null) {
        break missingId;
      }

      id = R.id.tv_activation_name;
      ZNTextView tvActivationName = rootView.findViewById(id);
      if (tvActivationName == null) {
        break missingId;
      }

      id = R.id.tv_auth_name_k;
      ZNTextView tvAuthNameK = rootView.findViewById(id);
      if (tvAuthNameK == null) {
        break missingId;
      }

      id = R.id.tv_auth_pwd_k;
      ZNTextView tvAuthPwdK = rootView.findViewById(id);
      if (tvAuthPwdK == null) {
        break missingId;
      }

      id = R.id.tv_cloud_name;
      ZNTextView tvCloudName = rootView.findViewById(id);
      if (tvCloudName == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_control_pwd;
      ZNTextView tvControlPwd = rootView.findViewById(id);
      if (tvControlPwd == null) {
        break missingId;
      }

      id = R.id.tv_enable_cloud_video;
      ZNTextView tvEnableCloudVideo = rootView.findViewById(id);
      if (tvEnableCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_enable_gk;
      ZNTextView tvEnableGk = rootView.findViewById(id);
      if (tvEnableGk == null) {
        break missingId;
      }

      id = R.id.tv_enable_h460;
      ZNTextView tvEnableH460 = rootView.findViewById(id);
      if (tvEnableH460 == null) {
        break missingId;
      }

      id = R.id.tv_gk;
      TextView tvGk = rootView.findViewById(id);
      if (tvGk == null) {
        break missingId;
      }

      id = R.id.tv_gk_account_k;
      ZNTextView tvGkAccountK = rootView.findViewById(id);
      if (tvGkAccountK == null) {
        break missingId;
      }

      id = R.id.tv_gk_address_k;
      ZNTextView tvGkAddressK = rootView.findViewById(id);
      if (tvGkAddressK == null) {
        break missingId;
      }

      id = R.id.tv_gk_mode;
      TextView tvGkMode = rootView.findViewById(id);
      if (tvGkMode == null) {
        break missingId;
      }

      id = R.id.tv_gk_port_k;
      ZNTextView tvGkPortK = rootView.findViewById(id);
      if (tvGkPortK == null) {
        break missingId;
      }

      id = R.id.tv_h323_enable;
      ZNTextView tvH323Enable = rootView.findViewById(id);
      if (tvH323Enable == null) {
        break missingId;
      }

      id = R.id.tv_login_cloud_video;
      ZNTextView tvLoginCloudVideo = rootView.findViewById(id);
      if (tvLoginCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      ZNTextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server;
      ZNTextView tvProxyServer = rootView.findViewById(id);
      if (tvProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server2;
      ZNTextView tvProxyServer2 = rootView.findViewById(id);
      if (tvProxyServer2 == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server_k;
      ZNTextView tvProxyServerK = rootView.findViewById(id);
      if (tvProxyServerK == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd;
      ZNTextView tvRegisterPwd = rootView.findViewById(id);
      if (tvRegisterPwd == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd_k;
      ZNTextView tvRegisterPwdK = rootView.findViewById(id);
      if (tvRegisterPwdK == null) {
        break missingId;
      }

      id = R.id.tv_register_server;
      ZNTextView tvRegisterServer = rootView.findViewById(id);
      if (tvRegisterServer == null) {
        break missingId;
      }

      id = R.id.tv_sip_account;
      ZNTextView tvSipAccount = rootView.findViewById(id);
      if (tvSipAccount == null) {
        break missingId;
      }

      id = R.id.tv_sip_auth_user;
      ZNTextView tvSipAuthUser = rootView.findViewById(id);
      if (tvSipAuthUser == null) {
        break missingId;
      }

      id = R.id.tv_sip_enable;
      ZNTextView tvSipEnable = rootView.findViewById(id);
      if (tvSipEnable == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Final required lookup. Getting past this check means all the lookups before it returned
      // non-null views.
      id = R.id.type_cloud_video;
      ScrollView typeCloudVideo = rootView.findViewById(id);
      if (typeCloudVideo == null) {
        break missingId;
      }

      // The root is passed twice: first as the private rootView and again as the public rlRoot.
      // The arguments must stay in the constructor's parameter order, because many neighbouring
      // parameters share a type and a swap would still compile.
      return new SettingsAccountBinding(rlRoot, btnCancel, btnConfirm, cbActivation, cbManualConfig,
          etActivationV, etAuthNameV, etAuthPwdV, etCloudAccount, etControlPwd, etGkAccountV,
          etGkAddressV, etGkPortV, etPlatform, etProxyServer, etProxyServer2, etProxyServerV,
          etRegisterPwd, etRegisterPwdV, etRegisterServer, etSipAccountV, etSipAuthUserV,
          ivControlPwd, ivRegisterPwd, llAccountType, llActivation, llCloudAccount, llConfig,
          llControlPlatform, llControlPwd, llDefaultType, llEnableGk, llGkAddress, llGkMode,
          llGkPort, llManualConfig, llProxyServer, llProxyServer2, llRegisterPwd, llTypeH323,
          llTypeSip, rlRoot, tbCloudVideo, tbLoginCloudVideo, toggleH323, toggleH460,
          toggleRegisterGk, toggleSip, tvAccountTypeK, tvAccountTypeV, tvActivationName,
          tvAuthNameK, tvAuthPwdK, tvCloudName, tvConfig, tvControlPwd, tvEnableCloudVideo,
          tvEnableGk, tvEnableH460, tvGk, tvGkAccountK, tvGkAddressK, tvGkMode, tvGkPortK,
          tvH323Enable, tvLoginCloudVideo, tvPlatform, tvProxyServer, tvProxyServer2,
          tvProxyServerK, tvRegisterPwd, tvRegisterPwdK, tvRegisterServer, tvSipAccount,
          tvSipAuthUser, tvSipEnable, tvWelcomeTitle, typeCloudVideo);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for a
    // readable message. getResourceName throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with the resource name found above.
    // Callers that catch a failed bind should expect this type, or a ClassCastException from a
    // lookup or the root cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
