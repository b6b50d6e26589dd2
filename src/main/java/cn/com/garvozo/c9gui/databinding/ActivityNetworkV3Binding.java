/*
 * Binds activity_network_v3, a LinearLayout root plus the RadioGroup at radio_group and the
 * FrameLayout at set_fl. bind looks up both views beneath the root, radio_group first. It builds
 * the binding only when both are found; otherwise it throws, naming the missing id. The inflate
 * overloads build the view tree and route it through bind.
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

public final class ActivityNetworkV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final FrameLayout setFl;

    private ActivityNetworkV3Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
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
    public static ActivityNetworkV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetworkV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_network_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetworkV3Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id in "id".
        int id;
        missingId:
        {
            // Checked before set_fl, so if both views are absent the error names radio_group only.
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

            // The cast happens only after both children are found. A root that is not a
            // LinearLayout but contains both views fails here with a ClassCastException.
            return new ActivityNetworkV3Binding((LinearLayout) rootView, radioGroup, setFl);
        }
        // getResourceName turns the numeric id into a package:id/name string. For example, if
        // set_fl is absent the message ends in :id/set_fl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
