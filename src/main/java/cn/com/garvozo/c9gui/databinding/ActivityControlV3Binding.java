/*
 * Binds the activity_control_v3 layout to 31 typed child views plus its LinearLayout root. The
 * children are buttons, check boxes, radio buttons, radio groups, text views, table rows and one
 * frame. Both inflate overloads inflate the layout and pass the root to bind. bind looks up every
 * ID under that root in a fixed sequence and stops at the first one it cannot find. Only bind
 * calls the private constructor, so every instance has all 31 references filled, and none of them
 * change afterwards.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ActivityControlV3Binding implements ViewBinding {
    /**
     * Holds the same view that bind searched, cast to LinearLayout. getRoot returns it, so every
     * field below is this view or one of its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * assiVideoLeftRg and assiVideoRightRg are bound as individual RadioButtons alongside the
     * RadioGroup assiVideoRg. Each is found by its own ID anywhere under the root, and nothing
     * here checks which group contains them.
     */
    @NonNull
    public final RadioButton assiVideoLeftRg;

    @NonNull
    public final RadioGroup assiVideoRg;

    @NonNull
    public final RadioButton assiVideoRightRg;

    /**
     * The four Button fields are required. bind checks btn_reboot, btn_rouse, btn_shutdown and
     * btn_wakeup in that order and reports the first one that is absent.
     */
    @NonNull
    public final Button btnReboot;

    @NonNull
    public final Button btnRouse;

    @NonNull
    public final Button btnShutdown;

    @NonNull
    public final Button btnWakeup;

    /**
     * This field and the five after it, through lockConferenceLl, are typed as TextView. The
     * layout must give those IDs to a TextView or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView controlAssiVideoSourceLl;

    @NonNull
    public final TextView controlMainVideoSourceLl;

    @NonNull
    public final TextView controlRebootLl;

    @NonNull
    public final TextView controlRecordedControlLl;

    @NonNull
    public final TextView controlTwoshipinLl;

    @NonNull
    public final TextView lockConferenceLl;

    /**
     * mLockconf is one of six CheckBox fields, along with recordedNearTb, recordedRemoteTb,
     * startRtmpTb, tbOpenFlow and tbShowFlow. Any view under those IDs must be a CheckBox or a
     * subclass of it.
     */
    @NonNull
    public final CheckBox mLockconf;

    /**
     * The RadioButtons with and without the 2 suffix, together with the RadioGroups mainVideoRg
     * and mainVideoRg2, are eight separate IDs, and bind requires every one of them.
     */
    @NonNull
    public final RadioButton mainVideoLeftRg;

    @NonNull
    public final RadioButton mainVideoLeftRg2;

    @NonNull
    public final RadioButton mainVideoMidRg;

    @NonNull
    public final RadioButton mainVideoMidRg2;

    @NonNull
    public final RadioGroup mainVideoRg;

    @NonNull
    public final RadioGroup mainVideoRg2;

    @NonNull
    public final RadioButton mainVideoRightRg;

    @NonNull
    public final RadioButton mainVideoRightRg2;

    @NonNull
    public final CheckBox recordedNearTb;

    @NonNull
    public final CheckBox recordedRemoteTb;

    /**
     * setControlMenu1 is bound as a FrameLayout only. bind does not look at its children.
     */
    @NonNull
    public final FrameLayout setControlMenu1;

    @NonNull
    public final CheckBox startRtmpTb;

    @NonNull
    public final CheckBox tbOpenFlow;

    @NonNull
    public final CheckBox tbShowFlow;

    @NonNull
    public final TextView toggleScreen;

    /**
     * trAssiVideo and trMainVideo require views that are TableRow or a subclass under
     * tr_assi_video and tr_main_video.
     */
    @NonNull
    public final TableRow trAssiVideo;

    @NonNull
    public final TableRow trMainVideo;

    /**
     * Many neighbouring parameters share a type, so swapping two arguments of the same type would
     * still compile but would store the wrong view in each field. The argument order in bind must
     * match this order exactly.
     */
    private ActivityControlV3Binding(@NonNull LinearLayout rootView, @NonNull RadioButton assiVideoLeftRg,
            @NonNull RadioGroup assiVideoRg, @NonNull RadioButton assiVideoRightRg, @NonNull Button btnReboot,
            @NonNull Button btnRouse, @NonNull Button btnShutdown, @NonNull Button btnWakeup,
            @NonNull TextView controlAssiVideoSourceLl, @NonNull TextView controlMainVideoSourceLl,
            @NonNull TextView controlRebootLl, @NonNull TextView controlRecordedControlLl,
            @NonNull TextView controlTwoshipinLl, @NonNull TextView lockConferenceLl, @NonNull CheckBox mLockconf,
            @NonNull RadioButton mainVideoLeftRg, @NonNull RadioButton mainVideoLeftRg2,
            @NonNull RadioButton mainVideoMidRg, @NonNull RadioButton mainVideoMidRg2,
            @NonNull RadioGroup mainVideoRg, @NonNull RadioGroup mainVideoRg2, @NonNull RadioButton mainVideoRightRg,
            @NonNull RadioButton mainVideoRightRg2, @NonNull CheckBox recordedNearTb,
            @NonNull CheckBox recordedRemoteTb, @NonNull FrameLayout setControlMenu1, @NonNull CheckBox startRtmpTb,
            @NonNull CheckBox tbOpenFlow, @NonNull CheckBox tbShowFlow, @NonNull TextView toggleScreen,
            @NonNull TableRow trAssiVideo, @NonNull TableRow trMainVideo) {
        this.rootView = rootView;
        this.assiVideoLeftRg = assiVideoLeftRg;
        this.assiVideoRg = assiVideoRg;
        this.assiVideoRightRg = assiVideoRightRg;
        this.btnReboot = btnReboot;
        this.btnRouse = btnRouse;
        this.btnShutdown = btnShutdown;
        this.btnWakeup = btnWakeup;
        this.controlAssiVideoSourceLl = controlAssiVideoSourceLl;
        this.controlMainVideoSourceLl = controlMainVideoSourceLl;
        this.controlRebootLl = controlRebootLl;
        this.controlRecordedControlLl = controlRecordedControlLl;
        this.controlTwoshipinLl = controlTwoshipinLl;
        this.lockConferenceLl = lockConferenceLl;
        this.mLockconf = mLockconf;
        this.mainVideoLeftRg = mainVideoLeftRg;
        this.mainVideoLeftRg2 = mainVideoLeftRg2;
        this.mainVideoMidRg = mainVideoMidRg;
        this.mainVideoMidRg2 = mainVideoMidRg2;
        this.mainVideoRg = mainVideoRg;
        this.mainVideoRg2 = mainVideoRg2;
        this.mainVideoRightRg = mainVideoRightRg;
        this.mainVideoRightRg2 = mainVideoRightRg2;
        this.recordedNearTb = recordedNearTb;
        this.recordedRemoteTb = recordedRemoteTb;
        this.setControlMenu1 = setControlMenu1;
        this.startRtmpTb = startRtmpTb;
        this.tbOpenFlow = tbOpenFlow;
        this.tbShowFlow = tbShowFlow;
        this.toggleScreen = toggleScreen;
        this.trAssiVideo = trAssiVideo;
        this.trMainVideo = trMainVideo;
    }

    /**
     * Returns the stored root rather than looking it up again, so repeated calls always give the
     * same LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root has no parent layout parameters and is not
     * attached until the caller adds it.
     */
    @NonNull
    public static ActivityControlV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityControlV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater, which uses the parent only for layout
        // parameters. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_control_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityControlV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup assigns id before calling findViewById and breaks out of the block on null.
        // The failing ID is therefore still in id when control reaches the error code. The 31
        // checks run in the order of the constructor's parameters, so the error names the first
        // absent view in that order.
        missingId: {
            id = R.id.assi_video_left_rg;
            // Assignment from the generic findViewById includes a cast. A view of the wrong type
            // under any ID in this method throws ClassCastException at that assignment instead of
            // being reported as missing.
            RadioButton assiVideoLeftRg = rootView.findViewById(id);
            if (assiVideoLeftRg == null) {
                break missingId;
            }

            id = R.id.assi_video_rg;
            RadioGroup assiVideoRg = rootView.findViewById(id);
            if (assiVideoRg == null) {
                break missingId;
            }

            id = R.id.assi_video_right_rg;
            RadioButton assiVideoRightRg = rootView.findViewById(id);
            if (assiVideoRightRg == null) {
                break missingId;
            }

            id = R.id.btn_reboot;
            Button btnReboot = rootView.findViewById(id);
            if (btnReboot == null) {
                break missingId;
            }

            id = R.id.btn_rouse;
            Button btnRouse = rootView.findViewById(id);
            if (btnRouse == null) {
                break missingId;
            }

            id = R.id.btn_shutdown;
            Button btnShutdown = rootView.findViewById(id);
            if (btnShutdown == null) {
                break missingId;
            }

            id = R.id.btn_wakeup;
            Button btnWakeup = rootView.findViewById(id);
            if (btnWakeup == null) {
                break missingId;
            }

            id = R.id.control_assi_video_source_ll;
            TextView controlAssiVideoSourceLl = rootView.findViewById(id);
            if (controlAssiVideoSourceLl == null) {
                break missingId;
            }

            id = R.id.control_main_video_source_ll;
            TextView controlMainVideoSourceLl = rootView.findViewById(id);
            if (controlMainVideoSourceLl == null) {
                break missingId;
            }

            id = R.id.control_reboot_ll;
            TextView controlRebootLl = rootView.findViewById(id);
            if (controlRebootLl == null) {
                break missingId;
            }

            id = R.id.control_recorded_control_ll;
            TextView controlRecordedControlLl = rootView.findViewById(id);
            if (controlRecordedControlLl == null) {
                break missingId;
            }

            id = R.id.control_twoshipin_ll;
            TextView controlTwoshipinLl = rootView.findViewById(id);
            if (controlTwoshipinLl == null) {
                break missingId;
            }

            id = R.id.lock_conference_ll;
            TextView lockConferenceLl = rootView.findViewById(id);
            if (lockConferenceLl == null) {
                break missingId;
            }

            // This ID is referenced as R.id.mLockconf, spelled exactly like the field, unlike the
            // underscore IDs around it.
            id = R.id.mLockconf;
            CheckBox mLockconf = rootView.findViewById(id);
            if (mLockconf == null) {
                break missingId;
            }

            id = R.id.main_video_left_rg;
            RadioButton mainVideoLeftRg = rootView.findViewById(id);
            if (mainVideoLeftRg == null) {
                break missingId;
            }

            id = R.id.main_video_left_rg2;
            RadioButton mainVideoLeftRg2 = rootView.findViewById(id);
            if (mainVideoLeftRg2 == null) {
                break missingId;
            }

            id = R.id.main_video_mid_rg;
            RadioButton mainVideoMidRg = rootView.findViewById(id);
            if (mainVideoMidRg == null) {
                break missingId;
            }

            id = R.id.main_video_mid_rg2;
            RadioButton mainVideoMidRg2 = rootView.findViewById(id);
            if (mainVideoMidRg2 == null) {
                break missingId;
            }

            id = R.id.main_video_rg;
            RadioGroup mainVideoRg = rootView.findViewById(id);
            if (mainVideoRg == null) {
                break missingId;
            }

            id = R.id.main_video_rg2;
            RadioGroup mainVideoRg2 = rootView.findViewById(id);
            if (mainVideoRg2 == null) {
                break missingId;
            }

            id = R.id.main_video_right_rg;
            RadioButton mainVideoRightRg = rootView.findViewById(id);
            if (mainVideoRightRg == null) {
                break missingId;
            }

            id = R.id.main_video_right_rg2;
            RadioButton mainVideoRightRg2 = rootView.findViewById(id);
            if (mainVideoRightRg2 == null) {
                break missingId;
            }

            id = R.id.recorded_near_tb;
            CheckBox recordedNearTb = rootView.findViewById(id);
            if (recordedNearTb == null) {
                break missingId;
            }

            id = R.id.recorded_remote_tb;
            CheckBox recordedRemoteTb = rootView.findViewById(id);
            if (recordedRemoteTb == null) {
                break missingId;
            }

            id = R.id.set_control_menu1;
            FrameLayout setControlMenu1 = rootView.findViewById(id);
            if (setControlMenu1 == null) {
                break missingId;
            }

            id = R.id.start_rtmp_tb;
            CheckBox startRtmpTb = rootView.findViewById(id);
            if (startRtmpTb == null) {
                break missingId;
            }

            // The IDs tb_openFlow and tb_showFlow mix underscores with camel case. They are
            // referenced exactly as R declares them.
            id = R.id.tb_openFlow;
            CheckBox tbOpenFlow = rootView.findViewById(id);
            if (tbOpenFlow == null) {
                break missingId;
            }

            id = R.id.tb_showFlow;
            CheckBox tbShowFlow = rootView.findViewById(id);
            if (tbShowFlow == null) {
                break missingId;
            }

            id = R.id.toggle_screen;
            TextView toggleScreen = rootView.findViewById(id);
            if (toggleScreen == null) {
                break missingId;
            }

            id = R.id.tr_assi_video;
            TableRow trAssiVideo = rootView.findViewById(id);
            if (trAssiVideo == null) {
                break missingId;
            }

            // This is the last of the 31 lookups, so reaching the return below means every one of
            // them found a view.
            id = R.id.tr_main_video;
            TableRow trMainVideo = rootView.findViewById(id);
            if (trMainVideo == null) {
                break missingId;
            }

            // Every local passed here is non-null, because any null lookup above has already left
            // the block. The LinearLayout cast still throws ClassCastException if the root is
            // another kind of view.
            return new ActivityControlV3Binding((LinearLayout) rootView, assiVideoLeftRg, assiVideoRg,
                    assiVideoRightRg, btnReboot, btnRouse, btnShutdown, btnWakeup, controlAssiVideoSourceLl,
                    controlMainVideoSourceLl, controlRebootLl, controlRecordedControlLl, controlTwoshipinLl,
                    lockConferenceLl, mLockconf, mainVideoLeftRg, mainVideoLeftRg2, mainVideoMidRg, mainVideoMidRg2,
                    mainVideoRg, mainVideoRg2, mainVideoRightRg, mainVideoRightRg2, recordedNearTb, recordedRemoteTb,
                    setControlMenu1, startRtmpTb, tbOpenFlow, tbShowFlow, toggleScreen, trAssiVideo, trMainVideo);
        }
        // This code is reached only through a break. getResourceName converts the stored id into
        // its full package:type/entry name. For example, a layout that lacks only tr_main_video
        // passes the first 30 checks, and the thrown message ends with tr_main_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
