/*
 * Wraps the inflated soft access point layout so callers reach its six child views through typed
 * final fields instead of repeated lookups. Either inflate overload loads the layout detached,
 * adds it to a parent when asked, and hands the result to bind. bind resolves each child by id in
 * a fixed order and builds the instance only when all of them are found. A binding holds nothing
 * but these references, and getRoot returns the tree's top LinearLayoutCompat for use as the
 * screen's content.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * 软件热点设置界面
 */

public final class FragmentSoftApBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which overrides ViewBinding's View-typed
     * method with the narrower LinearLayoutCompat type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView apTip;

    @NonNull
    public final TextView connectedCount;

    @NonNull
    public final LinearLayoutCompat connectedCountArea;

    @NonNull
    public final ToggleButton enableAp;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText password;

    private FragmentSoftApBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView apTip,
            @NonNull TextView connectedCount, @NonNull LinearLayoutCompat connectedCountArea,
            @NonNull ToggleButton enableAp, @NonNull EditText name, @NonNull EditText password) {
        this.rootView = rootView;
        this.apTip = apTip;
        this.connectedCount = connectedCount;
        this.connectedCountArea = connectedCountArea;
        this.enableAp = enableAp;
        this.name = name;
        this.password = password;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoftApBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is not attached and gets no layout params from a
        // parent; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoftApBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the call returns the layout's own top view
        // and not the parent. Attaching by hand afterwards keeps bind working on the layout root
        // in both cases.
        View root = inflater.inflate(R.layout.fragment_soft_ap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoftApBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ap_tip;
            TextView apTip = ViewBindings.findChildViewById(rootView, id);
            if (apTip == null) {
                break missingId;
            }

            id = R.id.connected_count;
            TextView connectedCount = ViewBindings.findChildViewById(rootView, id);
            if (connectedCount == null) {
                break missingId;
            }

            id = R.id.connected_count_area;
            LinearLayoutCompat connectedCountArea = ViewBindings.findChildViewById(rootView, id);
            if (connectedCountArea == null) {
                break missingId;
            }

            id = R.id.enable_ap;
            ToggleButton enableAp = ViewBindings.findChildViewById(rootView, id);
            if (enableAp == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast assumes the layout's top
            // element is a LinearLayoutCompat and throws ClassCastException otherwise.
            return new FragmentSoftApBinding((LinearLayoutCompat) rootView, apTip, connectedCount,
                    connectedCountArea, enableAp, name, password);
        }
        // Turns the numeric id left by the failed lookup into its full package:type/entry name, so
        // a missing password field is reported by name and not as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
