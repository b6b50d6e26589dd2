/*
 * Gives typed access to the views of the common_contacts_layout tree, including two included parts
 * that are exposed as their own binding objects rather than as plain views. inflate builds the
 * tree from the layout resource and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each required ID in a fixed order and builds the nested
 * bindings as soon as their views are found. It constructs the binding only when nothing is
 * missing; otherwise it throws, naming the first absent ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class CommonContactsLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot; every field below was located by
   * searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btConfirm;

  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the binding that FragmentCompanyBinding.bind produced from the view with ID
   * fragment_company. Views inside that included part are reached through this object instead of
   * being repeated as fields here.
   */
  @NonNull
  public final FragmentCompanyBinding fragmentCompany;

  /**
   * Same arrangement as fragmentCompany, built by FragmentLocalBinding.bind from the view with ID
   * fragment_local.
   */
  @NonNull
  public final FragmentLocalBinding fragmentLocal;

  @NonNull
  public final ImageButton ivControlPwd;

  @NonNull
  public final LinearLayout llCompanyMore;

  @NonNull
  public final LinearLayout llDefaultContactsPage;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llLocalMore;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llThirdparty;

  @NonNull
  public final LinearLayout llTitleCompany;

  @NonNull
  public final RecyclerView rvCompanySearch;

  @NonNull
  public final RecyclerView rvLocalSearch;

  @NonNull
  public final RecyclerView rvThirdpartySearch;

  @NonNull
  public final TextView tvCompanyNothing;

  @NonNull
  public final TextView tvCorporateDirectory;

  @NonNull
  public final TextView tvLocalAddress;

  @NonNull
  public final TextView tvLocalNothing;

  /**
   * Declared as ZNTextView, like zntAcc and zntPortalPassword, so the view under this ID must be
   * that class or a subclass; a plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ZNTextView tvLogCon;

  @NonNull
  public final TextView tvMoreResults;

  @NonNull
  public final TextView tvMoreResults2;

  @NonNull
  public final TextView tvThirdparty;

  @NonNull
  public final ZNTextView zntAcc;

  /**
   * Declared as a plain TextView, unlike the other znt_ fields, so any TextView subclass under
   * znt_attention_login satisfies bind.
   */
  @NonNull
  public final TextView zntAttentionLogin;

  @NonNull
  public final ZNTextView zntPortalPassword;

  /**
   * Parameters follow the field order, and bind passes them by position. Many share a type
   * (LinearLayout, TextView, RecyclerView), so a reordered argument still compiles but silently
   * swaps fields. A new view must be added at matching positions in the field list, this parameter
   * list and the call at the end of bind.
   */
  private CommonContactsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btConfirm, @NonNull EditText editTextAccount,
      @NonNull EditText editTextPassword, @NonNull EditText etSearch,
      @NonNull FragmentCompanyBinding fragmentCompany, @NonNull FragmentLocalBinding fragmentLocal,
      @NonNull ImageButton ivControlPwd, @NonNull LinearLayout llCompanyMore,
      @NonNull LinearLayout llDefaultContactsPage, @NonNull LinearLayout llLocal,
      @NonNull LinearLayout llLocalMore, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llThirdparty,
      @NonNull LinearLayout llTitleCompany, @NonNull RecyclerView rvCompanySearch,
      @NonNull RecyclerView rvLocalSearch, @NonNull RecyclerView rvThirdpartySearch,
      @NonNull TextView tvCompanyNothing, @NonNull TextView tvCorporateDirectory,
      @NonNull TextView tvLocalAddress, @NonNull TextView tvLocalNothing,
      @NonNull ZNTextView tvLogCon, @NonNull TextView tvMoreResults,
      @NonNull TextView tvMoreResults2, @NonNull TextView tvThirdparty, @NonNull ZNTextView zntAcc,
      @NonNull TextView zntAttentionLogin, @NonNull ZNTextView zntPortalPassword) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.editTextAccount = editTextAccount;
    this.editTextPassword = editTextPassword;
    this.etSearch = etSearch;
    this.fragmentCompany = fragmentCompany;
    this.fragmentLocal = fragmentLocal;
    this.ivControlPwd = ivControlPwd;
    this.llCompanyMore = llCompanyMore;
    this.llDefaultContactsPage = llDefaultContactsPage;
    this.llLocal = llLocal;
    this.llLocalMore = llLocalMore;
    this.llLogin = llLogin;
    this.llSearch = llSearch;
    this.llThirdparty = llThirdparty;
    this.llTitleCompany = llTitleCompany;
    this.rvCompanySearch = rvCompanySearch;
    this.rvLocalSearch = rvLocalSearch;
    this.rvThirdpartySearch = rvThirdpartySearch;
    this.tvCompanyNothing = tvCompanyNothing;
    this.tvCorporateDirectory = tvCorporateDirectory;
    this.tvLocalAddress = tvLocalAddress;
    this.tvLocalNothing = tvLocalNothing;
    this.tvLogCon = tvLogCon;
    this.tvMoreResults = tvMoreResults;
    this.tvMoreResults2 = tvMoreResults2;
    this.tvThirdparty = tvThirdparty;
    this.zntAcc = zntAcc;
    this.zntAttentionLogin = zntAttentionLogin;
    this.zntPortalPassword = zntPortalPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the tree is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root. Attachment happens below, because
    // letting the inflater attach would make it return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.common_contacts_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContactsLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed,
    // for the message after the block.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the earliest missing ID
    // in this sequence is ever reported, however many are absent.
    missingId: {
      id = R.id.bt_confirm;
      // The generic findViewById result is cast to the declared type; a view of another class
      // under this ID throws ClassCastException before the null check.
      ScaleLayout btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_account;
      EditText editTextAccount = rootView.findViewById(id);
      if (editTextAccount == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_company;
      // Fetched as a plain View, because the type of the included part's root is handled by
      // FragmentCompanyBinding rather than here.
      View fragmentCompany = rootView.findViewById(id);
      if (fragmentCompany == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later ID is checked,
      // so its own lookups run even when a view further down this list turns out to be missing.
      FragmentCompanyBinding binding_fragmentCompany = FragmentCompanyBinding.bind(fragmentCompany);

      id = R.id.fragment_local;
      View fragmentLocal = rootView.findViewById(id);
      if (fragmentLocal == null) {
        break missingId;
      }
      // Built in the same place in the order as the company binding, right after its own null
      // check.
      FragmentLocalBinding binding_fragmentLocal = FragmentLocalBinding.bind(fragmentLocal);

      id = R.id.iv_control_pwd;
      ImageButton ivControlPwd = rootView.findViewById(id);
      if (ivControlPwd == null) {
        break missingId;
      }

      id = R.id.ll_company_more;
      LinearLayout llCompanyMore = rootView.findViewById(id);
      if (llCompanyMore == null) {
        break missingId;
      }

      id = R.id.ll_default_contacts_page;
      LinearLayout llDefaultContactsPage = rootView.findViewById(id);
      if (llDefaultContactsPage == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = rootView.findViewById(id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_local_more;
      LinearLayout llLocalMore = rootView.findViewById(id);
      if (llLocalMore == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_thirdparty;
      LinearLayout llThirdparty = rootView.findViewById(id);
      if (llThirdparty == null) {
        break missingId;
      }

      id = R.id.ll_title_company;
      LinearLayout llTitleCompany = rootView.findViewById(id);
      if (llTitleCompany == null) {
        break missingId;
      }

      id = R.id.rv_company_search;
      RecyclerView rvCompanySearch = rootView.findViewById(id);
      if (rvCompanySearch == null) {
        break missingId;
      }

      id = R.id.rv_local_search;
      RecyclerView rvLocalSearch = rootView.findViewById(id);
      if (rvLocalSearch == null) {
        break missingId;
      }

      id = R.id.rv_thirdparty_search;
      RecyclerView rvThirdpartySearch = rootView.findViewById(id);
      if (rvThirdpartySearch == null) {
        break missingId;
      }

      id = R.id.tv_company_nothing;
      TextView tvCompanyNothing = rootView.findViewById(id);
      if (tvCompanyNothing == null) {
        break missingId;
      }

      // IDs are matched as named in R, so the capitalised tv_Corporate_Directory and, further
      // down, znt_Portal_Password must keep exactly this case in the layout resource.
      id = R.id.tv_Corporate_Directory;
      TextView tvCorporateDirectory = rootView.findViewById(id);
      if (tvCorporateDirectory == null) {
        break missingId;
      }

      id = R.id.tv_local_address;
      TextView tvLocalAddress = rootView.findViewById(id);
      if (tvLocalAddress == null) {
        break missingId;
      }

      id = R.id.tv_local_nothing;
      TextView tvLocalNothing = rootView.findViewById(id);
      if (tvLocalNothing == null) {
        break missingId;
      }

      id = R.id.tv_log_con;
      ZNTextView tvLogCon = rootView.findViewById(id);
      if (tvLogCon == null) {
        break missingId;
      }

      id = R.id.tv_more_results;
      TextView tvMoreResults = rootView.findViewById(id);
      if (tvMoreResults == null) {
        break missingId;
      }

      id = R.id.tv_more_results2;
      TextView tvMoreResults2 = rootView.findViewById(id);
      if (tvMoreResults2 == null) {
        break missingId;
      }

      id = R.id.tv_thirdparty;
      TextView tvThirdparty = rootView.findViewById(id);
      if (tvThirdparty == null) {
        break missingId;
      }

      id = R.id.znt_acc;
      ZNTextView zntAcc = rootView.findViewById(id);
      if (zntAcc == null) {
        break missingId;
      }

      id = R.id.znt_attention_login;
      TextView zntAttentionLogin = rootView.findViewById(id);
      if (zntAttentionLogin == null) {
        break missingId;
      }

      id = R.id.znt_Portal_Password;
      ZNTextView zntPortalPassword = rootView.findViewById(id);
      if (zntPortalPassword == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, or this throws
      // ClassCastException. The arguments must line up with the constructor's parameter order.
      return new CommonContactsLayoutBinding((LinearLayout) rootView, btConfirm, editTextAccount,
          editTextPassword, etSearch, binding_fragmentCompany, binding_fragmentLocal, ivControlPwd,
          llCompanyMore, llDefaultContactsPage, llLocal, llLocalMore, llLogin, llSearch,
          llThirdparty, llTitleCompany, rvCompanySearch, rvLocalSearch, rvThirdpartySearch,
          tvCompanyNothing, tvCorporateDirectory, tvLocalAddress, tvLocalNothing, tvLogCon,
          tvMoreResults, tvMoreResults2, tvThirdparty, zntAcc, zntAttentionLogin,
          zntPortalPassword);
    }
    // Reached only through a break. For example, if every view up to et_search exists but
    // fragment_company does not, id equals R.id.fragment_company, no nested binding has been built
    // yet, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
