/*
 * Lets the user pick contacts to dial into a conference, with a full contact list and a
 * search-result list that take turns being shown. Text typed in the search box goes into a
 * DebounceLiveData; a non-empty value asks the contact view model to search, and each list fills
 * from its own LiveData. Ticking a row's checkbox adds that contact to the view model's
 * tempCallList. Confirm dials every queued contact, or, with none queued, dials the typed address.
 * The adapters and view models are created in onAttach so that onViewCreated can wire them to the
 * views. Contacts reload when the slot view model's rightIndex turns to CONTACT or when a global
 * update flag is raised.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ContactItemEmcuBinding;
import cn.com.garvozo.c9gui.databinding.FragmentContactEmcuBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.gui.fragment.data.DebounceLiveData;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuContactViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuParticipantViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuSoltViewModel;

import com.zalmezo.conf.data.ContactData;

public class EmcuContactFragment extends BaseFragment<FragmentContactEmcuBinding> {
    private final String TAG = EmcuContactFragment.class.getSimpleName();
    private EmcuSoltViewModel soltViewModel;
    private EmcuContactViewModel contactViewModel;
    public EmcuParticipantViewModel participantListViewModel;
    private LinearLayoutManager contactLayoutManager;
    private LinearLayoutManager searchLayoutManager;
    private ContactAdapter contactAdapter;
    private ContactAdapter searchAdapter;
    /**
     * Starts as CONTACT, so the full list is the one shown before anything is typed.
     */
    private final MutableLiveData<ListType> listType = new MutableLiveData<>(ListType.CONTACT);
    private final DebounceLiveData<String> searchText = new DebounceLiveData<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        contactAdapter = new ContactAdapter(context);
        searchAdapter = new ContactAdapter(context);

        contactLayoutManager = new LinearLayoutManager(context);
        searchLayoutManager = new LinearLayoutManager(context);

        soltViewModel = viewModelProvider.get(EmcuSoltViewModel.class);
        contactViewModel = viewModelProvider.get(EmcuContactViewModel.class);
        participantListViewModel = viewModelProvider.get(EmcuParticipantViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.contactList.setAdapter(contactAdapter);
        binding.searchList.setAdapter(searchAdapter);

        binding.contactList.setLayoutManager(contactLayoutManager);
        binding.searchList.setLayoutManager(searchLayoutManager);

        // setList replaces an adapter's rows each time its list emits, and only while the view
        // lifecycle is active.
        contactViewModel.contactList.observe(getViewLifecycleOwner(), contactAdapter::setList);
        contactViewModel.searchContactList.observe(getViewLifecycleOwner(), searchAdapter::setList);

        listType.observe(getViewLifecycleOwner(), new Observer<ListType>() {
            @Override
            public void onChanged(ListType listType) {
                if (listType == ListType.CONTACT) {
                    binding.contactList.setVisibility(View.VISIBLE);
                    binding.searchList.setVisibility(View.GONE);
                } else {
                    binding.contactList.setVisibility(View.GONE);
                    binding.searchList.setVisibility(View.VISIBLE);
                }
            }
        });

        // Returning true for a DPAD_UP key-down consumes it, so focus cannot move up out of the
        // search field. Key-up events and all other keys get default handling.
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
                // Every edit feeds searchText. The list switch uses postValue, so the visibility
                // change happens on a later pass of the main thread rather than inside this
                // callback.
                searchText.setValue(s.toString());
                if (s.toString().isEmpty()) {
                    listType.postValue(ListType.CONTACT);
                } else {
                    listType.postValue(ListType.SEARCH);
                }
            }
        });

        searchText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty search redraws the contact rows, so their checkboxes pick up selections
                // made while the search list was shown. Non-empty text starts a search, whose
                // results arrive through searchContactList.
                if (s.isEmpty()) {
                    contactAdapter.notifyDataSetChanged();
                } else {
                    contactViewModel.searchContact(s);
                }
            }
        });

        binding.confirm.setOnClickListener(v -> {

            //listener for call addresses

            int size = contactViewModel.tempCallList.size();
            String search = binding.search.getText().toString();
            Log.i(TAG, "confirm: size = " + size + ", search = " + search);
            // With nothing queued and nothing typed, an error toast is shown and the panel stays
            // open.
            if (size == 0 && search.isEmpty()) {
                ToastUtils.ToastError(R.string.Please_add_participants);
            } else {
                if (size == 0) {
                    // A typed address that exactly matches the string stored under the IPv4
                    // preference key is rejected and nothing is dialed.
                    if (TextUtils.equals(search, Prefs.getStr("IPv4", ""))) {
                        ToastUtils.ToastError(MyApp.getString("Invalid address"));
                        return;
                    }
                    // Bare addresses get a default scheme. For example, "room1" becomes
                    // "sip:room1", while "h323:room1" is dialed unchanged. Typed addresses always
                    // use the fixed bandwidth 1920000, whereas queued contacts use their own
                    // bandwidth.
                    if (!search.startsWith("sip:") && !search.startsWith("h323:")) {
                        search = "sip:" + search;
                    }
                    participantListViewModel.dial(search, 1920000);
                } else {
                    for (ContactData data : contactViewModel.tempCallList) {
                        participantListViewModel.dial(data.url, data.bandwidth);
                    }
                    // Clearing the queue after dialing keeps the next confirm from dialing the
                    // same contacts again.
                    contactViewModel.tempCallList.clear();
                }
                // Both lists are redrawn so their checkboxes reflect the emptied queue. Clearing
                // the text then fires afterTextChanged, which switches back to the contact list.
                contactAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
                binding.search.setText("");

                soltViewModel.rightIndex.setValue(EmcuSoltViewModel.Right.HIDE);
            }
        });

        // Each time the right panel switches to CONTACT, focus goes to the search box and the
        // contact list is reloaded.
        soltViewModel.rightIndex.observe(getViewLifecycleOwner(), right -> {
            Log.i(TAG, "soltViewModel: " + right);
            if (right == EmcuSoltViewModel.Right.CONTACT) {
                binding.search.requestFocus();
                contactViewModel.updateContact();
            }
        });

        // The global flag works as a one-shot request: it is reset to false before the reload so
        // it does not trigger again, and false values are ignored.
        GlobalEventHandler.getInstance().emcuUpdateContact.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                GlobalEventHandler.getInstance().emcuUpdateContact.postValue(false);
                contactViewModel.updateContact();
            }
        });
    }

    /**
     * CONTACT shows the full contact list and SEARCH shows the search results. Exactly one of the
     * two lists is visible at a time.
     */
    public enum ListType {
        CONTACT, SEARCH
    }

    /**
     * Binds a row's name, address and checkbox from values supplied by subclass getters. The
     * checkbox is what adds the row's contact to tempCallList or removes it.
     */
    public abstract class BaseUserViewHolder<D> extends DataListAdapter.DataViewHolder<ContactItemEmcuBinding, D> {

        public BaseUserViewHolder(ContactItemEmcuBinding binding) {
            super(binding);
        }

        @Override
        public void setData(D data) {
            super.setData(data);

            binding.name.setText(getName());
            binding.mobile.setText(getMobile());

            // The checked state comes from whether the row's address is already in the queue, so
            // recycled rows show the right selection.
            binding.select.setChecked(contactViewModel.isExistList(getMobile()));

            binding.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Ticking an address that is already in the meeting shows an error toast and
                    // unchecks the box, so that contact is never queued.
                    if (contactViewModel.isInMeeting(getMobile())) {
                        ToastUtils.ToastError(R.string.emcu_participant_title);
                        binding.select.setChecked(false);
                        return;
                    }
                    contactViewModel.updateList(true, getData());
                    Log.i(TAG, "Add: size = " + contactViewModel.tempCallList.size());
                } else {
                    contactViewModel.updateList(false, getData());
                    Log.i(TAG, "Remove: size = " + contactViewModel.tempCallList.size());
                }
            });

            // When the row itself gets focus, focus passes to the checkbox, so D-pad navigation
            // always lands on the control that can be toggled.
            binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    binding.select.requestFocus();
                }
            });
        }

        protected abstract String getId();

        protected abstract String getName();

        protected abstract String getMobile();

        protected abstract ContactData getData();
    }

    /**
     * Adds the row layout inflation and the bottom-edge key handling shared by the contact
     * adapters.
     */
    public abstract class BaseUserAdapter<D> extends DataListAdapter<ContactItemEmcuBinding, BaseUserViewHolder<D>, D> {

        public BaseUserAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public ContactItemEmcuBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            return ContactItemEmcuBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseUserViewHolder<D> holder, int position) {
            super.onBindViewHolder(holder, position);

            // handle check box key event
            holder.binding.select.setOnKeyListener((v, keyCode, event) -> {
                // On the last row, DPAD_DOWN is consumed (both key-down and key-up), so focus
                // cannot leave the bottom of the list. On every other row the key falls through to
                // normal navigation.
                if (holder.getBindingAdapterPosition() == list.size() - 1) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                }
                return false;
            });
        }
    }

    /**
     * Maps ContactData onto the row. The "mobile" value is the contact's url, so the queue and
     * in-meeting checks compare by dial URL.
     */
    public class ContactViewHolder extends BaseUserViewHolder<ContactData> {

        public ContactViewHolder(ContactItemEmcuBinding binding) {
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
            return data.url;
        }

        @Override
        protected ContactData getData() {
            return data;
        }
    }

    /**
     * One class serves both lists. Each list gets its own instance, and all rows share the view
     * model's queue.
     */
    public class ContactAdapter extends BaseUserAdapter<ContactData> {

        public ContactAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public ContactViewHolder createHolder(ContactItemEmcuBinding binding) {
            return new ContactViewHolder(binding);
        }
    }
}
