/*
 * Shows a grid of video layouts for the selected HDMI output and applies a layout when an item is
 * clicked. The selected port lives only in the checked state of hdmi1/hdmi2; updateLayoutList
 * reads it, fetches that port's layouts through the shared Layout object, turns the first JSON
 * result into VideoLayout items and posts them to videoLayoutList, whose observer hands them to
 * the adapter. Port clicks, presentation status, call info, layout-setting changes, a
 * "Layout"/"SettingsChanged" async event, becoming visible again and a successful setLayout all
 * trigger a reload. The adapter remembers which item had focus before each new list and re-focuses
 * that position when it is rebound, and each holder sends D-pad moves at the grid's edges to the
 * port buttons or the activity's conference_layout view. The key listener and async callback are
 * registered in onResume and removed in onPause.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentControlLayoutV4Binding;
import cn.com.garvozo.c9gui.databinding.ItemLayoutSmallBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.utility.NotificationUtility;
import cn.com.garvozo.c9gui.utility.VideoLayoutUtility;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.CallCoreObservable;
import com.zalmezo.conf.asyncevent.PresentationObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.request.Layout;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class FragmentControlLayout extends BaseFragment<FragmentControlLayoutV4Binding> {
    /**
     * One request object serves both the reads in updateLayoutList and the writes in setLayout.
     */
    private final Layout layout = new Layout();

    /**
     * Used as the span count of a vertical grid, so it is the number of items per visual row; the
     * key handler uses it to find edge cells, e.g. position 5 sits in the last column because 5 %
     * 3 == 2.
     */
    public static final int LAYOUT_ROW_COUNT = 3;
    private GridLayoutManager gridLayoutManager;
    /**
     * Starts as an empty list; the request callback publishes here and the observer in
     * onViewCreated forwards each value to the adapter.
     */
    private final MutableLiveData<List<VideoLayout>> videoLayoutList = new MutableLiveData<>(new ArrayList<>());

    private VideoLayoutAdapter videoLayoutAdapter;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created on attach so both objects exist before onViewCreated binds them to the
        // RecyclerView.
        videoLayoutAdapter = new VideoLayoutAdapter(context);
        gridLayoutManager = new GridLayoutManager(context, LAYOUT_ROW_COUNT, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoLayoutList.setAdapter(videoLayoutAdapter);
        binding.videoLayoutList.setLayoutManager(gridLayoutManager);


        // Checking a port and reloading is all a port switch does, since getSelectedPort reads
        // this checked state on every request.
        binding.hdmi1.setOnClickListener(v -> {
            binding.hdmi1.setChecked(true);
            updateLayoutList();
        });
        binding.hdmi2.setOnClickListener(v -> {
            binding.hdmi2.setChecked(true);
            updateLayoutList();
        });
        binding.flLayout.setOnClickListener((v) -> {

        });
        // HDMI 1 is the default port before the first load below.
        binding.hdmi1.setChecked(true);

        videoLayoutList.observe(getViewLifecycleOwner(), data -> videoLayoutAdapter.setList(data));

        // Each of these sources only triggers a reload for the current port; the data they carry
        // is not used.
        PresentationObservable.getInstance().status.observe(getViewLifecycleOwner(), status -> updateLayoutList());
        CallCoreObservable.getInstance().observeCallInfoChanged(this, callInfo -> updateLayoutList());
        GlobalEventHandler.getInstance().layoutSetting.observe(getViewLifecycleOwner(),layout ->updateLayoutList());
        updateLayoutList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeCallback in onPause, so layout events are handled only while the
        // fragment is resumed.
        AsyncEvent.getInstance().addCallback(eventCallback);

        FragmentActivity activity = getActivity();
        if (activity instanceof ConferenceControlActivity) {
            ((ConferenceControlActivity) activity).registerMyKeyEventListener(keyEventListener);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, e.g. after the Back key hid it.
        if (!isHidden()) {
            updateLayoutList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity instanceof ConferenceControlActivity) {
            ((ConferenceControlActivity) activity).unRegisterMyKeyEventListener(keyEventListener);
        }
        AsyncEvent.getInstance().removeCallback(eventCallback);
    }

    /**
     * Back key-down hides this fragment; the listener returns true for every event it receives,
     * including other keys and key-up.
     */
    private final ConferenceControlActivity.KeyEventListener keyEventListener = (KeyEvent keyEvent) -> {
        log.v("onKeyDown:FragmentControlLayout" + keyEvent.getKeyCode());
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (getFragmentManager() != null) {
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.hide(FragmentControlLayout.this);
                    fragmentTransaction.commit();
                }
            }
        }
        return true;
    };

    private AsyncEvent.Callback eventCallback = new AsyncEvent.Callback() {
        // The callback reports the main looper to AsyncEvent; onEvent goes on to read the port
        // checkboxes through updateLayoutList.
        private final Looper looper = Looper.getMainLooper();

        @Override
        public Looper getLooper() {
            return looper;
        }

        @Override
        public void onEvent(String event, String sessionId, JsonObject data) {
            // Only the "SettingsChanged" event of session "Layout" triggers a reload; every other
            // event is ignored.
            if (sessionId.equals("Layout")
                    && event.equals("SettingsChanged")) {
                updateLayoutList();
            }
        }
    };

    /**
     * Applies a layout to whichever port is checked when called; success reloads the list so the
     * selected flag moves to the new layout, while failure only prints the error and shows a
     * notification.
     */
    private void setLayout(String layoutName) {
        VideoLayoutUtility.Port port = getSelectedPort();

        Request.Callback<JsonObject> callback = new Request.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                updateLayoutList();
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                NotificationUtility.notify(e);
            }
        };
        switch (port){
            case HDMI_1:
                layout.setLayout1(layoutName,callback);
                break;
            case HDMI_2:
                layout.setLayout2(layoutName,callback);
                break;
        }

    }

    private VideoLayoutUtility.Port getSelectedPort() {
        // Any state other than hdmi1 being checked counts as HDMI 2.
        return binding.hdmi1.isChecked() ? VideoLayoutUtility.Port.HDMI_1 : VideoLayoutUtility.Port.HDMI_2;
    }

    private void updateLayoutList() {
        VideoLayoutUtility.Port port = getSelectedPort();
        updateLayoutList(port);
    }

    /**
     * Builds the callback first and then issues the read for the given port; the result arrives
     * asynchronously and replaces the whole grid.
     */
    private void updateLayoutList(VideoLayoutUtility.Port port) {
        log.i("updateLayout", ", port: ", port);
        Request.Callback<List<JsonObject>> callback = new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(@NonNull List<JsonObject> jsonObjects) {
                // Only the first object in the response is read.
                JsonObject json = jsonObjects.get(0);
                List<VideoLayout> videoLayouts = new ArrayList<>();

                // If either key is missing, an empty list is still posted, which clears the grid.
                if (json.has("v") && json.has("c")) {
                    String validated = json.get("v").getAsString();
                    JsonArray layouts = json.get("c").getAsJsonArray();
                    for (JsonElement element : layouts) {
                        String name = element.getAsJsonObject().get("o").getAsString();
                        // Example: entries named "a", "emcu-layout-auto" and "b" while mcuState is
                        // false yield only "a" and "b"; when mcuState is true all three appear.
                        if (TextUtils.equals(name, "emcu-layout-auto")) {
                            // the automatic MCU layout is offered only while the MCU is active
                            if (Boolean.TRUE.equals(CallEventHandler.getInstance().mcuState.getValue())) {
                                videoLayouts.add(new VideoLayout("emcu-layout-auto", VideoLayoutUtility.getIconIdByName("emcu-layout-auto"), TextUtils.equals(validated, "emcu-layout-auto")));
                            }
                        } else {
                            // An entry is marked selected when its "o" name equals the "v" string,
                            // so at most names equal to it get the selected state.
                            videoLayouts.add(new VideoLayout(name, VideoLayoutUtility.getIconIdByName(name), name.equals(validated)));
                        }
                    }
                }
                // postValue lets the callback publish from whatever thread it runs on; the
                // observer applies the list on the main thread.
                videoLayoutList.postValue(videoLayouts);
            }

            @Override
            public void onFail(RequestException e) {
                // On failure the previous list stays on screen.
                NotificationUtility.notify(e);
            }

        };
        if (port == VideoLayoutUtility.Port.HDMI_1) {
            layout.getLayout1(callback);
        } else if (port == VideoLayoutUtility.Port.HDMI_2) {
            layout.getLayout2(callback);
        }

    }


    /**
     * One grid cell: the name sent to setLayout, the icon resource to show and whether it matched
     * the "v" value when loaded.
     */
    public static class VideoLayout {
        public String name;
        public int imageId;
        public boolean selected;

        public VideoLayout(String name, int imageId, boolean selected) {
            this.name = name;
            this.imageId = imageId;
            this.selected = selected;
        }
    }

    private class VideoLayoutAdapter extends DataListAdapter<ItemLayoutSmallBinding, VideoLayoutHolder, VideoLayout> {
        /**
         * -1 means no focus restore is pending.
         */
        private int focusedLayoutPosition = -1;

        public VideoLayoutAdapter(Context context) {
            super(context);
        }

        @Override
        public VideoLayoutHolder createHolder(ItemLayoutSmallBinding binding) {
            return new VideoLayoutHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoLayoutHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Re-set on every bind so the key listener captures the position this holder now
            // shows.
            holder.setPosition(position);
            if (position == focusedLayoutPosition) {
                holder.binding.getRoot().requestFocus();
                // Cleared after one use so later rebinds of the same position do not pull focus
                // back.
                focusedLayoutPosition = -1;
            }
        }

        @Override
        public void setList(List<VideoLayout> list) {
            // remember the focused item so focus can be restored after rebinding
            for (int i = 0; i < getItemCount(); i++) {
                VideoLayoutHolder holder = (VideoLayoutHolder) FragmentControlLayout.this.binding.videoLayoutList.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.binding.getRoot().isFocused()) {
                    focusedLayoutPosition = i;
                    break;
                }
            }
            super.setList(list);
        }
    }

    private class VideoLayoutHolder extends DataListAdapter.DataViewHolder<ItemLayoutSmallBinding, VideoLayout> {

        public VideoLayoutHolder(ItemLayoutSmallBinding binding) {
            super(binding);
        }

        @Override
        public void setData(VideoLayout data) {
            super.setData(data);
            binding.image.setImageResource(data.imageId);
            binding.getRoot().setSelected(data.selected);
            // With touch-mode focus off, a tap fires the click listener directly instead of first
            // taking focus.
            binding.getRoot().setFocusableInTouchMode(false);
            binding.getRoot().setOnClickListener(v -> {
                setLayout(data.name);
            });
        }

        public void setPosition(int position) {
            binding.getRoot().setOnKeyListener((v, i, keyEvent) -> {
                // Key-up is never consumed; only key-down moves are handled.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                switch (i) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        // Right is swallowed in the last column or on the last item. Example with
                        // 5 items: position 2 (2 % 3 == 2) and position 4 (the last) both keep
                        // focus.
                        if (position % LAYOUT_ROW_COUNT == LAYOUT_ROW_COUNT - 1) {
                            return true;
                        }
                        if (position == videoLayoutAdapter.getItemCount() - 1) {
                            return true;
                        }
                    }
                    break;
                    case KeyEvent.KEYCODE_DPAD_UP: {
                        // Up from the first row (positions 0 to 2) moves focus to the checked port
                        // button instead of leaving the grid elsewhere.
                        if (position < LAYOUT_ROW_COUNT) {
                            if (FragmentControlLayout.this.binding.hdmi1.isChecked()) {
                                FragmentControlLayout.this.binding.hdmi1.requestFocus();
                            } else if (FragmentControlLayout.this.binding.hdmi2.isChecked()) {
                                FragmentControlLayout.this.binding.hdmi2.requestFocus();
                            }
                            return true;
                        }
                    }
                    break;
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        // Left from the first column (positions 0, 3, 6 ...) moves focus to the
                        // activity's conference_layout view; if the host is another activity, the
                        // listener returns false.
                        if (position % LAYOUT_ROW_COUNT == 0) {
                            if (getActivity() instanceof ConferenceControlActivity) {
                                ((ConferenceControlActivity) getActivity()).findViewById(R.id.conference_layout).requestFocus();
                                return true;
                            }

                        }
                    }
                }
                // Returning false leaves the move to the default focus search.
                return false;
            });
        }

    }


}
