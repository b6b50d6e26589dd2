/*
 * Binds the activity_audio_set_v3 layout to its LinearLayout root, the RadioGroup under
 * radio_group and the FrameLayout under set_fl. The inflate overloads only inflate the layout and
 * defer to bind. bind resolves the two IDs in that order, constructs the binding, and reports the
 * first absent ID through a NullPointerException. getRoot returns the root that bind searched.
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

public final class ActivityAudioSetV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final FrameLayout setFl;

    private ActivityAudioSetV3Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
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
    public static ActivityAudioSetV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioSetV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never done by the inflater here; it is done only by the addView below,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_audio_set_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioSetV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null from either lookup jumps past the return to the error code below, with id still
        // set to the ID that was not found.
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

            return new ActivityAudioSetV3Binding((LinearLayout) rootView, radioGroup, setFl);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, which the
        // message then includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
