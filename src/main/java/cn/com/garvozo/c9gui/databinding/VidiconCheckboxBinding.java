/*
 * Binds a layout rooted in a LinearLayout to its one CheckBox child. The inflate overloads pass
 * the new tree to bind, which finds cb_getname and builds the binding, or throws with that id's
 * name if the child is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the layout file {@code vidicon_checkbox.xml}.
 */
public final class VidiconCheckboxBinding implements ViewBinding {
    /**
     * Private root exposed by getRoot; cbGetname lies beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbGetname;

    private VidiconCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
        this.rootView = rootView;
        this.cbGetname = cbGetname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VidiconCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VidiconCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.vidicon_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VidiconCheckboxBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // With a single lookup, any break here means cb_getname was not found among the root's
        // descendants.
        missingId: {
            id = R.id.cb_getname;
            CheckBox cbGetname = ViewBindings.findChildViewById(rootView, id);
            if (cbGetname == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new VidiconCheckboxBinding((LinearLayout) rootView, cbGetname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
