/*
 * Lets the user pick one online participant from a searchable list, storing the pick in
 * SelectParticipantViewModel.participant and showing that view model's title. The list comes from
 * OnlineParticipantListViewModel and the search box feeds searchString. Each of the two observers
 * reacts to its own source and reads the other's current value, so a new list is filtered by the
 * current search and a new search filters the current list. With non-empty search text both refill
 * the shared filteredParticipantList; with empty text the adapter gets the full list. The search
 * box takes focus on resume and whenever the page is shown again.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlSelectParticipantBinding;
import cn.com.garvozo.c9gui.databinding.ListItemSelectParticipantBinding;
import cn.com.garvozo.gui.fragment.data.DebounceLiveData;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.OnlineParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.SelectParticipantViewModel;

import com.zalmezo.vilin.data.OnlineParticipantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参会人员
 */
public class SelectParticipantFragment extends ConferenceControlSubFragment<FragmentConferenceControlSelectParticipantBinding> {
    private LinearLayoutManager layoutManager;
    private OnlineParticipantAdapter onlineParticipantAdapter;
    private OnlineParticipantListViewModel onlineParticipantListViewModel;
    private SelectParticipantViewModel selectParticipantViewModel;
    /**
     * 搜索框中的字符串
     */
    private final DebounceLiveData<String> searchString = new DebounceLiveData<>();
    /**
     * 过滤后的参会人员列表（仅限搜索时使用）
     */
    private final List<OnlineParticipantInfo> filteredParticipantList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onlineParticipantAdapter = new OnlineParticipantAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        onlineParticipantListViewModel = viewModelProvider.get(OnlineParticipantListViewModel.class);
        selectParticipantViewModel = viewModelProvider.get(SelectParticipantViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.participantList.setAdapter(onlineParticipantAdapter);
        binding.participantList.setLayoutManager(layoutManager);

        onlineParticipantListViewModel.list.observe(getViewLifecycleOwner(), participantInfoList -> {
            // Before any typing the search value is null, so null and empty both mean showing the
            // full list.
            if (searchString.getValue() == null || searchString.getValue().isEmpty()) {
                onlineParticipantAdapter.setList(participantInfoList);
            } else {
                updateFilteredList(searchString.getValue(), participantInfoList);
                onlineParticipantAdapter.setList(filteredParticipantList);
            }
        });
        selectParticipantViewModel.title.observe(getViewLifecycleOwner(), s -> {
            binding.title.setText(s);
        });

        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes into searchString; the filtering happens in its observer below,
                // not here.
                searchString.setValue(s.toString());
            }
        });
        // Swallows DPAD_UP so focus cannot leave the search box upward; other keys return false.
        binding.search.setOnKeyListener((v, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return true;
            }
            return false;
        });
        searchString.observe(getViewLifecycleOwner(), string -> {
            // Before the first list arrives there is nothing to filter; a search typed then is
            // applied by the list observer once the list comes.
            List<OnlineParticipantInfo> participantInfoList = onlineParticipantListViewModel.list.getValue();
            if (null == participantInfoList) {
                return;
            }
            if (string.isEmpty()) {
                onlineParticipantAdapter.setList(participantInfoList);
            } else {
                updateFilteredList(string, participantInfoList);
                onlineParticipantAdapter.setList(filteredParticipantList);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the search box on resume, and in onHiddenChanged when the page is shown
        // again, since showing a hidden fragment does not resume it.
        binding.search.requestFocus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            binding.search.requestFocus();
        }
    }

    public class OnlineParticipantAdapter extends DataListAdapter<ListItemSelectParticipantBinding, OnlineParticipantViewHolder, OnlineParticipantInfo> {
        public OnlineParticipantAdapter(Context context) {
            super(context);
        }

        @Override
        public OnlineParticipantViewHolder createHolder(ListItemSelectParticipantBinding binding) {
            return new OnlineParticipantViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(OnlineParticipantViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Bottom barrier for the list: only on the final row is DPAD_DOWN consumed, e.g. with
            // 3 rows only position 2 blocks it.
            holder.binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
                if (list.size() == position + 1) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return true;
                    }
                }
                return false;
            });
        }
    }

    public class OnlineParticipantViewHolder extends DataListAdapter.DataViewHolder<ListItemSelectParticipantBinding, OnlineParticipantInfo> {
        public OnlineParticipantViewHolder(ListItemSelectParticipantBinding binding) {
            super(binding);
        }

        @Override
        public void setData(OnlineParticipantInfo data) {
            super.setData(data);
            binding.name.setText(data.deviceName);
            // Clicking a row publishes its participant to the shared view model; the listener is
            // set on each bind so it refers to the row's current data.
            binding.getRoot().setOnClickListener(v -> {
                selectParticipantViewModel.participant.setValue(data);
            });
        }
    }

    private void updateFilteredList(String string, List<OnlineParticipantInfo> onlineParticipantInfoList) {
        // Rebuilds the shared buffer from scratch, keeping in original order the entries whose
        // number or device name contains the text as a case-sensitive substring, e.g. "12" keeps
        // number "8012" but not "1-2".
        filteredParticipantList.clear();
        for (OnlineParticipantInfo onlineParticipantInfo : onlineParticipantInfoList) {
            if (onlineParticipantInfo.number.contains(string) || onlineParticipantInfo.deviceName.contains(string)) {
                filteredParticipantList.add(onlineParticipantInfo);
            }
        }
    }
}
