/*
 * Binds the activity_diagnose_v3 layout to its LinearLayout root, a RadioGroup and a FrameLayout,
 * under the same ID names, rg_call and set_fl, that ActivityCallV3Binding uses. Both inflate
 * overloads finish in bind. bind searches only the given root's tree, so the matching IDs used by
 * the other binding do not conflict. The first missing ID ends bind with a NullPointerException.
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

public final class ActivityDiagnoseV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup rgCall;

    @NonNull
    public final FrameLayout setFl;

    private ActivityDiagnoseV3Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgCall,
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

    @NonNull
    public static ActivityDiagnoseV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiagnoseV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. The root is added to the parent by the
        // addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_diagnose_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiagnoseV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null lookup breaks out of this block with id still naming that view, so the error
        // below reports the exact ID that was missing.
        missingId: {
            id = R.id.rg_call;
            RadioGroup rgCall = rootView.findViewById(id);
            if (rgCall == null) {
                break missingId;
            }

            id = R.id.set_fl;
            FrameLayout setFl = rootView.findViewById(id);
            if (setFl == null) {
                break missingId;
            }

            // Throws ClassCastException when the root given to bind is not a LinearLayout.
            return new ActivityDiagnoseV3Binding((LinearLayout) rootView, rgCall, setFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
