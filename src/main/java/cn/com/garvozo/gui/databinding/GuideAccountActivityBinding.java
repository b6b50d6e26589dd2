/*
 * Binds the views of the guide_account_activity layout to typed final fields, so callers reach
 * each control without their own lookups. The inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up each required id under the root in a fixed order, casts
 * each hit to its declared type and builds the binding in one constructor call. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException naming its resource, so a
 * binding either holds every view or is never created. getRoot returns the same RelativeLayout
 * object that rlRoot holds.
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
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private. Each field is final and set once, so a binding always refers to the views of the single
 * tree it was built from.
 */
public final class GuideAccountActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as the public rlRoot field, because bind
   * passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view found for this id to ScaleLayout, so the layout must declare that id on a
   * ScaleLayout or a subclass; any other view type fails the cast instead of producing the
   * missing-view error.
   */
  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ScaleLayout btnSkip;

  /**
   * cbActivation and cbManualConfig are both cast to RadioButton in bind, so each id must sit on a
   * RadioButton or a subclass in the layout.
   */
  @NonNull
  public final RadioButton cbActivation;

  @NonNull
  public final RadioButton cbManualConfig;

  /**
   * The EditText fields from here through etSipAuthUserV are found and checked in bind in the same
   * order they are declared here, which sets which id is reported first when several are absent.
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
   * Both ImageButton fields are required; a layout variant without either id makes bind throw
   * before any binding exists.
   */
  @NonNull
  public final ImageButton ivControlPwd;

  @NonNull
  public final ImageButton ivRegisterPwd;

  /**
   * Most ll-prefixed fields are LinearLayout, but llDefaultType and llGkMode are RelativeLayout
   * and llTypeH323 is a ScrollView, so the prefix does not show the type.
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
  public final LinearLayout llControlPlatform;

  @NonNull
  public final LinearLayout llControlPwd;

  /**
   * Declared as RelativeLayout, and bind casts to that type, so the layout element with this id
   * must be a RelativeLayout even though nearby ll fields are LinearLayout.
   */
  @NonNull
  public final RelativeLayout llDefaultType;

  @NonNull
  public final LinearLayout llEnableGk;

  @NonNull
  public final LinearLayout llGkAddress;

  /**
   * Declared as RelativeLayout like llDefaultType; changing the layout element to another
   * container type means changing this field, the constructor parameter and the cast in bind
   * together.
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
   * A ScrollView rather than a LinearLayout; bind casts to ScrollView, so the layout must keep a
   * ScrollView at this id.
   */
  @NonNull
  public final ScrollView llTypeH323;

  @NonNull
  public final LinearLayout llTypeSip;

  /**
   * Not looked up by id: bind takes the root view passed to it and casts it, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The ToggleButton fields are each required; bind checks them in declaration order right after
   * rlRoot is taken from the root.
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
   * Label fields mix ZNTextView and plain TextView; each field's type must match the element in
   * the layout, because bind casts to exactly the declared type.
   */
  @NonNull
  public final ZNTextView tvAccountTypeK;

  /**
   * A plain TextView while its neighbour tvAccountTypeK is a ZNTextView; if the layout changes
   * either element's class, both the field type and the cast in bind must follow.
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

  /**
   * A plain TextView; it is the second-to-last lookup in bind, just before typeCloudVideo.
   */
  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * The last field and the last lookup in bind; like llTypeH323 it is cast to ScrollView.
   */
  @NonNull
  public final ScrollView typeCloudVideo;

  /**
   * Parameters must arrive in the exact order bind passes them. Many adjacent parameters share a
   * type (for example the EditText run), so swapping two of them still compiles but binds the
   * wrong view to a field.
   */
  private GuideAccountActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull ScaleLayout btnSkip, @NonNull RadioButton cbActivation,
      @NonNull RadioButton cbManualConfig, @NonNull EditText etActivationV,
      @NonNull EditText etAuthNameV, @NonNull EditText etAuthPwdV,
      @NonNull EditText etCloudAccount, @NonNull EditText etControlPwd,
      @NonNull EditText etGkAccountV, @NonNull EditText etGkAddressV, @NonNull EditText etGkPortV,
      @NonNull EditText etPlatform, @NonNull EditText etProxyServer,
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
      @NonNull ZNTextView tvCloudName, @NonNull TextView tvConfig,
      @NonNull ZNTextView tvControlPwd, @NonNull ZNTextView tvEnableCloudVideo,
      @NonNull ZNTextView tvEnableGk, @NonNull ZNTextView tvEnableH460, @NonNull TextView tvGk,
      @NonNull ZNTextView tvGkAccountK, @NonNull ZNTextView tvGkAddressK,
      @NonNull TextView tvGkMode, @NonNull ZNTextView tvGkPortK, @NonNull ZNTextView tvH323Enable,
      @NonNull ZNTextView tvLoginCloudVideo, @NonNull ZNTextView tvPlatform,
      @NonNull ZNTextView tvProxyServer, @NonNull ZNTextView tvProxyServer2,
      @NonNull ZNTextView tvProxyServerK, @NonNull ZNTextView tvRegisterPwd,
      @NonNull ZNTextView tvRegisterPwdK, @NonNull ZNTextView tvRegisterServer,
      @NonNull ZNTextView tvSipAccount, @NonNull ZNTextView tvSipAuthUser,
      @NonNull ZNTextView tvSipEnable, @NonNull TextView tvWelcomeTitle,
      @NonNull ScrollView typeCloudVideo) {
    // Stores the root separately from rlRoot although bind passes the same object for both, so
    // getRoot keeps working through the ViewBinding interface whatever callers do with rlRoot.
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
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
   * Narrows the View returned by the ViewBinding interface to RelativeLayout, so callers get the
   * layout's root type without casting; this depends on bind having cast the root successfully.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; callers then add getRoot() to a window or view themselves, for example through
   * setContentView.
   */
  @NonNull
  public static GuideAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is used directly for
   * addView; with attachToParent false the parent may be null and is used only for the layout
   * parameters of the root.
   */
  @NonNull
  public static GuideAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachment is requested, so that inflate
    // returns the new root itself rather than the parent; that root is what bind needs to search.
    View root = inflater.inflate(R.layout.guide_account_activity, parent, false);
    // Attaching here, after inflation, gives the same end result as inflating with attach true
    // while still keeping a reference to the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing the fresh root to bind means a layout lacking any required id throws here, before
    // the caller receives a binding.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all required ids, not only one produced by inflate; the
   * root itself must be a RelativeLayout, since it is cast to that type for rlRoot and for the
   * stored root.
   */
  @NonNull
  public static GuideAccountActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any break out of this labelled block jumps straight to the error path after it, with id
    // still holding the lookup that returned null; the only other exit is the return at the end of
    // the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
      // reported. Example: if btn_confirm and tv_gk are both absent, btn_confirm is checked first,
      // the block breaks there and the error names btn_confirm only.
      id = R.id.btn_back_previous;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a ScaleLayout, the cast throws ClassCastException rather than reaching the
      // missing-view message.
      ScaleLayout btnBackPrevious = (ScaleLayout) rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = (ScaleLayout) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ScaleLayout btnSkip = (ScaleLayout) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cb_activation;
      RadioButton cbActivation = (RadioButton) rootView.findViewById(id);
      if (cbActivation == null) {
        break missingId;
      }

      id = R.id.cb_manual_config;
      RadioButton cbManualConfig = (RadioButton) rootView.findViewById(id);
      if (cbManualConfig == null) {
        break missingId;
      }

      id = R.id.et_activation_v;
      EditText etActivationV = (EditText) rootView.findViewById(id);
      if (etActivationV == null) {
        break missingId;
      }

      id = R.id.et_auth_name_v;
      EditText etAuthNameV = (EditText) rootView.findViewById(id);
      if (etAuthNameV == null) {
        break missingId;
      }

      id = R.id.et_auth_pwd_v;
      EditText etAuthPwdV = (EditText) rootView.findViewById(id);
      if (etAuthPwdV == null) {
        break missingId;
      }

      id = R.id.et_cloud_account;
      EditText etCloudAccount = (EditText) rootView.findViewById(id);
      if (etCloudAccount == null) {
        break missingId;
      }

      id = R.id.et_control_pwd;
      EditText etControlPwd = (EditText) rootView.findViewById(id);
      if (etControlPwd == null) {
        break missingId;
      }

      id = R.id.et_gk_account_v;
      EditText etGkAccountV = (EditText) rootView.findViewById(id);
      if (etGkAccountV == null) {
        break missingId;
      }

      id = R.id.et_gk_address_v;
      EditText etGkAddressV = (EditText) rootView.findViewById(id);
      if (etGkAddressV == null) {
        break missingId;
      }

      id = R.id.et_gk_port_v;
      EditText etGkPortV = (EditText) rootView.findViewById(id);
      if (etGkPortV == null) {
        break missingId;
      }

      id = R.id.et_platform;
      EditText etPlatform = (EditText) rootView.findViewById(id);
      if (etPlatform == null) {
        break missingId;
      }

      id = R.id.et_proxy_server;
      EditText etProxyServer = (EditText) rootView.findViewById(id);
      if (etProxyServer == null) {
        break missingId;
      }

      id = R.id.et_proxy_server2;
      EditText etProxyServer2 = (EditText) rootView.findViewById(id);
      if (etProxyServer2 == null) {
        break missingId;
      }

      id = R.id.et_proxy_server_v;
      EditText etProxyServerV = (EditText) rootView.findViewById(id);
      if (etProxyServerV == null) {
        break missingId;
      }

      id = R.id.et_register_pwd;
      EditText etRegisterPwd = (EditText) rootView.findViewById(id);
      if (etRegisterPwd == null) {
        break missingId;
      }

      id = R.id.et_register_pwd_v;
      EditText etRegisterPwdV = (EditText) rootView.findViewById(id);
      if (etRegisterPwdV == null) {
        break missingId;
      }

      id = R.id.et_register_server;
      EditText etRegisterServer = (EditText) rootView.findViewById(id);
      if (etRegisterServer == null) {
        break missingId;
      }

      id = R.id.et_sip_account_v;
      EditText etSipAccountV = (EditText) rootView.findViewById(id);
      if (etSipAccountV == null) {
        break missingId;
      }

      id = R.id.et_sip_auth_user_v;
      EditText etSipAuthUserV = (EditText) rootView.findViewById(id);
      if (etSipAuthUserV == null) {
        break missingId;
      }

      id = R.id.iv_control_pwd;
      ImageButton ivControlPwd = (ImageButton) rootView.findViewById(id);
      if (ivControlPwd == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd;
      ImageButton ivRegisterPwd = (ImageButton) rootView.findViewById(id);
      if (ivRegisterPwd == null) {
        break missingId;
      }

      // From here the LinearLayout containers are looked up. A null at any id below still exits
      // with id set to that lookup, so the report stays accurate however far the search gets.
      id = R.id.ll_account_type;
      LinearLayout llAccountType = (LinearLayout) rootView.findViewById(id);
      if (llAccountType == null) {
        break missingId;
      }

      id = R.id.ll_activation;
      LinearLayout llActivation = (LinearLayout) rootView.findViewById(id);
      if (llActivation == null) {
        break missingId;
      }

      id = R.id.ll_cloud_account;
      LinearLayout llCloudAccount = (LinearLayout) rootView.findViewById(id);
      if (llCloudAccount == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = (LinearLayout) rootView.findViewById(id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_control_platform;
      LinearLayout llControlPlatform = (LinearLayout) rootView.findViewById(id);
      if (llControlPlatform == null) {
        break missingId;
      }

      id = R.id.ll_control_pwd;
      LinearLayout llControlPwd = (LinearLayout) rootView.findViewById(id);
      if (llControlPwd == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match the field; a LinearLayout at this id in the layout would
      // fail the cast rather than be reported as missing.
      id = R.id.ll_default_type;
      RelativeLayout llDefaultType = (RelativeLayout) rootView.findViewById(id);
      if (llDefaultType == null) {
        break missingId;
      }

      id = R.id.ll_enable_gk;
      LinearLayout llEnableGk = (LinearLayout) rootView.findViewById(id);
      if (llEnableGk == null) {
        break missingId;
      }

      id = R.id.ll_gk_address;
      LinearLayout llGkAddress = (LinearLayout) rootView.findViewById(id);
      if (llGkAddress == null) {
        break missingId;
      }

      id = R.id.ll_gk_mode;
      RelativeLayout llGkMode = (RelativeLayout) rootView.findViewById(id);
      if (llGkMode == null) {
        break missingId;
      }

      id = R.id.ll_gk_port;
      LinearLayout llGkPort = (LinearLayout) rootView.findViewById(id);
      if (llGkPort == null) {
        break missingId;
      }

      id = R.id.ll_manual_config;
      LinearLayout llManualConfig = (LinearLayout) rootView.findViewById(id);
      if (llManualConfig == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server;
      LinearLayout llProxyServer = (LinearLayout) rootView.findViewById(id);
      if (llProxyServer == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server2;
      LinearLayout llProxyServer2 = (LinearLayout) rootView.findViewById(id);
      if (llProxyServer2 == null) {
        break missingId;
      }

      id = R.id.ll_register_pwd;
      LinearLayout llRegisterPwd = (LinearLayout) rootView.findViewById(id);
      if (llRegisterPwd == null) {
        break missingId;
      }

      // Cast to ScrollView; the ll prefix on this name does not mean a LinearLayout is expected
      // here.
      id = R.id.ll_type_h323;
      ScrollView llTypeH323 = (ScrollView) rootView.findViewById(id);
      if (llTypeH323 == null) {
        break missingId;
      }

      id = R.id.ll_type_sip;
      LinearLayout llTypeSip = (LinearLayout) rootView.findViewById(id);
      if (llTypeSip == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by id, so id is not updated and no null check
      // is needed, because bind's parameter is the root already in hand. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id resumes being updated here; since the rlRoot step left id unchanged, a failure at this
      // lookup still reports tb_cloud_video and not an earlier id.
      id = R.id.tb_cloud_video;
      ToggleButton tbCloudVideo = (ToggleButton) rootView.findViewById(id);
      if (tbCloudVideo == null) {
        break missingId;
      }

      id = R.id.tb_login_cloud_video;
      ToggleButton tbLoginCloudVideo = (ToggleButton) rootView.findViewById(id);
      if (tbLoginCloudVideo == null) {
        break missingId;
      }

      id = R.id.toggle_h323;
      ToggleButton toggleH323 = (ToggleButton) rootView.findViewById(id);
      if (toggleH323 == null) {
        break missingId;
      }

      id = R.id.toggle_h460;
      ToggleButton toggleH460 = (ToggleButton) rootView.findViewById(id);
      if (toggleH460 == null) {
        break missingId;
      }

      id = R.id.toggle_register_gk;
      ToggleButton toggleRegisterGk = (ToggleButton) rootView.findViewById(id);
      if (toggleRegisterGk == null) {
        break missingId;
      }

      id = R.id.toggle_sip;
      ToggleButton toggleSip = (ToggleButton) rootView.findViewById(id);
      if (toggleSip == null) {
        break missingId;
      }

      id = R.id.tv_account_type_k;
      ZNTextView tvAccountTypeK = (ZNTextView) rootView.findViewById(id);
      if (tvAccountTypeK == null) {
        break missingId;
      }

      // Cast to plain TextView, unlike the ZNTextView lookup just above, which matches the
      // declared field type.
      id = R.id.tv_account_type_v;
      TextView tvAccountTypeV = (TextView) rootView.findViewById(id);
      if (tvAccountTypeV == null) {
        break missingId;
      }

      id = R.id.tv_activation_name;
      ZNTextView tvActivationName = (ZNTextView) rootView.findViewById(id);
      if (tvActivationName == null) {
        break missingId;
      }

      id = R.id.tv_auth_name_k;
      ZNTextView tvAuthNameK = (ZNTextView) rootView.findViewById(id);
      if (tvAuthNameK == null) {
        break missingId;
      }

      id = R.id.tv_auth_pwd_k;
      ZNTextView tvAuthPwdK = (ZNTextView) rootView.findViewById(id);
      if (tvAuthPwdK == null) {
        break missingId;
      }

      id = R.id.tv_cloud_name;
      ZNTextView tvCloudName = (ZNTextView) rootView.findViewById(id);
      if (tvCloudName == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = (TextView) rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_control_pwd;
      ZNTextView tvControlPwd = (ZNTextView) rootView.findViewById(id);
      if (tvControlPwd == null) {
        break missingId;
      }

      id = R.id.tv_enable_cloud_video;
      ZNTextView tvEnableCloudVideo = (ZNTextView) rootView.findViewById(id);
      if (tvEnableCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_enable_gk;
      ZNTextView tvEnableGk = (ZNTextView) rootView.findViewById(id);
      if (tvEnableGk == null) {
        break missingId;
      }

      id = R.id.tv_enable_h460;
      ZNTextView tvEnableH460 = (ZNTextView) rootView.findViewById(id);
      if (tvEnableH460 == null) {
        break missingId;
      }

      id = R.id.tv_gk;
      TextView tvGk = (TextView) rootView.findViewById(id);
      if (tvGk == null) {
        break missingId;
      }

      id = R.id.tv_gk_account_k;
      ZNTextView tvGkAccountK = (ZNTextView) rootView.findViewById(id);
      if (tvGkAccountK == null) {
        break missingId;
      }

      id = R.id.tv_gk_address_k;
      ZNTextView tvGkAddressK = (ZNTextView) rootView.findViewById(id);
      if (tvGkAddressK == null) {
        break missingId;
      }

      id = R.id.tv_gk_mode;
      TextView tvGkMode = (TextView) rootView.findViewById(id);
      if (tvGkMode == null) {
        break missingId;
      }

      id = R.id.tv_gk_port_k;
      ZNTextView tvGkPortK = (ZNTextView) rootView.findViewById(id);
      if (tvGkPortK == null) {
        break missingId;
      }

      id = R.id.tv_h323_enable;
      ZNTextView tvH323Enable = (ZNTextView) rootView.findViewById(id);
      if (tvH323Enable == null) {
        break missingId;
      }

      id = R.id.tv_login_cloud_video;
      ZNTextView tvLoginCloudVideo = (ZNTextView) rootView.findViewById(id);
      if (tvLoginCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      ZNTextView tvPlatform = (ZNTextView) rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server;
      ZNTextView tvProxyServer = (ZNTextView) rootView.findViewById(id);
      if (tvProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server2;
      ZNTextView tvProxyServer2 = (ZNTextView) rootView.findViewById(id);
      if (tvProxyServer2 == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server_k;
      ZNTextView tvProxyServerK = (ZNTextView) rootView.findViewById(id);
      if (tvProxyServerK == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd;
      ZNTextView tvRegisterPwd = (ZNTextView) rootView.findViewById(id);
      if (tvRegisterPwd == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd_k;
      ZNTextView tvRegisterPwdK = (ZNTextView) rootView.findViewById(id);
      if (tvRegisterPwdK == null) {
        break missingId;
      }

      id = R.id.tv_register_server;
      ZNTextView tvRegisterServer = (ZNTextView) rootView.findViewById(id);
      if (tvRegisterServer == null) {
        break missingId;
      }

      id = R.id.tv_sip_account;
      ZNTextView tvSipAccount = (ZNTextView) rootView.findViewById(id);
      if (tvSipAccount == null) {
        break missingId;
      }

      id = R.id.tv_sip_auth_user;
      ZNTextView tvSipAuthUser = (ZNTextView) rootView.findViewById(id);
      if (tvSipAuthUser == null) {
        break missingId;
      }

      id = R.id.tv_sip_enable;
      ZNTextView tvSipEnable = (ZNTextView) rootView.findViewById(id);
      if (tvSipEnable == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = (TextView) rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The final required lookup; passing it means every id in the block has been found.
      id = R.id.type_cloud_video;
      ScrollView typeCloudVideo = (ScrollView) rootView.findViewById(id);
      if (typeCloudVideo == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null. The
      // root is cast to RelativeLayout here as well as for rlRoot, so both refer to the same
      // object.
      return new GuideAccountActivityBinding((RelativeLayout) rootView, btnBackPrevious, btnConfirm,
          btnSkip, cbActivation, cbManualConfig, etActivationV, etAuthNameV, etAuthPwdV,
          etCloudAccount, etControlPwd, etGkAccountV, etGkAddressV, etGkPortV, etPlatform,
          etProxyServer, etProxyServer2, etProxyServerV, etRegisterPwd, etRegisterPwdV,
          etRegisterServer, etSipAccountV, etSipAuthUserV, ivControlPwd, ivRegisterPwd,
          llAccountType, llActivation, llCloudAccount, llConfig, llControlPlatform, llControlPwd,
          llDefaultType, llEnableGk, llGkAddress, llGkMode, llGkPort, llManualConfig, llProxyServer,
          llProxyServer2, llRegisterPwd, llTypeH323, llTypeSip, rlRoot, tbCloudVideo,
          tbLoginCloudVideo, toggleH323, toggleH460, toggleRegisterGk, toggleSip, tvAccountTypeK,
          tvAccountTypeV, tvActivationName, tvAuthNameK, tvAuthPwdK, tvCloudName, tvConfig,
          tvControlPwd, tvEnableCloudVideo, tvEnableGk, tvEnableH460, tvGk, tvGkAccountK,
          tvGkAddressK, tvGkMode, tvGkPortK, tvH323Enable, tvLoginCloudVideo, tvPlatform,
          tvProxyServer, tvProxyServer2, tvProxyServerK, tvRegisterPwd, tvRegisterPwdK,
          tvRegisterServer, tvSipAccount, tvSipAuthUser, tvSipEnable, tvWelcomeTitle, typeCloudVideo);
    }
    // Turns the numeric id of the failing lookup into its full resource name, in
    // package:type/entry form, so the message shows which layout id is absent rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is the signal that the layout given to bind lacks a
    // required view; for example, a missing btn_skip produces a message ending in id/btn_skip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
