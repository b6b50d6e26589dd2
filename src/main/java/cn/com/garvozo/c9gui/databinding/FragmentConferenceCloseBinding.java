/*
 * Inflates R.layout.fragment_conference_close and keeps one descendant, the LinearLayout with id
 * ll_ll_conference_control_2, beside a RelativeLayout root. Both inflate overloads inflate
 * unattached, add the root to parent only when asked, and then call bind, which throws
 * NullPointerException naming that id if it is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentConferenceCloseBinding implements ViewBinding {

    /**
     * Root UI element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLlConferenceControl2;

    private FragmentConferenceCloseBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llLlConferenceControl2) {
        this.rootView = rootView;
        this.llLlConferenceControl2 = llLlConferenceControl2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConferenceCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConferenceCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root for bind; parent, which
        // must be non-null when attachToParent is true, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_conference_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConferenceCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, id can only hold this value when the error path runs.
            id = R.id.ll_ll_conference_control_2;
            LinearLayout llLlConferenceControl2 = ViewBindings.findChildViewById(rootView, id);
            if (llLlConferenceControl2 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // even though the child was found.
            return new FragmentConferenceCloseBinding((RelativeLayout) rootView,
                    llLlConferenceControl2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
