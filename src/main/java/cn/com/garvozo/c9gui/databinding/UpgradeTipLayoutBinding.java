/*
 * Binds a tip layout rooted in a LinearLayout to two buttons and a MarqueeTextView. The inflate
 * overloads produce the tree and call bind, which resolves the three children by id and returns a
 * binding only when all are present. Otherwise bind throws, naming the first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

/**
 * A view binding class for the layout file {@code upgrade_tip_layout.xml}.
 */
public final class UpgradeTipLayoutBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot; the three public fields are its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button defaultNo;

    @NonNull
    public final Button defaultYes;

    @NonNull
    public final MarqueeTextView showTip;

    /**
     * Only bind reaches this, with all three views already checked for null.
     */
    private UpgradeTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button defaultNo,
            @NonNull Button defaultYes, @NonNull MarqueeTextView showTip) {
        this.rootView = rootView;
        this.defaultNo = defaultNo;
        this.defaultYes = defaultYes;
        this.showTip = showTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually below; attachToParent true with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.upgrade_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeTipLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Checked in the order default_no, default_yes, show_tip. For example, if default_yes is
        // missing, id is left as R.id.default_yes and show_tip is not looked up.
        missingId: {
            id = R.id.default_no;
            Button defaultNo = ViewBindings.findChildViewById(rootView, id);
            if (defaultNo == null) {
                break missingId;
            }

            id = R.id.default_yes;
            Button defaultYes = ViewBindings.findChildViewById(rootView, id);
            if (defaultYes == null) {
                break missingId;
            }

            id = R.id.show_tip;
            // The found view is cast to MarqueeTextView without a check, so a view of another
            // class under show_tip throws ClassCastException.
            MarqueeTextView showTip = ViewBindings.findChildViewById(rootView, id);
            if (showTip == null) {
                break missingId;
            }

            // The root cast assumes the top element of the layout is a LinearLayout.
            return new UpgradeTipLayoutBinding((LinearLayout) rootView, defaultNo, defaultYes,
                    showTip);
        }
        // Builds the exception text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
