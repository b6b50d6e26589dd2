/*
 * Lets the user pick conference invitees from one of two sources, chosen by a radio group: the
 * enterprise directory or local contacts. The enterprise directory is browsed through a horizontal
 * breadcrumb of departments over a department list or a user list, and typed text switches to a
 * search result list instead. The listType value decides which list is visible. Every user row
 * reads and writes the shared selectedUserMap, and the commit bar is shown while that map is
 * non-empty. On CONFIRM the map's invites go to conference.inviteParticipants. onAttach must run
 * before onViewCreated, because it builds the adapters, layout managers and view models that
 * onViewCreated wires to the views.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlContactBinding;
import cn.com.garvozo.c9gui.databinding.ListItemContactDirectoryBinding;
import cn.com.garvozo.c9gui.databinding.ListItemDepartmentBinding;
import cn.com.garvozo.c9gui.databinding.ListItemUserBinding;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.gui.fragment.data.DebounceLiveData;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.DepartmentListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LocalContactListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.RightSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.UserCommitViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.UserListViewModel;
import cn.com.garvozo.c9gui.utility.NotificationUtility;
import cn.com.garvozo.c9gui.view.AddContactsDialog;

import com.zalmezo.conf.data.ContactData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.VilinConfig;
import com.zalmezo.vilin.data.DepartmentInfo;
import com.zalmezo.vilin.data.ParticipantInvite;
import com.zalmezo.vilin.data.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactFragment
        extends ConferenceControlSubFragment<FragmentConferenceControlContactBinding> {
    /**
     * Names the list the observer in onViewCreated makes visible: DEPARTMENT and USER keep the
     * breadcrumb area, LOCAL_CONTACT hides it, and SEARCH hides every browse list and the source
     * radio group.
     */
    public enum ListType {DEPARTMENT, USER, LOCAL_CONTACT, SEARCH}

    /**
     * Each list has its own adapter and layout manager, so switching lists keeps each one's data
     * and scroll state; the two search adapters take turns on the single searchList view.
     */
    private DepartmentAdapter departmentAdapter;
    private DepartmentTreeAdapter departmentTreeAdapter;
    private UserAdapter userAdapter;
    private LocalContactAdapter localContactAdapter;
    private UserAdapter searchUserAdapter;
    private LocalContactAdapter searchLocalContactAdapter;

    private LinearLayoutManager departmentTreeLayoutManager;
    private LinearLayoutManager departmentLayoutManager;
    private LinearLayoutManager userLayoutManager;
    private LinearLayoutManager localContactLayoutManager;
    private LinearLayoutManager searchLayoutManager;

    private RightSlotFragmentViewModel rightSlotFragmentViewModel;
    private DepartmentListViewModel departmentListViewModel;
    private UserListViewModel userListViewModel;
    private LocalContactListViewModel localContactListViewModel;

    /**
     * Starts at DEPARTMENT to match the initializeDepartmentList call at the end of onViewCreated;
     * it is set directly from click handlers and posted from the text watcher.
     */
    private final MutableLiveData<ListType> listType = new MutableLiveData<>(ListType.DEPARTMENT);
    /**
     * Fed with the full search text by afterTextChanged; its observer in onViewCreated starts the
     * actual search for the checked source.
     */
    private final DebounceLiveData<String> searchText = new DebounceLiveData<>();
    /**
     * Invites chosen so far, keyed by user or contact id. All four user adapters bind their
     * checkboxes from this one map, so a selection stays visible when the user moves between
     * browse and search lists. It is emptied only by resetSelectedUser.
     */
    private final Map<String, ParticipantInvite> selectedUserMap = new HashMap<>();
    /**
     * Lets the first departmentList emission (the root load started in onViewCreated) update the
     * list without moving focus; every later emission comes from navigation and focuses the newest
     * breadcrumb.
     */
    private boolean rootDepartmentListInitialized = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adapters are built in onAttach rather than in onViewCreated, so their contents and the
        // breadcrumb path outlive a recreated view while the fragment stays attached.
        departmentTreeAdapter = new DepartmentTreeAdapter(context);
        departmentAdapter = new DepartmentAdapter(context);
        userAdapter = new UserAdapter(context);
        localContactAdapter = new LocalContactAdapter(context);
        searchUserAdapter = new UserAdapter(context);
        searchLocalContactAdapter = new LocalContactAdapter(context);

        departmentTreeLayoutManager = new LinearLayoutManager(context);
        // Horizontal, because the breadcrumb lays departments out left to right from the root.
        departmentTreeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        departmentLayoutManager = new LinearLayoutManager(context);
        userLayoutManager = new LinearLayoutManager(context);
        localContactLayoutManager = new LinearLayoutManager(context);
        searchLayoutManager = new LinearLayoutManager(context);

        rightSlotFragmentViewModel = viewModelProvider.get(RightSlotFragmentViewModel.class);
        departmentListViewModel = viewModelProvider.get(DepartmentListViewModel.class);
        userListViewModel = viewModelProvider.get(UserListViewModel.class);
        localContactListViewModel = viewModelProvider.get(LocalContactListViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.departmentTreeList.setAdapter(departmentTreeAdapter);
        binding.departmentList.setAdapter(departmentAdapter);
        binding.userList.setAdapter(userAdapter);
        binding.localContactList.setAdapter(localContactAdapter);
        // searchList starts on the user search adapter; the two search observers below swap it to
        // whichever source last produced results.
        binding.searchList.setAdapter(searchUserAdapter);

        binding.departmentTreeList.setLayoutManager(departmentTreeLayoutManager);
        binding.departmentList.setLayoutManager(departmentLayoutManager);
        binding.userList.setLayoutManager(userLayoutManager);
        binding.localContactList.setLayoutManager(localContactLayoutManager);
        binding.searchList.setLayoutManager(searchLayoutManager);

        // After the first load, each new department list means the user went one level deeper or
        // back through the breadcrumb, so focus moves to the last breadcrumb item.
        departmentListViewModel.departmentList.observe(getViewLifecycleOwner(), departmentList -> {
            departmentAdapter.setList(departmentList);
            if (!rootDepartmentListInitialized) {
                rootDepartmentListInitialized = true;
            } else {
                focusLastItemInDepartmentTreeList();
            }
        });
        userListViewModel.userList.observe(getViewLifecycleOwner(), userList -> {
            userAdapter.setList(userList);
            focusLastItemInDepartmentTreeList();
        });
        userListViewModel.searchUserList.observe(getViewLifecycleOwner(), searchUserList -> {
            searchUserAdapter.setList(searchUserList);
            // The adapter is replaced only when it differs, because setAdapter would otherwise
            // rebind the list on every result.
            if (binding.searchList.getAdapter() != searchUserAdapter) {
                binding.searchList.setAdapter(searchUserAdapter);
            }
        });
        localContactListViewModel.searchContactList.observe(getViewLifecycleOwner(), searchContactList -> {
            searchLocalContactAdapter.setList(searchContactList);
            if (binding.searchList.getAdapter() != searchLocalContactAdapter) {
                binding.searchList.setAdapter(searchLocalContactAdapter);
            }
        });
        localContactListViewModel.contactList.observe(getViewLifecycleOwner(), localContactAdapter::setList);
        // contactSelectArea is made visible for every type except SEARCH, whose case then hides
        // it, so the source can't be changed in the middle of a search.
        listType.observe(getViewLifecycleOwner(), listType -> {
            log.d("listType: ", listType);
            if (listType != ListType.SEARCH) {
                binding.contactSelectArea.setVisibility(View.VISIBLE);
            }
            switch (listType) {
                case DEPARTMENT:
                    binding.departmentTreeArea.setVisibility(View.VISIBLE);
                    binding.departmentList.setVisibility(View.VISIBLE);
                    binding.userList.setVisibility(View.GONE);
                    binding.localContactList.setVisibility(View.GONE);
                    binding.searchList.setVisibility(View.GONE);
                    break;
                case USER:
                    binding.departmentTreeArea.setVisibility(View.VISIBLE);
                    binding.departmentList.setVisibility(View.GONE);
                    binding.userList.setVisibility(View.VISIBLE);
                    binding.localContactList.setVisibility(View.GONE);
                    binding.searchList.setVisibility(View.GONE);
                    break;
                case LOCAL_CONTACT:
                    binding.departmentTreeArea.setVisibility(View.GONE);
                    binding.departmentList.setVisibility(View.GONE);
                    binding.userList.setVisibility(View.GONE);
                    binding.localContactList.setVisibility(View.VISIBLE);
                    binding.searchList.setVisibility(View.GONE);
                    break;
                case SEARCH:
                    binding.departmentTreeArea.setVisibility(View.GONE);
                    binding.departmentList.setVisibility(View.GONE);
                    binding.userList.setVisibility(View.GONE);
                    binding.localContactList.setVisibility(View.GONE);
                    binding.searchList.setVisibility(View.VISIBLE);
                    binding.contactSelectArea.setVisibility(View.GONE);
                    break;
                default:
                    throw new IllegalStateException();
            }
        });
        // Returning true for DPAD_UP key-down consumes the key, so focus can't leave the search
        // box upward; every other key is passed on.
        binding.search.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN);
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The browse list of the checked source is cleared before each search, so rows
                // left over from browsing can't show behind the results. One radio button is
                // expected to be checked at all times, and the throw enforces that.
                if (binding.enterpriseContact.isChecked()) {
                    userAdapter.clear();
                } else if (binding.localContact.isChecked()) {
                    localContactAdapter.clear();
                } else {
                    throw new IllegalStateException("No way to reach here.");
                }
                // Also fires for empty text, but the searchText observer ignores empty strings, so
                // clearing the box never starts a search.
                searchText.setValue(s.toString());
                // Empty text returns to browsing. For enterprise contacts the breadcrumb is cut
                // back to the root and the root department list is reloaded.
                if (s.toString().isEmpty()) {
                    if (binding.enterpriseContact.isChecked()) {
                        initializeDepartmentList();
                        // postValue rather than setValue: the type change is delivered later on
                        // the main thread, after this text callback has returned.
                        listType.postValue(ListType.DEPARTMENT);
                    } else if (binding.localContact.isChecked()) {
                        localContactListViewModel.update();
                        listType.postValue(ListType.LOCAL_CONTACT);
                    }
                } else {
                    listType.postValue(ListType.SEARCH);
                }
            }
        });
        // Runs only for non-empty text. Enterprise search is scoped to the configured enterprise
        // id, and local search needs only the text.
        searchText.observe(getViewLifecycleOwner(), s -> {
                    if (s.isEmpty()) {
                        return;
                    }
                    if (binding.enterpriseContact.isChecked()) {
                        userListViewModel.search(
                                VilinConfig.getEnterpriseId(),
                                s);
                    } else if (binding.localContact.isChecked()) {
                        localContactListViewModel.search(s);
                    } else {
                        throw new IllegalStateException("No way to reach here.");
                    }
                }
        );

        // Switching source reloads it from scratch: the enterprise side cuts the breadcrumb back
        // to the root and reloads the root departments, and the local side refreshes the contact
        // list. Both leave any current selection in selectedUserMap.
        binding.contactSelectArea.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.enterpriseContact.getId()) {
                binding.departmentTreeArea.setVisibility(View.VISIBLE);
                binding.localContactControlArea.setVisibility(View.GONE);
                initializeDepartmentList();
                listType.setValue(ListType.DEPARTMENT);
            } else if (checkedId == binding.localContact.getId()) {
                binding.departmentTreeArea.setVisibility(View.GONE);
                binding.localContactControlArea.setVisibility(View.VISIBLE);
                localContactListViewModel.update();
                listType.setValue(ListType.LOCAL_CONTACT);
            }
        });
        binding.btMixEdit.setOnClickListener(v -> {
        });
        binding.btMixAdd.setOnClickListener(v -> {
            // The callback ignores the returned data and only refreshes the local contact list, so
            // a new contact appears through the contactList observer.
            AddContactsDialog.showDialog(getActivity(), "", "", "1920kbps", "sip", data -> {
                localContactListViewModel.update();
            });
        });
        // Reacts to the commit bar's buttons. CONFIRM hides the bar while the request runs and
        // sends a copy of the selected invites. On success the selection is cleared and the right
        // slot is hidden. On failure the bar comes back with the selection unchanged, so the user
        // can retry. CANCEL drops the selection without inviting anyone.
        userCommitViewModel.action.observe(getViewLifecycleOwner(), action -> {
            switch (action) {
                case CONFIRM:
                    binding.search.requestFocus();
                    userCommitViewModel.visibility.setValue(UserCommitViewModel.Visibility.HIDE);
                    conference.inviteParticipants(
                            currentConferenceIdViewModel.get(),
                            new ArrayList<>(selectedUserMap.values()),
                            new Request.CallbackNoData() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.ToastNormal(R.string.conference_control_participant_add_success);

                                    binding.search.requestFocus();
                                    resetSelectedUser();

                                    rightSlotFragmentViewModel.index.postValue(RightSlotFragmentViewModel.Index.HIDE);
                                }

                                @Override
                                public void onFail(RequestException e) {
                                    e.printStackTrace();
                                    NotificationUtility.notify(e);
                                    userCommitViewModel.visibility.setValue(UserCommitViewModel.Visibility.SHOW);
                                }
                            });
                    break;
                case CANCEL:
                    binding.search.requestFocus();
                    userCommitViewModel.set(UserCommitViewModel.Visibility.HIDE);
                    resetSelectedUser();
                    break;
                default:
                    break;
            }
        });

        // First load of the root departments; its result is the emission that
        // rootDepartmentListInitialized leaves without a focus move.
        initializeDepartmentList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus returns to the search box each time the fragment resumes or is shown again, so key
        // navigation always starts from the same place.
        binding.search.requestFocus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            binding.search.requestFocus();
        }
    }

    /**
     * Cuts the breadcrumb back to its single root entry, then asks for the enterprise's top-level
     * departments; the result arrives through the departmentList observer.
     */
    private void initializeDepartmentList() {
        log.d("initializeDepartmentList");
        departmentTreeAdapter.resize(1);
        departmentListViewModel.update(
                VilinConfig.getEnterpriseId());
    }

    private ParticipantInvite getSelectedUser(String id) {
        log.v("getSelectedUser", ", id: ", id);
        return selectedUserMap.get(id);
    }

    /**
     * Shows the commit bar on the first added invite; later additions only update the map, because
     * the visibility check skips the redundant set.
     */
    private void addSelectedUser(String id, ParticipantInvite participantInvite) {
        log.d("addSelectedUser", ", id: ", id, ", participantInvite: ", participantInvite);
        selectedUserMap.put(id, participantInvite);
        if (userCommitViewModel.getVisibility() != UserCommitViewModel.Visibility.SHOW) {
            userCommitViewModel.set(UserCommitViewModel.Visibility.SHOW);
        }
    }

    /**
     * Hides the commit bar once the map is empty. The size is checked even when the id was not in
     * the map, so removing an unknown id from an empty map also hides the bar.
     */
    private void removeSelectedUser(String id) {
        log.d("removeSelectedUser", ", id: ", id);
        selectedUserMap.remove(id);
        if (selectedUserMap.size() == 0) {
            userCommitViewModel.set(UserCommitViewModel.Visibility.HIDE);
        }
    }

    /**
     * Rebinds the browse and search lists so their checkboxes reflect the now empty map.
     */
    private void resetSelectedUser() {
        // Every user adapter is rebound, because any of the four may be showing rows whose
        // checkboxes still read as selected.
        log.d("resetSelectedUser");
        userCommitViewModel.set(UserCommitViewModel.Visibility.HIDE);
        selectedUserMap.clear();
        localContactAdapter.notifyDataSetChanged();
        userAdapter.notifyDataSetChanged();
        searchUserAdapter.notifyDataSetChanged();
        searchLocalContactAdapter.notifyDataSetChanged();
    }

    private void focusFirstItemInDepartmentTreeList() {
        log.d("focusFirstItemInDepartmentTreeList");

        // findViewByPosition gives null while the root item is not laid out, and then focus is
        // left unchanged.
        View itemView = departmentTreeLayoutManager.findViewByPosition(0);
        if (itemView != null) {
            itemView.requestFocus();
        }
    }

    /**
     * Brings the newest breadcrumb into view, then focuses it once scrolling has had time to run.
     * For example, with four breadcrumbs and position 2 the last visible one, it scrolls to 3.
     * When position 3 is already visible, it scrolls to 3 itself.
     */
    private void focusLastItemInDepartmentTreeList() {
        log.d("focusLastItemInDepartmentTreeList");

        int lastPosition = departmentTreeLayoutManager.findLastVisibleItemPosition();
        if (lastPosition + 1 < departmentTreeLayoutManager.getItemCount()) {
            binding.departmentTreeList.smoothScrollToPosition(lastPosition + 1);
        } else {
            binding.departmentTreeList.smoothScrollToPosition(lastPosition);
        }

        // The 100 ms delay gives the smooth scroll and layout time to settle before the last
        // visible position is read again. If no view exists there, focus goes to the list itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View itemView = departmentTreeLayoutManager.findViewByPosition(departmentTreeLayoutManager.findLastVisibleItemPosition());
                if (itemView != null) {
                    itemView.requestFocus();
                } else {
                    binding.departmentTreeList.requestFocus();
                }
            }
        }, 100);
    }

    /**
     * Holds the breadcrumb path. Position 0 is always the root entry with id "0", added in the
     * constructor. append adds one level, resize cuts back to a prefix, and setList is blocked, so
     * the path only changes through these two calls.
     */
    public class DepartmentTreeAdapter extends DataListAdapter<ListItemContactDirectoryBinding, DepartmentTreeViewHolder, DepartmentInfo> {
        public DepartmentTreeAdapter(Context context) {
            super(context);

            list.add(new DepartmentInfo("0",
                    getResources().getString(R.string.contact_department_root_name)));
        }

        /**
         * Can only shrink or keep the path. For example, with four entries, resize(2) removes
         * indices 2 and 3 and reports a removal of 2 items from position 2. resize(4) does
         * nothing, and resize(5) throws.
         */
        public void resize(int size) {
            log.d("resize", ", size: ", size, ",  old size: ", list.size());

            if (size == list.size()) {
                return;
            } else if (size > list.size()) {
                throw new IllegalStateException("New size: " + size + " should not be bigger than old size: " + list.size() + ".");
            }

            int oldSize = list.size();
            // Removing at index size again and again drops the tail one entry at a time, because
            // each removal shifts the next entry down into that index.
            while (size < list.size()) {
                list.remove(size);
            }
            notifyItemRangeRemoved(size, oldSize - size);
        }

        public void append(DepartmentInfo departmentInfo) {
            log.d("append", ", departmentInfo.name: ", departmentInfo.name);
            list.add(departmentInfo);
            notifyItemInserted(list.size() - 1);
        }

        @Override
        public void setList(@Nullable List<DepartmentInfo> list) {
            super.setList(list);

            // The super call runs first, but the throw stops any caller from replacing the
            // breadcrumb path as a whole.
            throw new IllegalStateException("Do not call this.");
        }

        @Override
        public DepartmentTreeViewHolder createHolder(ListItemContactDirectoryBinding binding) {
            return new DepartmentTreeViewHolder(binding);
        }
    }

    public class DepartmentTreeViewHolder extends DataListAdapter.DataViewHolder<ListItemContactDirectoryBinding, DepartmentInfo> {
        public DepartmentTreeViewHolder(ListItemContactDirectoryBinding binding) {
            super(binding);
        }

        @Override
        public void setData(DepartmentInfo departmentInfo) {
            super.setData(departmentInfo);

            binding.departmentName.setText(departmentInfo.name);
            // A click trims the path so the clicked entry is the last one, then reloads that
            // level. The root entry (id "0") reloads the enterprise's top-level departments. Other
            // entries load sub-departments when hasChild is set, and that department's users when
            // it is not. The trim is skipped when the holder has no adapter position.
            binding.departmentName.setOnClickListener(v -> {
                int index = getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    departmentTreeAdapter.resize(index + 1);
                }

                if (data.id.equals("0")) {
                    focusFirstItemInDepartmentTreeList();
                    listType.setValue(ListType.DEPARTMENT);
                    departmentListViewModel.update(VilinConfig.getEnterpriseId());
                    return;
                }

                if (data.hasChild) {
                    listType.setValue(ListType.DEPARTMENT);
                    departmentListViewModel.update(
                            data.enterpriseId,
                            data.id);
                    focusLastItemInDepartmentTreeList();
                } else {
                    listType.setValue(ListType.USER);
                    userListViewModel.update(
                            data.enterpriseId,
                            data.id);
                    focusFirstItemInDepartmentTreeList();
                }
            });
        }
    }

    public class DepartmentAdapter extends DataListAdapter<ListItemDepartmentBinding, DepartmentViewHolder, DepartmentInfo> {
        public DepartmentAdapter(Context context) {
            super(context);
        }

        @Override
        public DepartmentViewHolder createHolder(ListItemDepartmentBinding binding) {
            return new DepartmentViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // With the commit bar shown, DPAD_RIGHT jumps to its confirm button. On the last row
            // DPAD_DOWN is consumed, so focus can't leave the bottom of the list.
            holder.binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (UserCommitViewModel.Visibility.SHOW.equals(userCommitViewModel.visibility.getValue())) {
                        userCommitViewModel.focusConfirmButton();
                        return true;
                    }
                }
                if (position == list.size() - 1) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                } else {
                    return false;
                }
            });
        }
    }

    public class DepartmentViewHolder extends DataListAdapter.DataViewHolder<ListItemDepartmentBinding, DepartmentInfo> {
        public DepartmentViewHolder(ListItemDepartmentBinding binding) {
            super(binding);
        }

        @Override
        public void setData(DepartmentInfo departmentInfo) {
            super.setData(departmentInfo);

            binding.name.setText(departmentInfo.name);
            // The department is appended to the breadcrumb before its contents are requested, so
            // the list observers that follow find it as the last entry when they move focus there.
            binding.getRoot().setOnClickListener(v -> {
                departmentTreeAdapter.append(data);
                if (data.hasChild) {
                    listType.setValue(ListType.DEPARTMENT);
                    departmentListViewModel.update(
                            VilinConfig.getEnterpriseId(),
                            data.id);
                } else {
                    listType.setValue(ListType.USER);
                    userListViewModel.update(
                            VilinConfig.getEnterpriseId(),
                            data.id);
                }
            });
        }
    }

    /**
     * Shares one row layout and one set of key rules between enterprise users and local contacts;
     * only the view holder, which supplies id, name and address, differs by data type.
     */
    public abstract class BaseUserAdapter<D> extends DataListAdapter<ListItemUserBinding, BaseUserViewHolder<D>, D> {
        public BaseUserAdapter(Context context) {
            super(context);
        }

        @Override
        public ListItemUserBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return ListItemUserBinding.inflate(inflater, container, false);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseUserViewHolder<D> holder, int position) {
            super.onBindViewHolder(holder, position);

            // getBindingAdapterPosition is read at key time, so the last-row check follows the
            // row's current position. On the last row DOWN is consumed on both checkboxes, and
            // only the volte checkbox also sends RIGHT to the confirm button.
            holder.binding.select.setOnKeyListener((v, keyCode, event) -> {
                if (holder.getBindingAdapterPosition() == list.size() - 1) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                } else {
                    return false;
                }
            });
            holder.binding.volte.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (UserCommitViewModel.Visibility.SHOW.equals(userCommitViewModel.visibility.getValue())) {
                        userCommitViewModel.focusConfirmButton();
                        return true;
                    }
                }
                if (holder.getBindingAdapterPosition() == list.size() - 1) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                } else {
                    return false;
                }
            });
        }
    }

    public class UserAdapter extends BaseUserAdapter<UserInfo> {
        public UserAdapter(Context context) {
            super(context);
        }

        @Override
        public UserViewHolder createHolder(ListItemUserBinding binding) {
            return new UserViewHolder(binding);
        }
    }

    public class LocalContactAdapter extends BaseUserAdapter<ContactData> {
        public LocalContactAdapter(Context context) {
            super(context);
        }

        @Override
        public LocalContactViewHolder createHolder(ListItemUserBinding binding) {
            return new LocalContactViewHolder(binding);
        }
    }

    /**
     * A user row with two checkboxes, select and volte. At most one is checked; select invites
     * with isVolte false and volte invites with isVolte true. Unchecking either removes the row's
     * invite from the selection map.
     */
    public abstract class BaseUserViewHolder<D> extends DataListAdapter.DataViewHolder<ListItemUserBinding, D> {
        public BaseUserViewHolder(ListItemUserBinding binding) {
            super(binding);
        }

        @Override
        public void setData(D userInfo) {
            super.setData(userInfo);

            binding.name.setText(getName());
            binding.mobile.setText(getMobile());
            // Checkbox state is restored from the selection map on each bind, so a recycled row
            // shows the selection of its new item rather than of its previous one.
            ParticipantInvite participantInvite = getSelectedUser(getId());
            if (participantInvite != null) {
                binding.select.setChecked(true);
                binding.volte.setChecked(participantInvite.isVolte != null && participantInvite.isVolte);
            } else {
                binding.select.setChecked(false);
                binding.volte.setChecked(false);
            }
            // Checking one box unchecks the other, and that can run the other box's listener. For
            // example, with volte checked and an invite stored, checking select unchecks volte.
            // Volte's listener then removes the invite, so getSelectedUser returns null and a new
            // invite with isVolte false is added.
            binding.select.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    binding.volte.setChecked(false);
                    ParticipantInvite p = getSelectedUser(getId());
                    if (p == null) {
                        addSelectedUser(getId(), new ParticipantInvite(getMobile(), false));
                    } else {
                        p.isVolte = false;
                    }
                } else {
                    removeSelectedUser(getId());
                }
            });
            binding.volte.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    binding.select.setChecked(false);
                    ParticipantInvite p = getSelectedUser(getId());
                    if (p == null) {
                        addSelectedUser(getId(), new ParticipantInvite(getMobile(), true));
                    } else {
                        p.isVolte = true;
                    }
                } else {
                    removeSelectedUser(getId());
                }
            });
            // Focus that lands on the row itself is forwarded to the select checkbox, so key
            // navigation always reaches a control.
            binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    binding.select.requestFocus();
                }
            });
        }

        /**
         * Key into selectedUserMap, so it must be stable and unique among the rows of both
         * sources.
         */
        protected abstract String getId();

        protected abstract String getName();

        /**
         * Shown under the name and used as the address in the ParticipantInvite built when the row
         * is checked.
         */
        protected abstract String getMobile();
    }

    public class UserViewHolder extends BaseUserViewHolder<UserInfo> {
        public UserViewHolder(ListItemUserBinding binding) {
            super(binding);
        }

        @Override
        protected String getId() {
            return data.id;
        }

        @Override
        protected String getName() {
            return data.name;
        }

        @Override
        protected String getMobile() {
            return data.mobile;
        }
    }

    public class LocalContactViewHolder extends BaseUserViewHolder<ContactData> {
        public LocalContactViewHolder(ListItemUserBinding binding) {
            super(binding);
        }

        @Override
        protected String getId() {
            return data.id;
        }

        @Override
        protected String getName() {
            return data.name;
        }

        @Override
        protected String getMobile() {
            // For local contacts, the address shown and invited is the contact's URL as returned
            // by getUrlWithoutProtocol.
            return data.getUrlWithoutProtocol();
        }
    }
}
