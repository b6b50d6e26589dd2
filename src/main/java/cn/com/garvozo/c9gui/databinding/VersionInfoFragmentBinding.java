/*
 * Binds a layout rooted in a LinearLayout to nine TextViews: four ids, each paired with a separate
 * id ending in _tv, plus tv_tip. The inflate overloads create the tree and pass it to bind, which
 * must find all nine children before the binding is built. A missing child makes bind throw with
 * that child's resource name, so partial bindings are never returned. Callers then read or set the
 * TextViews through the public final fields.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the layout file {@code version_info_fragment.xml}.
 */
public final class VersionInfoFragmentBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; each TextView field is a descendant of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView armVersions;

    /**
     * arm_versions and arm_versions_tv are separate ids and separate views, and bind requires
     * both; the boot, fpga and system pairs work the same way.
     */
    @NonNull
    public final TextView armVersionsTv;

    @NonNull
    public final TextView bootVersions;

    @NonNull
    public final TextView bootVersionsTv;

    @NonNull
    public final TextView fpgaVersions;

    @NonNull
    public final TextView fpgaVersionsTv;

    @NonNull
    public final TextView systemVersions;

    @NonNull
    public final TextView systemVersionsTv;

    /**
     * tv_tip is the last id checked in bind, so it is reported only when all eight paired views
     * were found.
     */
    @NonNull
    public final TextView tvTip;

    /**
     * Private constructor; bind calls it only after all nine lookups return non-null.
     */
    private VersionInfoFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView armVersions, @NonNull TextView armVersionsTv,
            @NonNull TextView bootVersions, @NonNull TextView bootVersionsTv,
            @NonNull TextView fpgaVersions, @NonNull TextView fpgaVersionsTv,
            @NonNull TextView systemVersions, @NonNull TextView systemVersionsTv,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.armVersions = armVersions;
        this.armVersionsTv = armVersionsTv;
        this.bootVersions = bootVersions;
        this.bootVersionsTv = bootVersionsTv;
        this.fpgaVersions = fpgaVersions;
        this.fpgaVersionsTv = fpgaVersionsTv;
        this.systemVersions = systemVersions;
        this.systemVersionsTv = systemVersionsTv;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VersionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VersionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true, addView below attaches, and a
        // null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.version_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VersionInfoFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Lookups run pair by pair (arm, boot, fpga, system), the plain id before its _tv partner,
        // then tv_tip. If fpga_versions_tv is absent, id is R.id.fpga_versions_tv at the break,
        // and the system pair and tv_tip are never searched.
        missingId: {
            id = R.id.arm_versions;
            // findChildViewById looks only among descendants, not at the root itself, and casts
            // the result to TextView unchecked.
            TextView armVersions = ViewBindings.findChildViewById(rootView, id);
            if (armVersions == null) {
                break missingId;
            }

            id = R.id.arm_versions_tv;
            TextView armVersionsTv = ViewBindings.findChildViewById(rootView, id);
            if (armVersionsTv == null) {
                break missingId;
            }

            id = R.id.boot_versions;
            TextView bootVersions = ViewBindings.findChildViewById(rootView, id);
            if (bootVersions == null) {
                break missingId;
            }

            id = R.id.boot_versions_tv;
            TextView bootVersionsTv = ViewBindings.findChildViewById(rootView, id);
            if (bootVersionsTv == null) {
                break missingId;
            }

            id = R.id.fpga_versions;
            TextView fpgaVersions = ViewBindings.findChildViewById(rootView, id);
            if (fpgaVersions == null) {
                break missingId;
            }

            id = R.id.fpga_versions_tv;
            TextView fpgaVersionsTv = ViewBindings.findChildViewById(rootView, id);
            if (fpgaVersionsTv == null) {
                break missingId;
            }

            id = R.id.system_versions;
            TextView systemVersions = ViewBindings.findChildViewById(rootView, id);
            if (systemVersions == null) {
                break missingId;
            }

            id = R.id.system_versions_tv;
            TextView systemVersionsTv = ViewBindings.findChildViewById(rootView, id);
            if (systemVersionsTv == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout, or this throws
            // ClassCastException.
            return new VersionInfoFragmentBinding((LinearLayout) rootView, armVersions,
                    armVersionsTv, bootVersions, bootVersionsTv, fpgaVersions, fpgaVersionsTv,
                    systemVersions, systemVersionsTv, tvTip);
        }
        // Turns the failing id into its resource name for the message of the thrown
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
