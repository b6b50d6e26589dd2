/*
 * Gives typed, non-null references to the views of the fragment_conference layout, so callers need
 * no lookups of their own. A caller either inflates the layout with one of the inflate methods,
 * which pass the new view tree on to bind, or hands an already inflated tree straight to bind.
 * bind looks up each required id in a fixed order. It wraps four of the matches in their own
 * binding objects. Only after all of that does it call the private constructor, so a returned
 * instance never holds a null field. If any id is absent, bind throws instead of returning a
 * partial object.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.c9gui.view.TextMoveView;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * All fields are final and are set once by the private constructor, so the set of references
 * cannot change after construction, although the views they point to can. getRoot meets the
 * ViewBinding contract by returning the outermost LinearLayout. The constructor is private, so
 * instances come only from bind, either directly or through inflate.
 */
public final class FragmentConferenceBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed only through getRoot. Its type is
     * LinearLayout because bind casts the view it is given to that class, so a root of any other
     * class ends in a ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of eight ScaleLayout fields, running from here through confirm. Each one is looked up
     * by id like a plain view; none of them is a nested binding.
     */
    @NonNull
    public final ScaleLayout btCheckSelectedCancel;

    @NonNull
    public final ScaleLayout btConferenceCancel;

    @NonNull
    public final ScaleLayout btConferenceSelect;

    @NonNull
    public final ScaleLayout btContactsSelect;

    @NonNull
    public final ScaleLayout btSelectedCancel;

    @NonNull
    public final ScaleLayout btSendMeeting;

    @NonNull
    public final ScaleLayout cancelAll;

    @NonNull
    public final ScaleLayout confirm;

    @NonNull
    public final EditText etSearch2;

    /**
     * Not a View but a FragmentAddressBookTabBinding, built in bind from the view whose id is
     * fragment_address_book_tab. The raw view itself is not stored here, so anything inside that
     * sub-tree is reached through this object's own members.
     */
    @NonNull
    public final FragmentAddressBookTabBinding fragmentAddressBookTab;

    /**
     * Like fragmentAddressBookTab, this holds a binding object, here built from the view with id
     * fragment_company, rather than the view itself.
     */
    @NonNull
    public final FragmentCompanyBinding fragmentCompany;

    /**
     * Also a binding object, built from the view with id fragment_local; the matching raw view is
     * not kept.
     */
    @NonNull
    public final FragmentLocalBinding fragmentLocal;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAdd1;

    /**
     * First of seven numbered LinearLayouts, ll1 to ll7, each bound from its own id ll_1 to ll_7.
     * They are independent fields, not a list or array, so code that walks over them must name
     * each one.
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
     * Despite the ll prefix it shares with the LinearLayout fields, this holds a
     * FragmentLoginBinding built from the view with id ll_login, not that view. The raw view found
     * for ll_login is not stored anywhere in this class.
     */
    @NonNull
    public final FragmentLoginBinding llLogin;

    @NonNull
    public final LinearLayout llMeetingView;

    @NonNull
    public final LinearLayout llParent;

    /**
     * Typed as RecyclerView even though its name starts with ll. Code that assumes a LinearLayout
     * from the prefix will not compile against this field.
     */
    @NonNull
    public final RecyclerView llRecyclerViewSelect;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTheme;

    @NonNull
    public final LinearLayout llTitleCompany;

    @NonNull
    public final RelativeLayout rlAddContacts;

    @NonNull
    public final RelativeLayout rlAddContacts2;

    @NonNull
    public final RelativeLayout rlContactsList;

    /**
     * One of three RecyclerView fields, together with llRecyclerViewSelect above and rvLocalSearch
     * below. Each is bound from its own id, and none of them has an adapter set here.
     */
    @NonNull
    public final RecyclerView rvCompanySearch;

    @NonNull
    public final RecyclerView rvLocalSearch;

    @NonNull
    public final EditText searchConference;

    @NonNull
    public final SeekBar seekbar;

    /**
     * Bound from the id textLayout, which has no underscores, unlike the snake_case ids behind
     * most other fields.
     */
    @NonNull
    public final TextMoveView textLayout;

    @NonNull
    public final TextView tvAddParticipants;

    @NonNull
    public final TextView tvAddParticipants2;

    @NonNull
    public final TextView tvCheck;

    /**
     * Its id is spelled tv_Corporate_directory with a capital C. Resource names are
     * case-sensitive, so the layout must use exactly that spelling.
     */
    @NonNull
    public final TextView tvCorporateDirectory;

    @NonNull
    public final TextView tvInputStr;

    @NonNull
    public final TextView tvLocaladdress;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMoreresult;

    @NonNull
    public final TextView tvMoreresult2;

    /**
     * First of six numbered name fields, tvName1 to tvName6, bound from ids tv_name_1 to
     * tv_name_6. The six tvUri fields further down follow the same numbering.
     */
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
    public final TextView tvNothing;

    @NonNull
    public final TextView tvSelected;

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

    /**
     * Bound from znt_Meeting_duration, with a capital M, while zntMeetingTheme below comes from
     * znt_meeting_theme in lower case. Both spellings must match the layout exactly.
     */
    @NonNull
    public final ZNTextView zntMeetingDuration;

    @NonNull
    public final ZNTextView zntMeetingTheme;

    /**
     * Private, so every argument reaching it has already passed bind's null checks. The
     * constructor itself checks nothing and only copies references. Adding a view means adding a
     * field, a parameter here, an assignment, and a lookup plus a matching argument in bind, each
     * kept in the same relative position so that arguments line up with parameters.
     */
    private FragmentConferenceBinding(@NonNull LinearLayout rootView,
            @NonNull ScaleLayout btCheckSelectedCancel, @NonNull ScaleLayout btConferenceCancel,
            @NonNull ScaleLayout btConferenceSelect, @NonNull ScaleLayout btContactsSelect,
            @NonNull ScaleLayout btSelectedCancel, @NonNull ScaleLayout btSendMeeting,
            @NonNull ScaleLayout cancelAll, @NonNull ScaleLayout confirm,
            @NonNull EditText etSearch2,
            @NonNull FragmentAddressBookTabBinding fragmentAddressBookTab,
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
            @NonNull LinearLayout llTitleCompany, @NonNull RelativeLayout rlAddContacts,
            @NonNull RelativeLayout rlAddContacts2, @NonNull RelativeLayout rlContactsList,
            @NonNull RecyclerView rvCompanySearch, @NonNull RecyclerView rvLocalSearch,
            @NonNull EditText searchConference, @NonNull SeekBar seekbar,
            @NonNull TextMoveView textLayout, @NonNull TextView tvAddParticipants,
            @NonNull TextView tvAddParticipants2, @NonNull TextView tvCheck,
            @NonNull TextView tvCorporateDirectory, @NonNull TextView tvInputStr,
            @NonNull TextView tvLocaladdress, @NonNull TextView tvMax,
            @NonNull TextView tvMoreresult, @NonNull TextView tvMoreresult2,
            @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
            @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
            @NonNull TextView tvNothing, @NonNull TextView tvSelected, @NonNull TextView tvUri1,
            @NonNull TextView tvUri2, @NonNull TextView tvUri3, @NonNull TextView tvUri4,
            @NonNull TextView tvUri5, @NonNull TextView tvUri6,
            @NonNull ZNTextView zntMeetingDuration, @NonNull ZNTextView zntMeetingTheme) {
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
        // These three fields, and llLogin further down, receive binding objects that bind has
        // already built from their views, not the views themselves.
        this.fragmentAddressBookTab = fragmentAddressBookTab;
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
        this.llTitleCompany = llTitleCompany;
        this.rlAddContacts = rlAddContacts;
        this.rlAddContacts2 = rlAddContacts2;
        this.rlContactsList = rlContactsList;
        this.rvCompanySearch = rvCompanySearch;
        this.rvLocalSearch = rvLocalSearch;
        this.searchConference = searchConference;
        this.seekbar = seekbar;
        this.textLayout = textLayout;
        this.tvAddParticipants = tvAddParticipants;
        this.tvAddParticipants2 = tvAddParticipants2;
        this.tvCheck = tvCheck;
        this.tvCorporateDirectory = tvCorporateDirectory;
        this.tvInputStr = tvInputStr;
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
        this.tvNothing = tvNothing;
        this.tvSelected = tvSelected;
        this.tvUri1 = tvUri1;
        this.tvUri2 = tvUri2;
        this.tvUri3 = tvUri3;
        this.tvUri4 = tvUri4;
        this.tvUri5 = tvUri5;
        this.tvUri6 = tvUri6;
        this.zntMeetingDuration = zntMeetingDuration;
        this.zntMeetingTheme = zntMeetingTheme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object on every call: the view that was passed to bind, cast to
        // LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the new tree gets no layout params generated from a
        // parent and is not added to any container. The caller must place getRoot into a container
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_conference and binds it in one step. parent may be null only when
     * attachToParent is false, because the attaching branch calls addView on it.
     */
    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed as attachToRoot even when the caller asks to attach. With true, inflate
        // would return parent instead of the layout's own root, and bind would then search and
        // cast the wrong view. parent is still passed so that it can supply the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_conference, parent, false);
        // Attaching is done here by hand, after inflation, so that root stays the layout's own top
        // view. For example, a null parent together with true ends in a NullPointerException on
        // this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If bind throws, the inflated tree has already been added to
        // parent by then.
        return bind(root);
    }

    /**
     * Builds the binding from a tree that is already inflated. Each id is looked up below rootView
     * with ViewBindings.findChildViewById and assigned to a variable of the field's type. A null
     * result jumps out of the labelled block, so the constructor call is skipped. Preconditions:
     * rootView must be a LinearLayout, and every listed id must be present under it with a
     * compatible class.
     */
    @NonNull
    public static FragmentConferenceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labelled block lets each failed lookup leave with a single break. The block's normal
        // end is a return, so reaching the code after the block always means some lookup came back
        // null.
        missingId: {
            // id is set before every lookup so that, after a break, it still holds the id that
            // failed. Example: if bt_check_selected_cancel is found but bt_conference_cancel is
            // not, id equals R.id.bt_conference_cancel when the block exits.
            id = R.id.bt_check_selected_cancel;
            // The generic result is cast to ScaleLayout at this assignment. A view that has this
            // id but a different class fails here with a ClassCastException, not with the
            // missing-view message.
            ScaleLayout btCheckSelectedCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCheckSelectedCancel == null) {
                break missingId;
            }

            id = R.id.bt_conference_cancel;
            ScaleLayout btConferenceCancel = ViewBindings.findChildViewById(rootView, id);
            if (btConferenceCancel == null) {
                break missingId;
            }

            id = R.id.bt_conference_select;
            ScaleLayout btConferenceSelect = ViewBindings.findChildViewById(rootView, id);
            if (btConferenceSelect == null) {
                break missingId;
            }

            id = R.id.bt_contacts_select;
            ScaleLayout btContactsSelect = ViewBindings.findChildViewById(rootView, id);
            if (btContactsSelect == null) {
                break missingId;
            }

            id = R.id.bt_selected_cancel;
            ScaleLayout btSelectedCancel = ViewBindings.findChildViewById(rootView, id);
            if (btSelectedCancel == null) {
                break missingId;
            }

            id = R.id.bt_send_meeting;
            ScaleLayout btSendMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btSendMeeting == null) {
                break missingId;
            }

            id = R.id.cancel_all;
            ScaleLayout cancelAll = ViewBindings.findChildViewById(rootView, id);
            if (cancelAll == null) {
                break missingId;
            }

            id = R.id.confirm;
            ScaleLayout confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.et_search2;
            EditText etSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (etSearch2 == null) {
                break missingId;
            }

            id = R.id.fragment_address_book_tab;
            // Kept as a plain View because the field stores the binding built from it, not the
            // view.
            View fragmentAddressBookTab = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddressBookTab == null) {
                break missingId;
            }
            // The nested binding is built at once, before any later id is checked. Anything thrown
            // by FragmentAddressBookTabBinding.bind therefore surfaces here, ahead of the checks
            // for fragment_company and the rest.
            FragmentAddressBookTabBinding binding_fragmentAddressBookTab = FragmentAddressBookTabBinding.bind(fragmentAddressBookTab);

            id = R.id.fragment_company;
            View fragmentCompany = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCompany == null) {
                break missingId;
            }
            // Built only after the null check above, so FragmentCompanyBinding.bind never receives
            // null from this method.
            FragmentCompanyBinding binding_fragmentCompany = FragmentCompanyBinding.bind(fragmentCompany);

            id = R.id.fragment_local;
            View fragmentLocal = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocal == null) {
                break missingId;
            }
            FragmentLocalBinding binding_fragmentLocal = FragmentLocalBinding.bind(fragmentLocal);

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_add1;
            ImageView ivAdd1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd1 == null) {
                break missingId;
            }

            // The ll_1 to ll_7 checks run in numeric order. If ll_3 and ll_5 are both absent, the
            // exception names ll_3, and ll_5 is never looked up.
            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_4;
            LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.ll_5;
            LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
            if (ll5 == null) {
                break missingId;
            }

            id = R.id.ll_6;
            LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
            if (ll6 == null) {
                break missingId;
            }

            id = R.id.ll_7;
            LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
            if (ll7 == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.ll_common_contacts;
            LinearLayout llCommonContacts = ViewBindings.findChildViewById(rootView, id);
            if (llCommonContacts == null) {
                break missingId;
            }

            id = R.id.ll_company_more;
            LinearLayout llCompanyMore = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyMore == null) {
                break missingId;
            }

            id = R.id.ll_conference_page;
            LinearLayout llConferencePage = ViewBindings.findChildViewById(rootView, id);
            if (llConferencePage == null) {
                break missingId;
            }

            id = R.id.ll_contacts_left;
            LinearLayout llContactsLeft = ViewBindings.findChildViewById(rootView, id);
            if (llContactsLeft == null) {
                break missingId;
            }

            id = R.id.ll_contacts_right;
            LinearLayout llContactsRight = ViewBindings.findChildViewById(rootView, id);
            if (llContactsRight == null) {
                break missingId;
            }

            id = R.id.ll_contacts_view;
            LinearLayout llContactsView = ViewBindings.findChildViewById(rootView, id);
            if (llContactsView == null) {
                break missingId;
            }

            id = R.id.ll_default;
            LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
            if (llDefault == null) {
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

            id = R.id.ll_local_more;
            LinearLayout llLocalMore = ViewBindings.findChildViewById(rootView, id);
            if (llLocalMore == null) {
                break missingId;
            }

            id = R.id.ll_login;
            // Looked up as a plain View, even though its id starts with ll, because what gets
            // stored is the FragmentLoginBinding built from it.
            View llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }
            // Created only after the null check, in the same way as the three fragment_ nested
            // bindings above.
            FragmentLoginBinding binding_llLogin = FragmentLoginBinding.bind(llLogin);

            id = R.id.ll_meeting_view;
            LinearLayout llMeetingView = ViewBindings.findChildViewById(rootView, id);
            if (llMeetingView == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            // The id keeps its mixed case, ll_recyclerView_select, and the match is cast to
            // RecyclerView at this assignment.
            id = R.id.ll_recyclerView_select;
            RecyclerView llRecyclerViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (llRecyclerViewSelect == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_theme;
            LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
            if (llTheme == null) {
                break missingId;
            }

            id = R.id.ll_title_company;
            LinearLayout llTitleCompany = ViewBindings.findChildViewById(rootView, id);
            if (llTitleCompany == null) {
                break missingId;
            }

            id = R.id.rl_add_contacts;
            RelativeLayout rlAddContacts = ViewBindings.findChildViewById(rootView, id);
            if (rlAddContacts == null) {
                break missingId;
            }

            id = R.id.rl_add_contacts_2;
            RelativeLayout rlAddContacts2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAddContacts2 == null) {
                break missingId;
            }

            id = R.id.rl_contacts_list;
            RelativeLayout rlContactsList = ViewBindings.findChildViewById(rootView, id);
            if (rlContactsList == null) {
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

            id = R.id.search_conference;
            EditText searchConference = ViewBindings.findChildViewById(rootView, id);
            if (searchConference == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            // Here the id and the field share the exact name textLayout, so renaming one does not
            // follow automatically from the other's snake_case pattern.
            id = R.id.textLayout;
            TextMoveView textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_participants;
            TextView tvAddParticipants = ViewBindings.findChildViewById(rootView, id);
            if (tvAddParticipants == null) {
                break missingId;
            }

            id = R.id.tv_add_participants2;
            TextView tvAddParticipants2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddParticipants2 == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            // The capital C is part of the resource name, and the lookup matches it exactly.
            id = R.id.tv_Corporate_directory;
            TextView tvCorporateDirectory = ViewBindings.findChildViewById(rootView, id);
            if (tvCorporateDirectory == null) {
                break missingId;
            }

            id = R.id.tv_input_str;
            TextView tvInputStr = ViewBindings.findChildViewById(rootView, id);
            if (tvInputStr == null) {
                break missingId;
            }

            id = R.id.tv_localaddress;
            TextView tvLocaladdress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocaladdress == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_moreresult;
            TextView tvMoreresult = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreresult == null) {
                break missingId;
            }

            id = R.id.tv_moreresult2;
            TextView tvMoreresult2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreresult2 == null) {
                break missingId;
            }

            id = R.id.tv_name_1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name_2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_name_3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_name_4;
            TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tv_name_5;
            TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
            if (tvName5 == null) {
                break missingId;
            }

            id = R.id.tv_name_6;
            TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
            if (tvName6 == null) {
                break missingId;
            }

            id = R.id.tv_nothing;
            TextView tvNothing = ViewBindings.findChildViewById(rootView, id);
            if (tvNothing == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_uri_1;
            TextView tvUri1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUri1 == null) {
                break missingId;
            }

            id = R.id.tv_uri_2;
            TextView tvUri2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUri2 == null) {
                break missingId;
            }

            id = R.id.tv_uri_3;
            TextView tvUri3 = ViewBindings.findChildViewById(rootView, id);
            if (tvUri3 == null) {
                break missingId;
            }

            id = R.id.tv_uri_4;
            TextView tvUri4 = ViewBindings.findChildViewById(rootView, id);
            if (tvUri4 == null) {
                break missingId;
            }

            id = R.id.tv_uri_5;
            TextView tvUri5 = ViewBindings.findChildViewById(rootView, id);
            if (tvUri5 == null) {
                break missingId;
            }

            id = R.id.tv_uri_6;
            TextView tvUri6 = ViewBindings.findChildViewById(rootView, id);
            if (tvUri6 == null) {
                break missingId;
            }

            // The capital M in znt_Meeting_duration differs from the lower-case znt_meeting_theme
            // checked next, so correcting one spelling in the layout alone would make the other
            // lookup fail.
            id = R.id.znt_Meeting_duration;
            ZNTextView zntMeetingDuration = ViewBindings.findChildViewById(rootView, id);
            if (zntMeetingDuration == null) {
                break missingId;
            }

            id = R.id.znt_meeting_theme;
            ZNTextView zntMeetingTheme = ViewBindings.findChildViewById(rootView, id);
            if (zntMeetingTheme == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The arguments follow the constructor's
            // parameters exactly, in the same order as the lookups and the field declarations. The
            // four nested entries pass their binding objects, not the raw views. The cast to
            // LinearLayout happens here, so a root of another class that passes every lookup ends
            // in a ClassCastException at this point.
            return new FragmentConferenceBinding((LinearLayout) rootView, btCheckSelectedCancel,
                    btConferenceCancel, btConferenceSelect, btContactsSelect, btSelectedCancel,
                    btSendMeeting, cancelAll, confirm, etSearch2, binding_fragmentAddressBookTab,
                    binding_fragmentCompany, binding_fragmentLocal, ivAdd, ivAdd1, ll1, ll2, ll3,
                    ll4, ll5, ll6, ll7, llCheck, llCommonContacts, llCompanyMore, llConferencePage,
                    llContactsLeft, llContactsRight, llContactsView, llDefault,
                    llDefaultContactsPage, llLocal, llLocalMore, binding_llLogin, llMeetingView,
                    llParent, llRecyclerViewSelect, llSearch, llTheme, llTitleCompany,
                    rlAddContacts, rlAddContacts2, rlContactsList, rvCompanySearch, rvLocalSearch,
                    searchConference, seekbar, textLayout, tvAddParticipants, tvAddParticipants2,
                    tvCheck, tvCorporateDirectory, tvInputStr, tvLocaladdress, tvMax, tvMoreresult,
                    tvMoreresult2, tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvNothing,
                    tvSelected, tvUri1, tvUri2, tvUri3, tvUri4, tvUri5, tvUri6, zntMeetingDuration,
                    zntMeetingTheme);
        }
        // Reached only through a break, with id still holding the id that failed. getResourceName
        // turns it into the full name, of the form package:id/entry, so a missing
        // bt_conference_cancel produces a message ending in id/bt_conference_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. It either returns a complete binding or throws this
        // NullPointerException, and the message names the first id in lookup order that was
        // absent, even if later ids are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
