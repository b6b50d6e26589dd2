/*
 * Binds the views of the common_contacts_layout resource to typed final fields, so callers reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the view
 * tree and hands its root to bind. A caller can also call bind directly on a tree that is already
 * inflated. bind resolves every required child in a fixed order and either returns a fully
 * populated object or throws, naming the first id it could not find. Two included sub-layouts are
 * wrapped in their own binding objects rather than exposed as plain views.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNEditText;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Holds the root LinearLayout plus one final reference per required child; since the constructor
 * is private and only bind calls it, every field is set from a lookup that was checked non-null.
 */
public final class CommonContactsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ZNEditText etSearch;

  /**
   * Wraps the included sub-layout found under fragment_company; that layout's own views are
   * reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final FragmentCompanyBinding fragmentCompany;

  /**
   * Wraps the included sub-layout found under fragment_local, bound the same way as
   * fragmentCompany.
   */
  @NonNull
  public final FragmentLocalBinding fragmentLocal;

  @NonNull
  public final LinearLayout llCompanyContacts;

  @NonNull
  public final LinearLayout llCompanyMore;

  @NonNull
  public final LinearLayout llDefaultContactsPage;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llLocalContacts;

  @NonNull
  public final LinearLayout llLocalMore;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitleCompany;

  @NonNull
  public final RecyclerView rvCompanySearch;

  @NonNull
  public final RecyclerView rvLocalSearch;

  @NonNull
  public final TextView tvCompanyContacts;

  @NonNull
  public final TextView tvCompanyNothing;

  @NonNull
  public final TextView tvCorporateDirectory;

  @NonNull
  public final TextView tvLocalAddress;

  @NonNull
  public final TextView tvLocalContacts;

  @NonNull
  public final TextView tvLocalNothing;

  @NonNull
  public final ZNTextView tvLogCon;

  @NonNull
  public final TextView tvMoreResults;

  @NonNull
  public final TextView tvMoreResults2;

  @NonNull
  public final ZNTextView zntAcc;

  @NonNull
  public final ZNTextView zntAttentionLogin;

  @NonNull
  public final ZNTextView zntPortalPassword;

  /**
   * Private, so bind is the only way to build one; it receives references already checked non-null
   * and only stores them.
   */
  private CommonContactsLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText editTextAccount, @NonNull EditText editTextPassword,
      @NonNull ZNEditText etSearch, @NonNull FragmentCompanyBinding fragmentCompany,
      @NonNull FragmentLocalBinding fragmentLocal, @NonNull LinearLayout llCompanyContacts,
      @NonNull LinearLayout llCompanyMore, @NonNull LinearLayout llDefaultContactsPage,
      @NonNull LinearLayout llLocal, @NonNull LinearLayout llLocalContacts,
      @NonNull LinearLayout llLocalMore, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitleCompany,
      @NonNull RecyclerView rvCompanySearch, @NonNull RecyclerView rvLocalSearch,
      @NonNull TextView tvCompanyContacts, @NonNull TextView tvCompanyNothing,
      @NonNull TextView tvCorporateDirectory, @NonNull TextView tvLocalAddress,
      @NonNull TextView tvLocalContacts, @NonNull TextView tvLocalNothing,
      @NonNull ZNTextView tvLogCon, @NonNull TextView tvMoreResults,
      @NonNull TextView tvMoreResults2, @NonNull ZNTextView zntAcc,
      @NonNull ZNTextView zntAttentionLogin, @NonNull ZNTextView zntPortalPassword) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.editTextAccount = editTextAccount;
    this.editTextPassword = editTextPassword;
    this.etSearch = etSearch;
    this.fragmentCompany = fragmentCompany;
    this.fragmentLocal = fragmentLocal;
    this.llCompanyContacts = llCompanyContacts;
    this.llCompanyMore = llCompanyMore;
    this.llDefaultContactsPage = llDefaultContactsPage;
    this.llLocal = llLocal;
    this.llLocalContacts = llLocalContacts;
    this.llLocalMore = llLocalMore;
    this.llLogin = llLogin;
    this.llSearch = llSearch;
    this.llTitleCompany = llTitleCompany;
    this.rvCompanySearch = rvCompanySearch;
    this.rvLocalSearch = rvLocalSearch;
    this.tvCompanyContacts = tvCompanyContacts;
    this.tvCompanyNothing = tvCompanyNothing;
    this.tvCorporateDirectory = tvCorporateDirectory;
    this.tvLocalAddress = tvLocalAddress;
    this.tvLocalContacts = tvLocalContacts;
    this.tvLocalNothing = tvLocalNothing;
    this.tvLogCon = tvLogCon;
    this.tvMoreResults = tvMoreResults;
    this.tvMoreResults2 = tvMoreResults2;
    this.zntAcc = zntAcc;
    this.zntAttentionLogin = zntAttentionLogin;
    this.zntPortalPassword = zntPortalPassword;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; this is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root's layout_ attributes get no container
   * to produce layout params, and nothing is attached.
   */
  @NonNull
  public static CommonContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done explicitly below, so the value returned is the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.common_contacts_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContactsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the labeled block is exited and
    // this still names the missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both bt_confirm and
      // et_search were absent, only bt_confirm would be reported.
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

      id = R.id.et_search;
      ZNEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_company;
      View fragmentCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompany == null) {
        break missingId;
      }
      // The included layout is bound right after its container is found, before any of the later
      // lookups in this method run.
      FragmentCompanyBinding binding_fragmentCompany = FragmentCompanyBinding.bind(fragmentCompany);

      id = R.id.fragment_local;
      View fragmentLocal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLocal == null) {
        break missingId;
      }
      FragmentLocalBinding binding_fragmentLocal = FragmentLocalBinding.bind(fragmentLocal);

      id = R.id.ll_company_contacts;
      LinearLayout llCompanyContacts = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyContacts == null) {
        break missingId;
      }

      id = R.id.ll_company_more;
      LinearLayout llCompanyMore = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyMore == null) {
        break missingId;
      }

      id = R.id.ll_default_contacts_page;
      LinearLayout llDefaultContactsPage = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultContactsPage == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_local_contacts;
      LinearLayout llLocalContacts = ViewBindings.findChildViewById(rootView, id);
      if (llLocalContacts == null) {
        break missingId;
      }

      id = R.id.ll_local_more;
      LinearLayout llLocalMore = ViewBindings.findChildViewById(rootView, id);
      if (llLocalMore == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title_company;
      LinearLayout llTitleCompany = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCompany == null) {
        break missingId;
      }

      id = R.id.rv_company_search;
      RecyclerView rvCompanySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanySearch == null) {
        break missingId;
      }

      id = R.id.rv_local_search;
      RecyclerView rvLocalSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalSearch == null) {
        break missingId;
      }

      id = R.id.tv_company_contacts;
      TextView tvCompanyContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyContacts == null) {
        break missingId;
      }

      id = R.id.tv_company_nothing;
      TextView tvCompanyNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNothing == null) {
        break missingId;
      }

      id = R.id.tv_Corporate_Directory;
      TextView tvCorporateDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporateDirectory == null) {
        break missingId;
      }

      id = R.id.tv_local_address;
      TextView tvLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAddress == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      id = R.id.tv_local_nothing;
      TextView tvLocalNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalNothing == null) {
        break missingId;
      }

      id = R.id.tv_log_con;
      ZNTextView tvLogCon = ViewBindings.findChildViewById(rootView, id);
      if (tvLogCon == null) {
        break missingId;
      }

      id = R.id.tv_more_results;
      TextView tvMoreResults = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreResults == null) {
        break missingId;
      }

      id = R.id.tv_more_results2;
      TextView tvMoreResults2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreResults2 == null) {
        break missingId;
      }

      id = R.id.znt_acc;
      ZNTextView zntAcc = ViewBindings.findChildViewById(rootView, id);
      if (zntAcc == null) {
        break missingId;
      }

      id = R.id.znt_attention_login;
      ZNTextView zntAttentionLogin = ViewBindings.findChildViewById(rootView, id);
      if (zntAttentionLogin == null) {
        break missingId;
      }

      id = R.id.znt_Portal_Password;
      ZNTextView zntPortalPassword = ViewBindings.findChildViewById(rootView, id);
      if (zntPortalPassword == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the root passed in is a
      // LinearLayout.
      return new CommonContactsLayoutBinding((LinearLayout) rootView, btConfirm, editTextAccount,
          editTextPassword, etSearch, binding_fragmentCompany, binding_fragmentLocal,
          llCompanyContacts, llCompanyMore, llDefaultContactsPage, llLocal, llLocalContacts,
          llLocalMore, llLogin, llSearch, llTitleCompany, rvCompanySearch, rvLocalSearch,
          tvCompanyContacts, tvCompanyNothing, tvCorporateDirectory, tvLocalAddress,
          tvLocalContacts, tvLocalNothing, tvLogCon, tvMoreResults, tvMoreResults2, zntAcc,
          zntAttentionLogin, zntPortalPassword);
    }
    // Only reached through a break, so id is the first view that could not be found.
    // getResourceName turns it into the package:type/entry form; for example, a missing
    // tv_local_nothing yields a name ending in id/tv_local_nothing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
