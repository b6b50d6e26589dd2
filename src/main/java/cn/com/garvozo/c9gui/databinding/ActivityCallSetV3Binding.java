/*
 * Binds the activity_call_set_v3 layout to its LinearLayout root, a RadioGroup and a FrameLayout.
 * Both inflate overloads end in bind, which resolves radio_group and then set_fl beneath the given
 * root. If all lookups succeed, bind builds an instance whose fields are fixed from then on.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. getRoot
 * exposes the same root view.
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

public final class ActivityCallSetV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final FrameLayout setFl;

    private ActivityCallSetV3Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
            @NonNull FrameLayout setFl) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.setFl = setFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallSetV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent without attaching, then adds the root manually only when asked.
     * This means a null parent works only with attachToParent false.
     */
    @NonNull
    public static ActivityCallSetV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_set_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallSetV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup skip the return and reach a single error path.
        // id keeps the failing ID; for example, a layout without set_fl reports set_fl.
        missingId: {
            id = R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.set_fl;
            FrameLayout setFl = rootView.findViewById(id);
            if (setFl == null) {
                break missingId;
            }

            // Both lookups have succeeded at this point. The cast still throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityCallSetV3Binding((LinearLayout) rootView, radioGroup, setFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
