/*
 * Holds direct references to the views with ids in the fragment_conference layout, so callers skip
 * repeated lookups. Callers get an instance through one of the two inflate methods, which inflate
 * the layout and pass its root to bind, or by calling bind on a root they already have. bind
 * resolves each id in a fixed order, stops at the first that is not found and throws naming that
 * id, and otherwise hands all results to the private constructor in one call. Three ids point at
 * included layouts, which are wrapped in their own binding objects instead of stored as plain
 * views.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.TextMoveView;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the LinearLayout passed to
 * the constructor. All fields are final and assigned once, so a binding always points at the views
 * of the single hierarchy it was built from. Binding a new inflation means creating a new
 * instance.
 */
public final class FragmentConferenceBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. It is kept private and exposed only through getRoot, and it is
     * typed as LinearLayout because bind casts the root view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button fields are bound by id only. No click listeners are attached here, so every handler
     * must be set on these references by the caller.
     */
    @NonNull
    public final Button btCheckSelectedCancel;

    @NonNull
    public final Button btConferenceCancel;

    @NonNull
    public final Button btConferenceSelect;

    @NonNull
    public final Button btContactsSelect;

    @NonNull
    public final Button btSelectedCancel;

    @NonNull
    public final Button btSendMeeting;

    @NonNull
    public final Button cancelAll;

    @NonNull
    public final Button confirm;

    @NonNull
    public final EditText etSearch2;

    /**
     * Not a plain view: bind finds the view with id fragment_company and wraps it with
     * FragmentCompanyBinding.bind. Children of that included layout are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final FragmentCompanyBinding fragmentCompany;

    /**
     * Built like fragmentCompany, from the view with id fragment_local passed to
     * FragmentLocalBinding.bind.
     */
    @NonNull
    public final FragmentLocalBinding fragmentLocal;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAdd1;

    /**
     * ll1 to ll7, and the numbered name and uri text views further down, are separate fields with
     * no array or index linking them. Code that treats them as a row of items has to list them one
     * by one.
     */
    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout ll4;

    @NonNull
    public final LinearLayout ll5;

    @NonNull
    public final LinearLayout ll6;

    @NonNull
    public final LinearLayout ll7;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llCommonContacts;

    @NonNull
    public final LinearLayout llCompanyMore;

    @NonNull
    public final LinearLayout llConferencePage;

    @NonNull
    public final LinearLayout llContactsLeft;

    @NonNull
    public final LinearLayout llContactsRight;

    @NonNull
    public final LinearLayout llContactsView;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final LinearLayout llDefaultContactsPage;

    @NonNull
    public final LinearLayout llLocal;

    @NonNull
    public final LinearLayout llLocalMore;

    /**
     * Despite the ll prefix this is a FragmentLoginBinding, made from the view with id ll_login.
     * The raw view found under that id is not stored in this class.
     */
    @NonNull
    public final FragmentLoginBinding llLogin;

    @NonNull
    public final LinearLayout llMeetingView;

    @NonNull
    public final LinearLayout llParent;

    /**
     * Typed as RecyclerView even though its name starts with ll, because bind looks up
     * ll_recyclerView_select as a RecyclerView.
     */
    @NonNull
    public final RecyclerView llRecyclerViewSelect;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTheme;

    @NonNull
    public final LinearLayout llThirdparty;

    @NonNull
    public final LinearLayout llTitleCompany;

    @NonNull
    public final RelativeLayout rlAddContacts;

    @NonNull
    public final RelativeLayout rlAddContacts2;

    @NonNull
    public final RelativeLayout rlContactsList;

    /**
     * The three search result lists are separate RecyclerViews. bind only finds them and sets no
     * adapter or layout manager, so the caller must do that before they show any items.
     */
    @NonNull
    public final RecyclerView rvCompanySearch;

    @NonNull
    public final RecyclerView rvLocalSearch;

    @NonNull
    public final RecyclerView rvThirdpartySearch;

    @NonNull
    public final EditText searchConference;

    /**
     * Found and stored only. No range, listener or progress is set here, so those come from the
     * layout or from the caller.
     */
    @NonNull
    public final SeekBar seekbar;

    /**
     * TextMoveView and the two ZNTextView fields below are classes from the app's view package.
     * bind obtains them with findViewById like any other view, so the layout must declare those
     * exact classes or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextMoveView textLayout;

    @NonNull
    public final TextView tvAddParticipants;

    @NonNull
    public final TextView tvAddParticipants2;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvCompanyNothing;

    @NonNull
    public final TextView tvCorporateDirectory;

    @NonNull
    public final TextView tvInputStr;

    @NonNull
    public final TextView tvLocalNothing;

    @NonNull
    public final TextView tvLocaladdress;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMoreresult;

    @NonNull
    public final TextView tvMoreresult2;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvName5;

    @NonNull
    public final TextView tvName6;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvThirdparty;

    @NonNull
    public final TextView tvUri1;

    @NonNull
    public final TextView tvUri2;

    @NonNull
    public final TextView tvUri3;

    @NonNull
    public final TextView tvUri4;

    @NonNull
    public final TextView tvUri5;

    @NonNull
    public final TextView tvUri6;

    @NonNull
    public final ZNTextView zntMeetingDuration;

    @NonNull
    public final ZNTextView zntMeetingTheme;

    /**
     * Private so that instances come only from bind, which has already checked each looked-up view
     * for null. The parameter order matches the single call in bind positionally, so adding a view
     * means changing the field, this list and that call together.
     */
    private FragmentConferenceBinding(@NonNull LinearLayout rootView,
            @NonNull Button btCheckSelectedCancel, @NonNull Button btConferenceCancel,
            @NonNull Button btConferenceSelect, @NonNull Button btContactsSelect,
            @NonNull Button btSelectedCancel, @NonNull Button btSendMeeting,
            @NonNull Button cancelAll, @NonNull Button confirm, @NonNull EditText etSearch2,
            @NonNull FragmentCompanyBinding fragmentCompany,
            @NonNull FragmentLocalBinding fragmentLocal, @NonNull ImageView ivAdd,
            @NonNull ImageView ivAdd1, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
            @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
            @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull LinearLayout llCheck,
            @NonNull LinearLayout llCommonContacts, @NonNull LinearLayout llCompanyMore,
            @NonNull LinearLayout llConferencePage, @NonNull LinearLayout llContactsLeft,
            @NonNull LinearLayout llContactsRight, @NonNull LinearLayout llContactsView,
            @NonNull LinearLayout llDefault, @NonNull LinearLayout llDefaultContactsPage,
            @NonNull LinearLayout llLocal, @NonNull LinearLayout llLocalMore,
            @NonNull FragmentLoginBinding llLogin, @NonNull LinearLayout llMeetingView,
            @NonNull LinearLayout llParent, @NonNull RecyclerView llRecyclerViewSelect,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llTheme,
            @NonNull LinearLayout llThirdparty, @NonNull LinearLayout llTitleCompany,
            @NonNull RelativeLayout rlAddContacts, @NonNull RelativeLayout rlAddContacts2,
            @NonNull RelativeLayout rlContactsList, @NonNull RecyclerView rvCompanySearch,
            @NonNull RecyclerView rvLocalSearch, @NonNull RecyclerView rvThirdpartySearch,
            @NonNull EditText searchConference, @NonNull SeekBar seekbar,
            @NonNull TextMoveView textLayout, @NonNull TextView tvAddParticipants,
            @NonNull TextView tvAddParticipants2, @NonNull TextView tvCheck,
            @NonNull TextView tvCompanyNothing, @NonNull TextView tvCorporateDirectory,
            @NonNull TextView tvInputStr, @NonNull TextView tvLocalNothing,
            @NonNull TextView tvLocaladdress, @NonNull TextView tvMax,
            @NonNull TextView tvMoreresult, @NonNull TextView tvMoreresult2,
            @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
            @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
            @NonNull TextView tvSelected, @NonNull TextView tvThirdparty,
            @NonNull TextView tvUri1, @NonNull TextView tvUri2, @NonNull TextView tvUri3,
            @NonNull TextView tvUri4, @NonNull TextView tvUri5, @NonNull TextView tvUri6,
            @NonNull ZNTextView zntMeetingDuration, @NonNull ZNTextView zntMeetingTheme) {
        // Plain field assignments with no copying or checks. The references are the live views in
        // the hierarchy, so changes made through a field act on the views on screen.
        this.rootView = rootView;
        this.btCheckSelectedCancel = btCheckSelectedCancel;
        this.btConferenceCancel = btConferenceCancel;
        this.btConferenceSelect = btConferenceSelect;
        this.btContactsSelect = btContactsSelect;
        this.btSelectedCancel = btSelectedCancel;
        this.btSendMeeting = btSendMeeting;
        this.cancelAll = cancelAll;
        this.confirm = confirm;
        this.etSearch2 = etSearch2;
        this.fragmentCompany = fragmentCompany;
        this.fragmentLocal = fragmentLocal;
        this.ivAdd = ivAdd;
        this.ivAdd1 = ivAdd1;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.ll7 = ll7;
        this.llCheck = llCheck;
        this.llCommonContacts = llCommonContacts;
        this.llCompanyMore = llCompanyMore;
        this.llConferencePage = llConferencePage;
        this.llContactsLeft = llContactsLeft;
        this.llContactsRight = llContactsRight;
        this.llContactsView = llContactsView;
        this.llDefault = llDefault;
        this.llDefaultContactsPage = llDefaultContactsPage;
        this.llLocal = llLocal;
        this.llLocalMore = llLocalMore;
        this.llLogin = llLogin;
        this.llMeetingView = llMeetingView;
        this.llParent = llParent;
        this.llRecyclerViewSelect = llRecyclerViewSelect;
        this.llSearch = llSearch;
        this.llTheme = llTheme;
        this.llThirdparty = llThirdparty;
        this.llTitleCompany = llTitleCompany;
        this.rlAddContacts = rlAddContacts;
        this.rlAddContacts2 = rlAddContacts2;
        this.rlContactsList = rlContactsList;
        this.rvCompanySearch = rvCompanySearch;
        this.rvLocalSearch = rvLocalSearch;
        this.rvThirdpartySearch = rvThirdpartySearch;
        this.searchConference = searchConference;
        this.seekbar = seekbar;
        this.textLayout = textLayout;
        this.tvAddParticipants = tvAddParticipants;
        this.tvAddParticipants2 = tvAddParticipants2;
        this.tvCheck = tvCheck;
        this.tvCompanyNothing = tvCompanyNothing;
        this.tvCorporateDirectory = tvCorporateDirectory;
        this.tvInputStr = tvInputStr;
        this.tvLocalNothing = tvLocalNothing;
        this.tvLocaladdress = tvLocaladdress;
        this.tvMax = tvMax;
        this.tvMoreresult = tvMoreresult;
        this.tvMoreresult2 = tvMoreresult2;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
        this.tvSelected = tvSelected;
        this.tvThirdparty = tvThirdparty;
        this.tvUri1 = tvUri1;
        this.tvUri2 = tvUri2;
        this.tvUri3 = tvUri3;
        this.tvUri4 = tvUri4;
        this.tvUri5 = tvUri5;
        this.tvUri6 = tvUri6;
        this.zntMeetingDuration = zntMeetingDuration;
        this.zntMeetingTheme = zntMeetingTheme;
    }

    /**
     * Returns the same root LinearLayout on every call: the one bind cast and stored.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent. The layout gets no parent to generate its layout
     * params from and is not attached anywhere, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false routes through the three-argument overload, where the attach
        // branch is skipped, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_conference and binds it. When attachToParent is true, parent must be
     * non-null, since the root is then added with parent.addView.
     */
    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. With
        // attachment, LayoutInflater returns the parent instead of the inflated root, and bind
        // would then search and cast the wrong view. The parent is still passed so the root's
        // layout params are generated from it.
        View root = inflater.inflate(R.layout.fragment_conference, parent, false);
        // Attaching by hand after inflation gives the same end state as letting the inflater
        // attach, while root keeps pointing at the inflated layout. For example, inflate(inflater,
        // container, true) inflates, adds the LinearLayout as the last child of container, then
        // binds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can throw if the inflated layout lacks a required id. When attaching, the root has
        // already been added to the parent by the time that exception is raised.
        return bind(root);
    }

    /**
     * Accepts any view but assumes it is the root of fragment_conference. It must be a
     * LinearLayout, or the final cast throws ClassCastException. It must also contain every id
     * below, either itself or among its descendants.
     */
    @NonNull
    public static FragmentConferenceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that
        // failed. The error message after the block reads it.
        int id;
        // The labeled block acts as a single exit for all misses: each null lookup breaks out to
        // the throw. The only way to leave the block normally is the return at its end.
        missingId: {
            // Each lookup follows the same three steps: record the id, call findViewById, break if
            // null. findViewById searches the root and its descendants and returns the first
            // match, so if an id occurs twice in the layout only the first-found view is bound.
            id = R.id.bt_check_selected_cancel;
            Button btCheckSelectedCancel = rootView.findViewById(id);
            if (btCheckSelectedCancel == null) {
                break missingId;
            }

            // Lookups run in field order, so the error names the earliest missing id in this
            // sequence. For example, if bt_check_selected_cancel is found but bt_conference_cancel
            // is not, id holds R.id.bt_conference_cancel when the break runs. The exception names
            // that id even if later ids are missing too.
            id = R.id.bt_conference_cancel;
            Button btConferenceCancel = rootView.findViewById(id);
            if (btConferenceCancel == null) {
                break missingId;
            }

            id = R.id.bt_conference_select;
            Button btConferenceSelect = rootView.findViewById(id);
            if (btConferenceSelect == null) {
                break missingId;
            }

            id = R.id.bt_contacts_select;
            Button btContactsSelect = rootView.findViewById(id);
            if (btContactsSelect == null) {
                break missingId;
            }

            id = R.id.bt_selected_cancel;
            Button btSelectedCancel = rootView.findViewById(id);
            if (btSelectedCancel == null) {
                break missingId;
            }

            id = R.id.bt_send_meeting;
            Button btSendMeeting = rootView.findViewById(id);
            if (btSendMeeting == null) {
                break missingId;
            }

            id = R.id.cancel_all;
            Button cancelAll = rootView.findViewById(id);
            if (cancelAll == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.et_search2;
            EditText etSearch2 = rootView.findViewById(id);
            if (etSearch2 == null) {
                break missingId;
            }

            // Found as a plain View because it is an included layout; its class is not checked
            // here.
            id = R.id.fragment_company;
            View fragmentCompany = rootView.findViewById(id);
            if (fragmentCompany == null) {
                break missingId;
            }
            // The included view becomes the root for FragmentCompanyBinding.bind, so its children
            // are looked up from it rather than from this root.
            FragmentCompanyBinding binding_fragmentCompany = FragmentCompanyBinding.bind(fragmentCompany);

            id = R.id.fragment_local;
            View fragmentLocal = rootView.findViewById(id);
            if (fragmentLocal == null) {
                break missingId;
            }
            // Same wrapping for the included fragment_local layout.
            FragmentLocalBinding binding_fragmentLocal = FragmentLocalBinding.bind(fragmentLocal);

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_add1;
            ImageView ivAdd1 = rootView.findViewById(id);
            if (ivAdd1 == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_4;
            LinearLayout ll4 = rootView.findViewById(id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.ll_5;
            LinearLayout ll5 = rootView.findViewById(id);
            if (ll5 == null) {
                break missingId;
            }

            id = R.id.ll_6;
            LinearLayout ll6 = rootView.findViewById(id);
            if (ll6 == null) {
                break missingId;
            }

            id = R.id.ll_7;
            LinearLayout ll7 = rootView.findViewById(id);
            if (ll7 == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = rootView.findViewById(id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.ll_common_contacts;
            LinearLayout llCommonContacts = rootView.findViewById(id);
            if (llCommonContacts == null) {
                break missingId;
            }

            id = R.id.ll_company_more;
            LinearLayout llCompanyMore = rootView.findViewById(id);
            if (llCompanyMore == null) {
                break missingId;
            }

            id = R.id.ll_conference_page;
            LinearLayout llConferencePage = rootView.findViewById(id);
            if (llConferencePage == null) {
                break missingId;
            }

            id = R.id.ll_contacts_left;
            LinearLayout llContactsLeft = rootView.findViewById(id);
            if (llContactsLeft == null) {
                break missingId;
            }

            id = R.id.ll_contacts_right;
            LinearLayout llContactsRight = rootView.findViewById(id);
            if (llContactsRight == null) {
                break missingId;
            }

            id = R.id.ll_contacts_view;
            LinearLayout llContactsView = rootView.findViewById(id);
            if (llContactsView == null) {
                break missingId;
            }

            id = R.id.ll_default;
            LinearLayout llDefault = rootView.findViewById(id);
            if (llDefault == null) {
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

            // Like the two included layouts above, ll_login is looked up as a plain View and then
            // wrapped.
            id = R.id.ll_login;
            View llLogin = rootView.findViewById(id);
            if (llLogin == null) {
                break missingId;
            }
            // Only the wrapper is passed to the constructor; the raw View is not kept in a field.
            FragmentLoginBinding binding_llLogin = FragmentLoginBinding.bind(llLogin);

            id = R.id.ll_meeting_view;
            LinearLayout llMeetingView = rootView.findViewById(id);
            if (llMeetingView == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = rootView.findViewById(id);
            if (llParent == null) {
                break missingId;
            }

            // The id contains a capital V. R.id names are case sensitive, so a rename in the
            // layout must match this spelling exactly.
            id = R.id.ll_recyclerView_select;
            RecyclerView llRecyclerViewSelect = rootView.findViewById(id);
            if (llRecyclerViewSelect == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_theme;
            LinearLayout llTheme = rootView.findViewById(id);
            if (llTheme == null) {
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

            id = R.id.rl_add_contacts;
            RelativeLayout rlAddContacts = rootView.findViewById(id);
            if (rlAddContacts == null) {
                break missingId;
            }

            id = R.id.rl_add_contacts_2;
            RelativeLayout rlAddContacts2 = rootView.findViewById(id);
            if (rlAddContacts2 == null) {
                break missingId;
            }

            id = R.id.rl_contacts_list;
            RelativeLayout rlContactsList = rootView.findViewById(id);
            if (rlContactsList == null) {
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

            id = R.id.search_conference;
            EditText searchConference = rootView.findViewById(id);
            if (searchConference == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            // Assigning the result to TextMoveView inserts a cast. If the layout uses another
            // class for textLayout, a ClassCastException is thrown here instead of the missing-id
            // error.
            id = R.id.textLayout;
            TextMoveView textLayout = rootView.findViewById(id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_participants;
            TextView tvAddParticipants = rootView.findViewById(id);
            if (tvAddParticipants == null) {
                break missingId;
            }

            id = R.id.tv_add_participants2;
            TextView tvAddParticipants2 = rootView.findViewById(id);
            if (tvAddParticipants2 == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = rootView.findViewById(id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_company_nothing;
            TextView tvCompanyNothing = rootView.findViewById(id);
            if (tvCompanyNothing == null) {
                break missingId;
            }

            // Also spelt with a capital letter, like znt_Meeting_duration below; the R.id name
            // must match the layout exactly.
            id = R.id.tv_Corporate_directory;
            TextView tvCorporateDirectory = rootView.findViewById(id);
            if (tvCorporateDirectory == null) {
                break missingId;
            }

            id = R.id.tv_input_str;
            TextView tvInputStr = rootView.findViewById(id);
            if (tvInputStr == null) {
                break missingId;
            }

            id = R.id.tv_local_nothing;
            TextView tvLocalNothing = rootView.findViewById(id);
            if (tvLocalNothing == null) {
                break missingId;
            }

            id = R.id.tv_localaddress;
            TextView tvLocaladdress = rootView.findViewById(id);
            if (tvLocaladdress == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView tvMax = rootView.findViewById(id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_moreresult;
            TextView tvMoreresult = rootView.findViewById(id);
            if (tvMoreresult == null) {
                break missingId;
            }

            id = R.id.tv_moreresult2;
            TextView tvMoreresult2 = rootView.findViewById(id);
            if (tvMoreresult2 == null) {
                break missingId;
            }

            id = R.id.tv_name_1;
            TextView tvName1 = rootView.findViewById(id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name_2;
            TextView tvName2 = rootView.findViewById(id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_name_3;
            TextView tvName3 = rootView.findViewById(id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_name_4;
            TextView tvName4 = rootView.findViewById(id);
            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tv_name_5;
            TextView tvName5 = rootView.findViewById(id);
            if (tvName5 == null) {
                break missingId;
            }

            id = R.id.tv_name_6;
            TextView tvName6 = rootView.findViewById(id);
            if (tvName6 == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = rootView.findViewById(id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_thirdparty;
            TextView tvThirdparty = rootView.findViewById(id);
            if (tvThirdparty == null) {
                break missingId;
            }

            id = R.id.tv_uri_1;
            TextView tvUri1 = rootView.findViewById(id);
            if (tvUri1 == null) {
                break missingId;
            }

            id = R.id.tv_uri_2;
            TextView tvUri2 = rootView.findViewById(id);
            if (tvUri2 == null) {
                break missingId;
            }

            id = R.id.tv_uri_3;
            TextView tvUri3 = rootView.findViewById(id);
            if (tvUri3 == null) {
                break missingId;
            }

            id = R.id.tv_uri_4;
            TextView tvUri4 = rootView.findViewById(id);
            if (tvUri4 == null) {
                break missingId;
            }

            id = R.id.tv_uri_5;
            TextView tvUri5 = rootView.findViewById(id);
            if (tvUri5 == null) {
                break missingId;
            }

            id = R.id.tv_uri_6;
            TextView tvUri6 = rootView.findViewById(id);
            if (tvUri6 == null) {
                break missingId;
            }

            // ZNTextView lookups behave like textLayout: a different class in the layout throws
            // ClassCastException here, not the missing-id error.
            id = R.id.znt_Meeting_duration;
            ZNTextView zntMeetingDuration = rootView.findViewById(id);
            if (zntMeetingDuration == null) {
                break missingId;
            }

            id = R.id.znt_meeting_theme;
            ZNTextView zntMeetingTheme = rootView.findViewById(id);
            if (zntMeetingTheme == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null, so each view argument meets
            // the constructor's @NonNull parameters. The cast on rootView is the one check not
            // done earlier: a root of another type throws ClassCastException here, after all
            // children were found.
            return new FragmentConferenceBinding((LinearLayout) rootView, btCheckSelectedCancel,
                    btConferenceCancel, btConferenceSelect, btContactsSelect, btSelectedCancel,
                    btSendMeeting, cancelAll, confirm, etSearch2, binding_fragmentCompany,
                    binding_fragmentLocal, ivAdd, ivAdd1, ll1, ll2, ll3, ll4, ll5, ll6, ll7,
                    llCheck, llCommonContacts, llCompanyMore, llConferencePage, llContactsLeft,
                    llContactsRight, llContactsView, llDefault, llDefaultContactsPage, llLocal,
                    llLocalMore, binding_llLogin, llMeetingView, llParent, llRecyclerViewSelect,
                    llSearch, llTheme, llThirdparty, llTitleCompany, rlAddContacts, rlAddContacts2,
                    rlContactsList, rvCompanySearch, rvLocalSearch, rvThirdpartySearch,
                    searchConference, seekbar, textLayout, tvAddParticipants, tvAddParticipants2,
                    tvCheck, tvCompanyNothing, tvCorporateDirectory, tvInputStr, tvLocalNothing,
                    tvLocaladdress, tvMax, tvMoreresult, tvMoreresult2, tvName1, tvName2, tvName3,
                    tvName4, tvName5, tvName6, tvSelected, tvThirdparty, tvUri1, tvUri2, tvUri3,
                    tvUri4, tvUri5, tvUri6, zntMeetingDuration, zntMeetingTheme);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full
        // "package:type/entry" name. For example, when tv_max is the first missing view, the name
        // ends in id/tv_max.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding object exists, so the caller never receives a partly built
        // binding; the message carries the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
