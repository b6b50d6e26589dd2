/*
 * Singleton that takes Course protobuf messages and dispatches them by action case. For start,
 * terminate, audio, video and microphone it posts the sub-message to a matching LiveData and then
 * schedules each registered Callback on the main thread. Control, record-start and upload-start go
 * only to callbacks. postMessage can be called from any thread, since LiveData.postValue and the
 * shared handler both hand work to the main looper.
 */
package com.zalmezo.ralvelin.event;

import androidx.lifecycle.MutableLiveData;

import com.ralvelin.Switch;
import com.ralvelin.hardware.Action;
import com.ralvelin.hardware.Audio;
import com.ralvelin.hardware.Control;
import com.ralvelin.hardware.Course;
import com.ralvelin.hardware.Microphone;
import com.ralvelin.hardware.RecordStart;
import com.ralvelin.hardware.Start;
import com.ralvelin.hardware.Terminate;
import com.ralvelin.hardware.UploadStart;
import com.ralvelin.hardware.Video;

import java.util.ArrayList;
import java.util.List;

public class CourseObservable extends BaseObservable<Course> {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final CourseObservable instance = new CourseObservable();

    public static CourseObservable getInstance() {
        return instance;
    }

    /* callback */
    public interface Callback {
        /**
         * Filled from Start in postMessage: pupil and admin are the password's participant and
         * chairman, or empty strings when no password is set. start and end come from its
         * timestamp.
         */
        void onStart(String id, String pupil, String admin, String subject,
                     List<String> p2pServers, long start, long end);

        void onSetVolume(int value);

        void onSetVideoStatus(boolean on);

        void onSetMicrophoneStatus(boolean on);

        void onEnd(String classNumber);

        /**
         * token receives the control's payload, and orderId is the control's order id turned into
         * a String.
         */
        void onControl(String method, String url, String token, String orderId);

        void onRecordStart(RecordStart start);

        void onUploadStart(UploadStart start);
    }

    /* properties*/
    private final List<Callback> callbackList = new ArrayList<>();
    /**
     * Each LiveData keeps only the latest sub-message of its case; postValue can merge quick
     * successive updates, while callbacks still get one posted call per message.
     */
    public final MutableLiveData<Start> start = new MutableLiveData<>();
    public final MutableLiveData<Terminate> terminate = new MutableLiveData<>();
    public final MutableLiveData<Audio> audio = new MutableLiveData<>();
    public final MutableLiveData<Video> video = new MutableLiveData<>();
    public final MutableLiveData<Microphone> microphone = new MutableLiveData<>();

    @Override
    public Action.ActionCase getCase() {
        return Action.ActionCase.COURSE;
    }

    @Override
    public void postMessage(Course msg) {
        // msg must be non-null, since its action case is read before the switch.
        log.d("postMessage, type: ", msg.getActionCase());

        switch (msg.getActionCase()) {
            case START:
                Start start = msg.getStart();
                this.start.postValue(start);
                // Each lambda captures the same immutable Start message, so callbacks see exactly
                // the values posted to the LiveData.
                for (Callback callback : callbackList) {
                    handler.post(() -> callback.onStart(
                            start.getId(),
                            start.hasPassword() ? start.getPassword().getParticipant() : "",
                            start.hasPassword() ? start.getPassword().getChairman() : "",
                            start.getSubject(),
                            start.getPushUrlList(),
                            start.getTimestamp().getStart(),
                            start.getTimestamp().getEnd()
                    ));
                }
                break;
            case TERMINATE:
                Terminate terminate = msg.getTerminate();
                this.terminate.postValue(terminate);
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onEnd(terminate.getId()));
                break;
            case AUDIO:
                Audio audio = msg.getAudio();
                this.audio.postValue(audio);
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onSetVolume(audio.getVolume()));
                break;
            case VIDEO:
                Video video = msg.getVideo();
                this.video.postValue(video);
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onSetVideoStatus(video.getStatus().equals(Switch.ON)));
                break;
            case MICROPHONE:
                Microphone microphone = msg.getMicrophone();
                this.microphone.postValue(microphone);
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onSetMicrophoneStatus(microphone.getStatus().equals(Switch.ON)));
                break;
            case ACTION_NOT_SET:
                log.w("Action not set, skip.");
                break;

            // CONTROL, RECORDSTART and UPLOADSTART have no LiveData, so observers see them only
            // through callbacks.
            case CONTROL:
                // The numeric order id is passed through String.valueOf, so an id of 42 reaches
                // onControl as "42".
                Control control = msg.getControl();
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onControl(control.getMethod(), control.getUrl(), control.getPayload(), String.valueOf(control.getOrderId())));
                break;
            case RECORDSTART:
                RecordStart recordStart = msg.getRecordStart();
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onRecordStart(recordStart));
                break;
            case UPLOADSTART:
                UploadStart uploadStart = msg.getUploadStart();
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onUploadStart(uploadStart));
                break;
        }
    }

    /**
     * A callback equal to one already added is rejected with a warning; callbacks run in the order
     * they were added.
     */
    public void addCallback(Callback callback) {
        if (callbackList.contains(callback)) {
            log.w("Already added.");
            return;
        }

        callbackList.add(callback);
    }

    /**
     * A callback removed after postMessage has queued work for it still receives that pending
     * call.
     */
    public void removeCallback(Callback callback) {
        callbackList.remove(callback);
    }
}
