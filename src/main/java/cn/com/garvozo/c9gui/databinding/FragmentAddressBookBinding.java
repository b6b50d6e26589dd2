/*
 * Inflates R.layout.fragment_address_book and holds final, typed references to twelve of its
 * descendant views: five ScaleLayout controls, four LinearLayout containers, a RecyclerView, a
 * TextView, and a nested CommonContactsLayoutBinding for an embedded sub-layout. Both inflate
 * overloads end in bind. bind looks up each id in a fixed order and then either builds the object
 * through the private constructor or throws, naming the first id it could not find. The object
 * keeps no state beyond these final references, so the only required order is to inflate or bind
 * first and then read the fields.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class FragmentAddressBookBinding implements ViewBinding {

    /**
     * Root UI element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScaleLayout btCancelAll;

    @NonNull
    public final ScaleLayout btCheckSelectedCancel;

    @NonNull
    public final ScaleLayout btSelect;

    @NonNull
    public final ScaleLayout btSelectedCancel;

    @NonNull
    public final ScaleLayout btSendMeeting;

    /**
     * UI element with given id.
     */
    @NonNull
    public final CommonContactsLayoutBinding commonContactsLayout;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llContactsLeft;

    @NonNull
    public final LinearLayout llContactsRight;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final RecyclerView llRecyclerViewSelect;

    @NonNull
    public final TextView tvCheck;

    private FragmentAddressBookBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btCancelAll,
            @NonNull ScaleLayout btCheckSelectedCancel, @NonNull ScaleLayout btSelect,
            @NonNull ScaleLayout btSelectedCancel, @NonNull ScaleLayout btSendMeeting,
            @NonNull CommonContactsLayoutBinding commonContactsLayout, @NonNull LinearLayout llCheck,
            @NonNull LinearLayout llContactsLeft, @NonNull LinearLayout llContactsRight,
            @NonNull LinearLayout llDefault, @NonNull RecyclerView llRecyclerViewSelect,
            @NonNull TextView tvCheck) {
        this.rootView = rootView;
        this.btCancelAll = btCancelAll;
        this.btCheckSelectedCancel = btCheckSelectedCancel;
        this.btSelect = btSelect;
        this.btSelectedCancel = btSelectedCancel;
        this.btSendMeeting = btSendMeeting;
        this.commonContactsLayout = commonContactsLayout;
        this.llCheck = llCheck;
        this.llContactsLeft = llContactsLeft;
        this.llContactsRight = llContactsRight;
        this.llDefault = llDefault;
        this.llRecyclerViewSelect = llRecyclerViewSelect;
        this.tvCheck = tvCheck;
    }

    /**
     * Returns the exact view that bind received, narrowed to LinearLayout through a covariant
     * override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For callers without a container: a null parent means no parent layout params and no
     * attachment.
     */
    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, because LayoutInflater.inflate returns the parent rather than
        // the new view when it attaches, and bind needs the layout's own top view; parent still
        // supplies layout params for that view.
        View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBookBinding bind(@NonNull View rootView) {
        // Reassigned just before each lookup, so after any break it holds exactly the id whose
        // lookup returned null, and the error path names that id.
        int id;
        // Lookups run in the written order and the first null breaks out, so if bt_cancel_all and
        // tv_check are both absent, only bt_cancel_all is reported.
        missingId: {
            id = R.id.bt_cancel_all;
            ScaleLayout btCancelAll = ViewBindings.findChildViewById(rootView, id);
            if (btCancelAll == null) {
                break missingId;
            }

            id = R.id.bt_check_selected_cancel;
            ScaleLayout btCheckSelectedCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCheckSelectedCancel == null) {
                break missingId;
            }

            id = R.id.bt_select;
            ScaleLayout btSelect = ViewBindings.findChildViewById(rootView, id);
            if (btSelect == null) {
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

            id = R.id.common_contacts_layout;
            View commonContactsLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonContactsLayout == null) {
                break missingId;
            }
            // Only the binding returned by CommonContactsLayoutBinding.bind is stored, so the
            // embedded sub-layout's children are reached through commonContactsLayout's own
            // fields; this runs before ll_check and the later ids are checked.
            CommonContactsLayoutBinding binding_commonContactsLayout = CommonContactsLayoutBinding.bind(commonContactsLayout);

            id = R.id.ll_check;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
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

            id = R.id.ll_default;
            LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
            if (llDefault == null) {
                break missingId;
            }

            id = R.id.ll_recyclerView_select;
            RecyclerView llRecyclerViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (llRecyclerViewSelect == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            // The root's own type is checked only here, after all twelve lookups: a root that is
            // not a LinearLayout throws ClassCastException instead of the missing-view error.
            return new FragmentAddressBookBinding((LinearLayout) rootView, btCancelAll,
                    btCheckSelectedCancel, btSelect, btSelectedCancel, btSendMeeting,
                    binding_commonContactsLayout, llCheck, llContactsLeft, llContactsRight,
                    llDefault, llRecyclerViewSelect, tvCheck);
        }
        // Turns the numeric id into its resource name in package:id/name form, e.g.
        // cn.com.garvozo.c9gui:id/tv_check, so the message names the absent element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
