/*
 * Inflates R.layout.fragment_company and binds fifteen descendant views to final fields over a
 * LinearLayout root: thirteen Buttons, a HorizontalScrollView and a RecyclerView. Both inflate
 * overloads pass the unattached root to bind, which looks up the ids in one fixed order and then
 * either constructs the binding or throws NullPointerException naming the first id it could not
 * find. The Button fields, the constructor parameters and the lookups all follow the text order of
 * the ids (bt_1, then bt_10 to bt_13, then bt_2 to bt_9) rather than numeric order.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentCompanyBinding implements ViewBinding {

    /**
     * Root UI element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bt1;

    @NonNull
    public final Button bt10;

    @NonNull
    public final Button bt11;

    @NonNull
    public final Button bt12;

    @NonNull
    public final Button bt13;

    @NonNull
    public final Button bt2;

    @NonNull
    public final Button bt3;

    @NonNull
    public final Button bt4;

    @NonNull
    public final Button bt5;

    @NonNull
    public final Button bt6;

    @NonNull
    public final Button bt7;

    @NonNull
    public final Button bt8;

    @NonNull
    public final Button bt9;

    /**
     * UI element with given id.
     */
    @NonNull
    public final HorizontalScrollView hsv;

    @NonNull
    public final RecyclerView llRecyclerViewCompany;

    /**
     * Parameters come in the same text order as the fields, so bt10 is the second Button argument,
     * not the tenth; only bind calls this, after all lookups succeed.
     */
    private FragmentCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button bt1,
            @NonNull Button bt10, @NonNull Button bt11, @NonNull Button bt12,
            @NonNull Button bt13, @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
            @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8,
            @NonNull Button bt9, @NonNull HorizontalScrollView hsv,
            @NonNull RecyclerView llRecyclerViewCompany) {
        this.rootView = rootView;
        this.bt1 = bt1;
        this.bt10 = bt10;
        this.bt11 = bt11;
        this.bt12 = bt12;
        this.bt13 = bt13;
        this.bt2 = bt2;
        this.bt3 = bt3;
        this.bt4 = bt4;
        this.bt5 = bt5;
        this.bt6 = bt6;
        this.bt7 = bt7;
        this.bt8 = bt8;
        this.bt9 = bt9;
        this.hsv = hsv;
        this.llRecyclerViewCompany = llRecyclerViewCompany;
    }

    /**
     * Covariant override returning the LinearLayout root that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For callers without a container: a null parent, so no layout params and no attachment.
     */
    @NonNull
    public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false so that the returned view is the layout root, not
        // parent; a true flag from the caller then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id that came back null and the
        // message names that view.
        int id;
        // Because bt_10 is checked before bt_2, a layout missing both reports bt_10; a layout
        // missing only ll_recyclerView_company passes all fourteen earlier checks first.
        missingId: {
            id = R.id.bt_1;
            Button bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.bt_10;
            Button bt10 = ViewBindings.findChildViewById(rootView, id);
            if (bt10 == null) {
                break missingId;
            }

            id = R.id.bt_11;
            Button bt11 = ViewBindings.findChildViewById(rootView, id);
            if (bt11 == null) {
                break missingId;
            }

            id = R.id.bt_12;
            Button bt12 = ViewBindings.findChildViewById(rootView, id);
            if (bt12 == null) {
                break missingId;
            }

            id = R.id.bt_13;
            Button bt13 = ViewBindings.findChildViewById(rootView, id);
            if (bt13 == null) {
                break missingId;
            }

            id = R.id.bt_2;
            Button bt2 = ViewBindings.findChildViewById(rootView, id);
            if (bt2 == null) {
                break missingId;
            }

            id = R.id.bt_3;
            Button bt3 = ViewBindings.findChildViewById(rootView, id);
            if (bt3 == null) {
                break missingId;
            }

            id = R.id.bt_4;
            Button bt4 = ViewBindings.findChildViewById(rootView, id);
            if (bt4 == null) {
                break missingId;
            }

            id = R.id.bt_5;
            Button bt5 = ViewBindings.findChildViewById(rootView, id);
            if (bt5 == null) {
                break missingId;
            }

            id = R.id.bt_6;
            Button bt6 = ViewBindings.findChildViewById(rootView, id);
            if (bt6 == null) {
                break missingId;
            }

            id = R.id.bt_7;
            Button bt7 = ViewBindings.findChildViewById(rootView, id);
            if (bt7 == null) {
                break missingId;
            }

            id = R.id.bt_8;
            Button bt8 = ViewBindings.findChildViewById(rootView, id);
            if (bt8 == null) {
                break missingId;
            }

            id = R.id.bt_9;
            Button bt9 = ViewBindings.findChildViewById(rootView, id);
            if (bt9 == null) {
                break missingId;
            }

            // hsv is the only HorizontalScrollView; a view of another class under this id throws
            // ClassCastException at this assignment instead of breaking out.
            id = R.id.hsv;
            HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
            if (hsv == null) {
                break missingId;
            }

            id = R.id.ll_recyclerView_company;
            RecyclerView llRecyclerViewCompany = ViewBindings.findChildViewById(rootView, id);
            if (llRecyclerViewCompany == null) {
                break missingId;
            }

            // The root's own type is checked only by this cast, after all fifteen lookups; a root
            // that is not a LinearLayout throws ClassCastException.
            return new FragmentCompanyBinding((LinearLayout) rootView, bt1, bt10, bt11, bt12, bt13,
                    bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, hsv, llRecyclerViewCompany);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and bind declare no exception; callers
        // must let it propagate or catch it themselves.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
