/*
 * Binds the setup guide layout: three buttons, a meeting-name text field, two toggle buttons,
 * three LinearLayout rows and four text views, all under a RelativeLayout root. Creation runs from
 * inflate to bind: the layout is inflated unattached, added to the parent only when attachToParent
 * is true, and then each of the thirteen children is resolved by id. The lookups run in the same
 * order as the constructor parameters. The first null ends binding with an exception naming that
 * id, so a binding never exists with a view missing. The fields are final, so a built binding
 * always points at the same views.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class GuideCommonActivityBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as RelativeLayout, the class bind casts the passed view
     * to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBackPrevious;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final EditText etMeetingName;

    @NonNull
    public final LinearLayout llAiVoice;

    @NonNull
    public final LinearLayout llAutoAnswer;

    @NonNull
    public final LinearLayout llVenueName;

    @NonNull
    public final ToggleButton tbAiVoiceControl;

    @NonNull
    public final ToggleButton tbAutoAnswer;

    @NonNull
    public final TextView tvAiVoice;

    @NonNull
    public final TextView tvAutoAnswer;

    @NonNull
    public final TextView tvVenueName;

    @NonNull
    public final TextView tvWelcomeTitle;

    /**
     * Private, so instances come only from bind after every view has been found. The argument
     * order must match the call at the end of bind, because several neighbouring parameters share
     * a type and a swap would still compile.
     */
    private GuideCommonActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBackPrevious, @NonNull Button btnConfirm, @NonNull Button btnSkip,
            @NonNull EditText etMeetingName, @NonNull LinearLayout llAiVoice,
            @NonNull LinearLayout llAutoAnswer, @NonNull LinearLayout llVenueName,
            @NonNull ToggleButton tbAiVoiceControl, @NonNull ToggleButton tbAutoAnswer,
            @NonNull TextView tvAiVoice, @NonNull TextView tvAutoAnswer,
            @NonNull TextView tvVenueName, @NonNull TextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.btnBackPrevious = btnBackPrevious;
        this.btnConfirm = btnConfirm;
        this.btnSkip = btnSkip;
        this.etMeetingName = etMeetingName;
        this.llAiVoice = llAiVoice;
        this.llAutoAnswer = llAutoAnswer;
        this.llVenueName = llVenueName;
        this.tbAiVoiceControl = tbAiVoiceControl;
        this.tbAutoAnswer = tbAutoAnswer;
        this.tvAiVoice = tvAiVoice;
        this.tvAutoAnswer = tvAutoAnswer;
        this.tvVenueName = tvVenueName;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), for callers that place the returned root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent; attaching happens
        // separately below, and bind always receives the layout's own top view.
        View root = inflater.inflate(R.layout.guide_common_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideCommonActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if tb_auto_answer is absent, the first eight lookups succeed, id is left as
        // R.id.tb_auto_answer, and the four text views after it are never searched.
        missingId: {
            id = R.id.btn_back_previous;
            // findChildViewById searches below rootView for the id; a view of another class under
            // this id raises ClassCastException on assignment rather than the missing-view error.
            Button btnBackPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnBackPrevious == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.et_meeting_name;
            EditText etMeetingName = ViewBindings.findChildViewById(rootView, id);
            if (etMeetingName == null) {
                break missingId;
            }

            id = R.id.ll_ai_voice;
            LinearLayout llAiVoice = ViewBindings.findChildViewById(rootView, id);
            if (llAiVoice == null) {
                break missingId;
            }

            id = R.id.ll_auto_answer;
            LinearLayout llAutoAnswer = ViewBindings.findChildViewById(rootView, id);
            if (llAutoAnswer == null) {
                break missingId;
            }

            id = R.id.ll_venue_name;
            LinearLayout llVenueName = ViewBindings.findChildViewById(rootView, id);
            if (llVenueName == null) {
                break missingId;
            }

            id = R.id.tb_ai_voice_control;
            ToggleButton tbAiVoiceControl = ViewBindings.findChildViewById(rootView, id);
            if (tbAiVoiceControl == null) {
                break missingId;
            }

            id = R.id.tb_auto_answer;
            ToggleButton tbAutoAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tbAutoAnswer == null) {
                break missingId;
            }

            id = R.id.tv_ai_voice;
            TextView tvAiVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvAiVoice == null) {
                break missingId;
            }

            id = R.id.tv_auto_answer;
            TextView tvAutoAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoAnswer == null) {
                break missingId;
            }

            id = R.id.tv_venue_name;
            TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
            if (tvVenueName == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; the cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new GuideCommonActivityBinding((RelativeLayout) rootView, btnBackPrevious,
                    btnConfirm, btnSkip, etMeetingName, llAiVoice, llAutoAnswer, llVenueName,
                    tbAiVoiceControl, tbAutoAnswer, tvAiVoice, tvAutoAnswer, tvVenueName,
                    tvWelcomeTitle);
        }
        // Converts the id of the first missing view into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException and not as a dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
