/*
 * Binds the activity_call_v3 layout to its LinearLayout root, the RadioGroup under rg_call and the
 * FrameLayout under set_fl. Either inflate overload inflates the layout and calls bind on the
 * result. bind looks up the two IDs in order, fails fast on the first one that is absent, and
 * otherwise calls the private constructor. Because bind is the only way in, both fields are never
 * null.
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

public final class ActivityCallV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup rgCall;

    @NonNull
    public final FrameLayout setFl;

    private ActivityCallV3Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgCall,
            @NonNull FrameLayout setFl) {
        this.rootView = rootView;
        this.rgCall = rgCall;
        this.setFl = setFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with a null parent and false, so the result stands alone
     * until the caller adds getRoot to a view.
     */
    @NonNull
    public static ActivityCallV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the most recent lookup, so the exception names rg_call if that view is absent
        // and set_fl only when rg_call was found.
        missingId: {
            id = R.id.rg_call;
            // A view of a type that is not a RadioGroup under rg_call throws ClassCastException at
            // this assignment rather than being reported as missing.
            RadioGroup rgCall = rootView.findViewById(id);
            if (rgCall == null) {
                break missingId;
            }

            id = R.id.set_fl;
            FrameLayout setFl = rootView.findViewById(id);
            if (setFl == null) {
                break missingId;
            }

            return new ActivityCallV3Binding((LinearLayout) rootView, rgCall, setFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
