/*
 * Settings screen for choosing the video layout of each HDMI output and layout category. The port
 * comes from a popup spinner offering HDMI1, plus HDMI2 unless the device model is T635. The
 * category comes from two radio buttons: rb0 selects MEETING_PRESENTATION and rb1 selects MEETING.
 * updateLayout reads the port's settings through Layout, turns the options of the matching
 * category into VideoLayout rows and posts them to videoLayoutList, whose observer feeds the grid
 * adapter. Clicking a grid cell calls setLayout, which writes the choice and then reloads the
 * grid. A SettingsChanged "Layout" event also reloads the grid, and the adapter keeps D-pad focus
 * on the same cell across reloads.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ItemLayoutBinding;
import cn.com.garvozo.c9gui.databinding.SettingsLayoutActivityBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.AsyncMessageDispatcher;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.utility.NotificationUtility;
import cn.com.garvozo.c9gui.utility.VideoLayoutUtility;
import cn.com.garvozo.c9gui.view.SetVideoSpinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.conf.request.Layout;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingLayoutActivity extends BaseActivity<SettingsLayoutActivityBinding> implements
        PopupWindow.OnDismissListener,
        SetVideoSpinner.MyIvClickListener,
        View.OnKeyListener,
        IMessageHandler {
    public static final String TAG = "SettingLayoutActivity";
    /**
     * Starts as an empty list. It is filled with postValue, so the request callback may update it
     * from any thread; the observer then applies the rows on the main thread.
     */
    private final MutableLiveData<List<VideoLayout>> videoLayoutList = new MutableLiveData<>(new ArrayList<>());
    private static final String hdmi1 = "HDMI1";
    private static final String hdmi2 = "HDMI2";
    private List<String> showList = new ArrayList<>();
    private SetVideoSpinner mSetVideoSpinner;

    private VideoLayoutAdapter videoLayoutAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * A single Layout request object serves both reads (getLayoutNSetting) and writes
     * (setLayoutNSetting) for either port.
     */
    private final Layout layout = new Layout();
    /**
     * Defaults to HDMI_1, which is the first spinner entry and the port used for the first load in
     * onCreate.
     */
    private VideoLayoutUtility.Port selectedPort = VideoLayoutUtility.Port.HDMI_1;

    /**
     * Span count of the vertical grid, meaning cells per row. VideoLayoutHolder.setPosition uses
     * the same value to find the first and last cell of each row.
     */
    public static final int LAYOUT_ROW_COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        showList.add(hdmi1);
        if (!DeviceDelegate.getDeviceModel().equals("T635"))
            showList.add(hdmi2);
        videoLayoutAdapter = new VideoLayoutAdapter(this);
        gridLayoutManager = new GridLayoutManager(this, LAYOUT_ROW_COUNT, RecyclerView.VERTICAL, false);//The first parameter is context, the second is spanCount, the third is orientation, and the fourth is whether to order the list from back to front
        binding.videoLayoutList.setLayoutManager(gridLayoutManager);
        binding.videoLayoutList.setAdapter(videoLayoutAdapter);
        binding.rb0.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //disabled hardware acceleration
        binding.rb1.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //disabled hardware acceleration

        mSetVideoSpinner = new SetVideoSpinner<>(this, showList, this, 0);
        mSetVideoSpinner.setOnDismissListener(this);

        videoLayoutList.observe(this, list -> {
            videoLayoutAdapter.setList(list);
            videoLayoutAdapter.notifyDataSetChanged();
        });
        binding.llLayout.setFocusable(true);
        binding.llLayout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
        // The first load passes its port and category directly, because getSelectedCategory throws
        // while neither radio button is checked.
        updateLayout(VideoLayoutUtility.Port.HDMI_1, VideoLayoutUtility.Category.MEETING_PRESENTATION);
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> {
            GoToActivity(HomeActivity.class);
        });
        rootBinding.setting.setImageResource(R.mipmap.iv_back);

        // Paired with unregisterReceiver in onDestroy: a layout set elsewhere reloads the grid.
        AsyncMessageDispatcher.getInstance().registerReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");

        // These listeners are reattached on every resume. Focusing a radio button checks it, which
        // fires rgSel's listener and reloads the grid for the new category.
        binding.rb0.setOnKeyListener(this);
        binding.rb0.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.rb0.setChecked(true);
            } else {
                binding.rb0.setScaleX(1.0f);
                binding.rb0.setScaleY(1.0f);
            }
        });
        binding.rb1.setOnKeyListener(this);
        binding.rb1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.rb1.setChecked(true);
            } else {
                binding.rb1.setScaleX(1.0f);
                binding.rb1.setScaleY(1.0f);
            }
        });
        binding.llLayout.setOnKeyListener(this);
        binding.llLayout.setOnFocusChangeListener((v, hasFocus) -> {
            binding.llLayout.setBackgroundDrawable(getResources().getDrawable(hasFocus ? R.mipmap.spinner_sel : R.mipmap.spinner_default));
        });
        // While the popup is open the field shows the spinner_up background; onDismiss restores
        // spinner_sel.
        binding.llLayout.setOnClickListener(v -> {
            binding.llLayout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(binding.llLayout.getWidth());
            mSetVideoSpinner.showAsDropDown(binding.llLayout);
        });

        // Any change of category refetches the layouts for the current port.
        binding.rgSel.setOnCheckedChangeListener((group, checkedId) -> updateLayout());
        rootBinding.setting.setOnClickListener(v -> {
            Log.i(TAG, "onClick: SettingsActivity");
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        AsyncMessageDispatcher.getInstance().unregisterReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // D-pad down from the spinner field or either radio button moves focus into the grid and
        // consumes the key. Every other key on these views falls through and returns false.
        switch (v.getId()) {
            case R.id.ll_layout:
            case R.id.rb_0:
            case R.id.rb_1:
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    binding.videoLayoutList.requestFocus();
                    return true;
                }
        }
        return false;
    }

    @Override
    public void handMessage(JSONObject msg) {
        Log.i(TAG, "handMessage() called with: msg = [" + msg + "]");
        try {
            String service = msg.getString("service");
            String e = msg.getString("e");
            // Only a Layout event from SettingsChanged reloads the grid, and the reload uses the
            // port and category selected at that moment.
            if (TextUtils.equals(e, "Layout") && TextUtils.equals(service, "SettingsChanged")) {
                updateLayout(getSelectedPort(), getSelectedCategory());
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String attentionService() {
        return "SettingsChanged";
    }

    @Override
    public void onDismiss() {
        binding.llLayout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
    }

    @Override
    public void onIvClick(String text, int position) {
        log.d("onIvClick", ", text: ", text, ", position: ", position);
        mSetVideoSpinner.dismiss();
        // The chosen label is shown as typed. selectedPort changes only when the label matches
        // HDMI1 or HDMI2, and the grid is reloaded either way.
        binding.tvLayout.setText(text);

        if (text.equals(hdmi1)) {
            selectedPort = VideoLayoutUtility.Port.HDMI_1;
        } else if (text.equals(hdmi2)) {
            selectedPort = VideoLayoutUtility.Port.HDMI_2;
        }
        updateLayout(getSelectedPort(), getSelectedCategory());
    }

    private void updateLayout() {
        updateLayout(getSelectedPort(), getSelectedCategory());
    }

    private void updateLayout(VideoLayoutUtility.Port port, VideoLayoutUtility.Category category) {
        log.i("updateLayout", ", port: ", port, ", category: ", category);

        // The callback keeps the first entry whose "k" equals the category's name and that has
        // both "c" and "v". For example, an entry with v "A" and c [{o "A"}, {o "B"}] yields a row
        // A marked selected and a row B not selected.
        Request.Callback<List<JsonObject>> callback = new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> data) {
                List<VideoLayout> list = new ArrayList<>();

                outer:
                for (JsonObject jsonObject : data) {
                    Log.e("test_t", "jsonObject:" + jsonObject);
                    if (!jsonObject.has("c") || !jsonObject.has("v")) continue;

                    if (!jsonObject.get("k").getAsString().equals(category.name)) continue;

                    // v: str, the value of the current selected layout
                    String selectName = jsonObject.get("v").getAsString();

                    for (JsonElement jsonElement : jsonObject.get("c").getAsJsonArray()) {
                        String optionName = jsonElement.getAsJsonObject().get("o").getAsString();
                        // The emcu-layout-auto option is listed only when mcuState holds TRUE; a
                        // null or false value hides it.
                        if (TextUtils.equals(optionName, "emcu-layout-auto")) {
                            if (Boolean.TRUE.equals(CallEventHandler.getInstance().mcuState.getValue())) {
                                list.add(new VideoLayout("emcu-layout-auto", VideoLayoutUtility.getIconIdByName("emcu-layout-auto"), TextUtils.equals(selectName, "emcu-layout-auto")));
                            }
                        } else {
                            // Default layout
                            list.add(new VideoLayout(optionName, VideoLayoutUtility.getIconIdByName(optionName), optionName.equals(selectName)));
                        }
                    }
                    // The rows are posted only for the first matching entry, and the labelled
                    // break stops the scan. When no entry matches, nothing is posted and the grid
                    // keeps its previous rows.
                    videoLayoutList.postValue(list);

                    break outer;
                }
            }

            @Override
            public void onFail(RequestException e) {
                NotificationUtility.notify(e);
            }
        };


        // Only HDMI_1 and HDMI_2 issue a request; any other port leaves the grid as it is.
        if (port == VideoLayoutUtility.Port.HDMI_1) {
            layout.getLayout1Setting(callback);
        } else if (port == VideoLayoutUtility.Port.HDMI_2) {
            layout.getLayout2Setting(callback);
        }
    }

    /**
     * Writes one setting, pairing the current category's name ("k") with the chosen layout ("v"),
     * to whichever port is selected when the call is made.
     */
    private void setLayout(String layoutName) {
        Log.i(TAG, "setLayout: layoutName = " + layoutName);
        JsonObject object = new JsonObject();
        object.addProperty("k", getSelectedCategory().name);
        object.addProperty("v", layoutName);

        List<JsonObject> settings = new ArrayList<>();
        settings.add(object);

        VideoLayoutUtility.Port port = getSelectedPort();
        Request.Callback callback = new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> data) {
                // Reloads from the device on success, so the selected flag reflects the value that
                // was actually stored, not the click itself.
                updateLayout(getSelectedPort(), getSelectedCategory());
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                NotificationUtility.notify(e);
            }
        };

        switch (port) {
            case HDMI_1:
                layout.setLayout1Setting(settings, callback);
                break;
            case HDMI_2:
                layout.setLayout2Setting(settings, callback);
                break;
        }
    }

    private VideoLayoutUtility.Port getSelectedPort() {
        return selectedPort;
    }

    private VideoLayoutUtility.Category getSelectedCategory() {
        // rb1 is checked first. The method throws when neither button is checked, which is why
        // onCreate passes its category explicitly.
        if (binding.rb1.isChecked()) {
            return VideoLayoutUtility.Category.MEETING;
        } else if (binding.rb0.isChecked()) {
            return VideoLayoutUtility.Category.MEETING_PRESENTATION;
        } else {
            throw new IllegalStateException("No way to reach here");
        }
    }

    /**
     * Binds one grid cell: its icon, its selected state and a click handler that applies that
     * cell's layout through setLayout.
     */
    private class VideoLayoutHolder extends DataListAdapter.DataViewHolder<ItemLayoutBinding, VideoLayout> {
        public VideoLayoutHolder(ItemLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(VideoLayout videoLayout) {
            super.setData(videoLayout);

            binding.image.setImageResource(videoLayout.imageId);
            binding.getRoot().setSelected(videoLayout.selected);
            binding.getRoot().setOnClickListener(v -> {
                setLayout(videoLayout.name);
            });
        }

        /**
         * The listener consumes D-pad LEFT on the first cell of a row, D-pad RIGHT on the last
         * cell of a row, and D-pad RIGHT on the final item, so focus cannot leave the grid
         * sideways. With 3 per row, position 3 blocks LEFT and position 5 blocks RIGHT. Only the
         * key code is tested, so both key down and key up are consumed.
         */
        public void setPosition(int position) {
            binding.getRoot().setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position % LAYOUT_ROW_COUNT == 0
                    || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position % LAYOUT_ROW_COUNT == 2
                    || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position == videoLayoutAdapter.getItemCount() - 1);
        }
    }

    private class VideoLayoutAdapter extends DataListAdapter<ItemLayoutBinding, VideoLayoutHolder, VideoLayout> {
        /**
         * Position whose cell should take focus at its next bind; NO_POSITION means none is
         * pending.
         */
        private int focusedLayoutPosition = RecyclerView.NO_POSITION;

        public VideoLayoutAdapter(Context context) {
            super(context);
        }

        @Override
        public VideoLayoutHolder createHolder(ItemLayoutBinding binding) {
            return new VideoLayoutHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoLayoutHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.setPosition(position);
            // The request is one-shot: it is reset after the first matching bind, so later rebinds
            // do not pull focus back.
            if (position == focusedLayoutPosition) {

                holder.binding.getRoot().requestFocus();

                focusedLayoutPosition = RecyclerView.NO_POSITION;
            }
        }

        @Override
        public void setList(List<VideoLayout> list) {
            // Before the data is replaced, records which cell holds focus. Only cells that are
            // currently bound are checked, because findViewHolderForAdapterPosition returns null
            // for the others.
            for (int i = 0; i < getItemCount(); i++) {
                VideoLayoutHolder holder = (VideoLayoutHolder) SettingLayoutActivity.this.binding.videoLayoutList.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.binding.getRoot().isFocused()) {
                    focusedLayoutPosition = i;
                    break;
                }
            }

            super.setList(list);
        }
    }

    /**
     * One grid cell: the option name sent back to the device, its icon resource, and whether it
     * matches the stored value.
     */
    public static class VideoLayout {
        public String name;
        public int imageId;
        public boolean selected;

        public VideoLayout(String name, int image, boolean selected) {
            this.name = name;
            this.imageId = image;
            this.selected = selected;
        }
    }
}
