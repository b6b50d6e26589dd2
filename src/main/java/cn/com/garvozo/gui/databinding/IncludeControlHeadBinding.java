/*
 * Binds the include_control_head layout's views to typed public fields: two FrameLayout16pro9
 * containers, a FrameLayout, an ImageButton, fifteen LinearLayout fields (one of them the root)
 * and a TextView. inflate builds the tree and delegates to bind, and bind may also be called on a
 * tree inflated elsewhere. bind resolves nineteen IDs in a fixed order and fills a twentieth
 * field, llConferenceControlView, with the root itself rather than by lookup. A returned binding
 * has every field non-null, and a missing ID ends bind with a NullPointerException naming that ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.FrameLayout16pro9;

/**
 * Every field is final and assigned once in the private constructor, so a binding never changes
 * which views it refers to.
 */
public final class IncludeControlHeadBinding implements ViewBinding {
    /**
     * Same object as llConferenceControlView, since bind passes the one rootView for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout16pro9 containerPlayer0;

    @NonNull
    public final FrameLayout16pro9 containerPlayer1;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageButton ivTime;

    @NonNull
    public final LinearLayout llAudioControl;

    @NonNull
    public final LinearLayout llConferenceAi;

    @NonNull
    public final LinearLayout llConferenceClose;

    /**
     * Found by the ll_conference_control ID, unlike llConferenceControlView, which bind takes from
     * the root directly.
     */
    @NonNull
    public final LinearLayout llConferenceControl;

    /**
     * Not found by ID: bind assigns the root view here, so it always refers to the same
     * LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout llConferenceControlView;

    @NonNull
    public final LinearLayout llConferenceDetails;

    @NonNull
    public final LinearLayout llConferenceDtmf;

    @NonNull
    public final LinearLayout llConferenceFlow;

    @NonNull
    public final LinearLayout llConferenceLayout;

    @NonNull
    public final LinearLayout llConferenceRecord;

    @NonNull
    public final LinearLayout llInputSet;

    @NonNull
    public final LinearLayout llMenuLayout;

    @NonNull
    public final LinearLayout llOutputSet;

    @NonNull
    public final LinearLayout llPlayer;

    @NonNull
    public final LinearLayout llPreset;

    @NonNull
    public final TextView tvIndicate;

    /**
     * Receives the root in two slots, as rootView and as llConferenceControlView, and bind passes
     * the same object for both.
     */
    private IncludeControlHeadBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout16pro9 containerPlayer0,
            @NonNull FrameLayout16pro9 containerPlayer1, @NonNull FrameLayout frameLayout,
            @NonNull ImageButton ivTime, @NonNull LinearLayout llAudioControl,
            @NonNull LinearLayout llConferenceAi, @NonNull LinearLayout llConferenceClose,
            @NonNull LinearLayout llConferenceControl,
            @NonNull LinearLayout llConferenceControlView,
            @NonNull LinearLayout llConferenceDetails, @NonNull LinearLayout llConferenceDtmf,
            @NonNull LinearLayout llConferenceFlow, @NonNull LinearLayout llConferenceLayout,
            @NonNull LinearLayout llConferenceRecord, @NonNull LinearLayout llInputSet,
            @NonNull LinearLayout llMenuLayout, @NonNull LinearLayout llOutputSet,
            @NonNull LinearLayout llPlayer, @NonNull LinearLayout llPreset,
            @NonNull TextView tvIndicate) {
        this.rootView = rootView;
        this.containerPlayer0 = containerPlayer0;
        this.containerPlayer1 = containerPlayer1;
        this.frameLayout = frameLayout;
        this.ivTime = ivTime;
        this.llAudioControl = llAudioControl;
        this.llConferenceAi = llConferenceAi;
        this.llConferenceClose = llConferenceClose;
        this.llConferenceControl = llConferenceControl;
        this.llConferenceControlView = llConferenceControlView;
        this.llConferenceDetails = llConferenceDetails;
        this.llConferenceDtmf = llConferenceDtmf;
        this.llConferenceFlow = llConferenceFlow;
        this.llConferenceLayout = llConferenceLayout;
        this.llConferenceRecord = llConferenceRecord;
        this.llInputSet = llInputSet;
        this.llMenuLayout = llMenuLayout;
        this.llOutputSet = llOutputSet;
        this.llPlayer = llPlayer;
        this.llPreset = llPreset;
        this.tvIndicate = tvIndicate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that is stored in llConferenceControlView.
        return rootView;
    }

    @NonNull
    public static IncludeControlHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached, so its layout_ attributes get no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeControlHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the inflated LinearLayout root rather
        // than parent; bind relies on receiving that root.
        View root = inflater.inflate(R.layout.include_control_head, parent, false);
        if (attachToParent) {
            // Attachment happens only here, and parent must then be non-null because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeControlHeadBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its ID.
        int id;
        // Each break skips the return and falls through to the throw, with id holding the ID whose
        // lookup just came back null.
        missingId: {
            // Lookups run in this fixed order, and bind reports only the first missing ID, so the
            // order decides which one appears in the message.
            id = R.id.container_player_0;
            // findViewById searches the root and its descendants and casts to the declared type; a
            // view with this ID of another class throws ClassCastException here instead of
            // producing the missing-view message.
            FrameLayout16pro9 containerPlayer0 = rootView.findViewById(id);
            if (containerPlayer0 == null) {
                break missingId;
            }

            id = R.id.container_player_1;
            FrameLayout16pro9 containerPlayer1 = rootView.findViewById(id);
            if (containerPlayer1 == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_time;
            // Must resolve to an ImageButton; any other view class under iv_time fails at this
            // assignment.
            ImageButton ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ll_audio_control;
            LinearLayout llAudioControl = rootView.findViewById(id);
            if (llAudioControl == null) {
                break missingId;
            }

            id = R.id.ll_conference_ai;
            LinearLayout llConferenceAi = rootView.findViewById(id);
            if (llConferenceAi == null) {
                break missingId;
            }

            id = R.id.ll_conference_close;
            LinearLayout llConferenceClose = rootView.findViewById(id);
            if (llConferenceClose == null) {
                break missingId;
            }

            id = R.id.ll_conference_control;
            LinearLayout llConferenceControl = rootView.findViewById(id);
            if (llConferenceControl == null) {
                break missingId;
            }

            // The control view is the root layout itself.
            LinearLayout llConferenceControlView = (LinearLayout) rootView;

            // The root cast just above runs before this and every later lookup, so a root that is
            // not a LinearLayout fails with ClassCastException before any missing ID from here on
            // can be reported.
            id = R.id.ll_conference_details;
            LinearLayout llConferenceDetails = rootView.findViewById(id);
            if (llConferenceDetails == null) {
                break missingId;
            }

            id = R.id.ll_conference_dtmf;
            LinearLayout llConferenceDtmf = rootView.findViewById(id);
            if (llConferenceDtmf == null) {
                break missingId;
            }

            id = R.id.ll_conference_flow;
            LinearLayout llConferenceFlow = rootView.findViewById(id);
            if (llConferenceFlow == null) {
                break missingId;
            }

            id = R.id.ll_conference_layout;
            LinearLayout llConferenceLayout = rootView.findViewById(id);
            if (llConferenceLayout == null) {
                break missingId;
            }

            id = R.id.ll_conference_record;
            LinearLayout llConferenceRecord = rootView.findViewById(id);
            if (llConferenceRecord == null) {
                break missingId;
            }

            id = R.id.ll_input_set;
            LinearLayout llInputSet = rootView.findViewById(id);
            if (llInputSet == null) {
                break missingId;
            }

            id = R.id.ll_menu_layout;
            LinearLayout llMenuLayout = rootView.findViewById(id);
            if (llMenuLayout == null) {
                break missingId;
            }

            id = R.id.ll_output_set;
            LinearLayout llOutputSet = rootView.findViewById(id);
            if (llOutputSet == null) {
                break missingId;
            }

            id = R.id.ll_player;
            LinearLayout llPlayer = rootView.findViewById(id);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.ll_preset;
            LinearLayout llPreset = rootView.findViewById(id);
            if (llPreset == null) {
                break missingId;
            }

            id = R.id.tv_indicate;
            TextView tvIndicate = rootView.findViewById(id);
            if (tvIndicate == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already held in
            // llConferenceControlView, so this cast cannot fail once that one has passed.
            return new IncludeControlHeadBinding((LinearLayout) rootView, containerPlayer0,
                    containerPlayer1, frameLayout, ivTime, llAudioControl, llConferenceAi,
                    llConferenceClose, llConferenceControl, llConferenceControlView,
                    llConferenceDetails, llConferenceDtmf, llConferenceFlow, llConferenceLayout,
                    llConferenceRecord, llInputSet, llMenuLayout, llOutputSet, llPlayer, llPreset,
                    tvIndicate);
        }
        // Example: if ll_preset is absent, every lookup up to ll_player succeeds, the block exits
        // with id equal to R.id.ll_preset, tv_indicate is never checked, and the message carries a
        // name of the form package:id/ll_preset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
