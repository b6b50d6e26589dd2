/*
 * Binds a download-progress layout rooted in a LinearLayout to three buttons, a SeekBar and two
 * TextViews. Both inflate overloads create the view tree and hand it to bind. bind checks all six
 * children by id in order and only then builds the binding. A tree missing any one child makes
 * bind throw, so a returned binding never holds a null field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the layout file {@code upgrade_download_layout.xml}.
 */
public final class UpgradeDownloadLayoutBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot; all six public fields refer to views beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    /**
     * SeekBar taken from download_progress_sb; its class must match or the lookup in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final SeekBar downloadProgressSb;

    @NonNull
    public final TextView downloadProgressTv;

    @NonNull
    public final Button hideBtn;

    @NonNull
    public final TextView loading;

    @NonNull
    public final Button pause;

    /**
     * Private constructor used only by bind once every child has been found.
     */
    private UpgradeDownloadLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull SeekBar downloadProgressSb, @NonNull TextView downloadProgressTv,
            @NonNull Button hideBtn, @NonNull TextView loading, @NonNull Button pause) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.downloadProgressSb = downloadProgressSb;
        this.downloadProgressTv = downloadProgressTv;
        this.hideBtn = hideBtn;
        this.loading = loading;
        this.pause = pause;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, attaching happens through
        // addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.upgrade_download_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDownloadLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Lookups go cancel, download_progress_sb, download_progress_tv, hide_btn, loading, pause,
        // and stop at the first null result. If hide_btn is absent, for example, id is
        // R.id.hide_btn at the break, and loading and pause are never searched.
        missingId: {
            id = R.id.cancel;
            // findChildViewById looks only among the root's descendants; the root view itself is
            // not a match even if it carries the id.
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.download_progress_sb;
            SeekBar downloadProgressSb = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressSb == null) {
                break missingId;
            }

            id = R.id.download_progress_tv;
            TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressTv == null) {
                break missingId;
            }

            id = R.id.hide_btn;
            Button hideBtn = ViewBindings.findChildViewById(rootView, id);
            if (hideBtn == null) {
                break missingId;
            }

            id = R.id.loading;
            TextView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.pause;
            Button pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout, or this throws
            // ClassCastException.
            return new UpgradeDownloadLayoutBinding((LinearLayout) rootView, cancel,
                    downloadProgressSb, downloadProgressTv, hideBtn, loading, pause);
        }
        // Converts the failing integer id to its resource name so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
