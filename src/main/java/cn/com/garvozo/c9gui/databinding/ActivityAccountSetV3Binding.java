/*
 * Binds the activity_account_set_v3 layout to its LinearLayout root, a RadioGroup and a
 * FrameLayout. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up rg_account first and then set_fl, and the first one it cannot find aborts with a
 * NullPointerException. Instances come only from bind, so neither field is ever null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ActivityAccountSetV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup rgAccount;

    @NonNull
    public final FrameLayout setFl;

    private ActivityAccountSetV3Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgAccount,
            @NonNull FrameLayout setFl) {
        this.rootView = rootView;
        this.rgAccount = rgAccount;
        this.setFl = setFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSetV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSetV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_set_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSetV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so at the break it names the view that was not found.
        // Here rg_account is always checked before set_fl.
        missingId: {
            id = R.id.rg_account;
            RadioGroup rgAccount = rootView.findViewById(id);
            if (rgAccount == null) {
                break missingId;
            }

            id = R.id.set_fl;
            FrameLayout setFl = rootView.findViewById(id);
            if (setFl == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout, even
            // when both children are present.
            return new ActivityAccountSetV3Binding((LinearLayout) rootView, rgAccount, setFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
