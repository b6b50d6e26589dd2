/*
 * Binds activity_settings: a FrameLayout root holding a FrameLayout at set_fl, two RecyclerViews
 * at set_menu_rv1 and set_menu_rv2, and a LinearLayout at set_submenu_ll. bind resolves these four
 * views in that order beneath the root. It constructs the binding only when all four are found and
 * otherwise throws, naming the first absent id. Both inflate overloads end in bind, so every path
 * applies the same checks.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout setFl;

    /**
     * bind returns these RecyclerViews as found and sets no adapter or layout manager on them, so
     * the caller supplies both.
     */
    @NonNull
    public final RecyclerView setMenuRv1;

    @NonNull
    public final RecyclerView setMenuRv2;

    @NonNull
    public final LinearLayout setSubmenuLl;

    private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout setFl,
            @NonNull RecyclerView setMenuRv1, @NonNull RecyclerView setMenuRv2, @NonNull LinearLayout setSubmenuLl) {
        this.rootView = rootView;
        this.setFl = setFl;
        this.setMenuRv1 = setMenuRv1;
        this.setMenuRv2 = setMenuRv2;
        this.setSubmenuLl = setSubmenuLl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the returned view is the layout root rather than parent. A non-null
        // parent still supplies its layout params, and the root is attached below only when
        // requested.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id in "id".
        int id;
        missingId:
        {
            // set_fl is checked first. If set_fl and set_menu_rv2 are both absent, only set_fl is
            // reported.
            id = R.id.set_fl;
            FrameLayout setFl = rootView.findViewById(id);
            if (setFl == null) {
                break missingId;
            }

            // The two RecyclerViews are checked separately, so a layout that has set_menu_rv1 but
            // lacks set_menu_rv2 fails at the next lookup.
            id = R.id.set_menu_rv1;
            RecyclerView setMenuRv1 = rootView.findViewById(id);
            if (setMenuRv1 == null) {
                break missingId;
            }

            id = R.id.set_menu_rv2;
            RecyclerView setMenuRv2 = rootView.findViewById(id);
            if (setMenuRv2 == null) {
                break missingId;
            }

            id = R.id.set_submenu_ll;
            LinearLayout setSubmenuLl = rootView.findViewById(id);
            if (setSubmenuLl == null) {
                break missingId;
            }

            // The cast requires the root itself to be a FrameLayout, and it runs only after all
            // four children were found.
            return new ActivitySettingsBinding((FrameLayout) rootView, setFl, setMenuRv1, setMenuRv2, setSubmenuLl);
        }
        // If set_submenu_ll is absent, the message ends with
        // "cn.com.garvozo.c9gui:id/set_submenu_ll".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
