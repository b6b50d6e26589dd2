/*
 * Builds and runs the form for creating a conference: a name with a length counter, a duration
 * seek bar, an optional password, an immediate or appointment mode with date and time pickers, and
 * a three-column grid of the selected participants that starts with an "add" tile. onAttach gets
 * the two view models and builds the adapters. onViewCreated wires the LiveData observers and view
 * listeners, and onResume resets the duration and default name each time the page returns. The
 * create button checks the form, serializes a CreateMeetingInfoBean with Gson and publishes it
 * through Publisher under "CreateMeeting" or "CreateAppointmentMeeting". For appointments it also
 * calls createAppointmentConf on the view model in a coroutine.
 */
package cn.com.garvozo.c9gui.ui.main.mx

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.TimePicker

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.FragmentMainConferenceBinding
import cn.com.garvozo.c9gui.databinding.ListItemAddParticipantBinding
import cn.com.garvozo.c9gui.databinding.ListItemParticipantSmallBinding
import cn.com.garvozo.c9gui.global.GlobalEventHandler
import cn.com.garvozo.c9gui.global.paradise.CreateConferenceViewModel
import cn.com.garvozo.c9gui.global.paradise.SelectedParticipantViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.CreateMeetingInfoBean
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import cn.com.garvozo.c9gui.legacy.guard.Publisher
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter
import cn.com.garvozo.c9gui.ui.main.MainBaseFragment

import com.google.gson.Gson

import java.util.Calendar

import kotlinx.coroutines.launch

class ConferenceFragment : MainBaseFragment<FragmentMainConferenceBinding>() {
    companion object {
        /**
         * Maximum name length shown in the length counter text; the shown code uses it only for
         * display.
         */
        const val NAME_MAX = 30

        /**
         * Labels the low end of the duration bar; it is used only for the min/max label text, not
         * to set the bar's range.
         */
        const val DURATION_MIN = 0

        const val DURATION_MAX = 6
    }

    /**
     * Taken from viewModelProvider in onAttach, so it is ready before onViewCreated registers
     * observers and click handlers that use it.
     */
    internal lateinit var createConferenceViewModel: CreateConferenceViewModel

    /**
     * Holds the chosen participants; its map feeds the grid, its count drives the label and
     * visibility, and its list goes into the created meeting.
     */
    internal lateinit var selectedParticipantViewModel: SelectedParticipantViewModel


    private lateinit var gridLayoutManager: StaggeredGridLayoutManager

    private lateinit var addParticipantAdapter: AddParticipantAdapter

    private lateinit var participantAdapter: ParticipantAdapter

    /**
     * Puts the single add tile first and the participants after it, so adapter position 0 is
     * always the add tile and participants start at position 1.
     */
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Both dialogs are built only on API 24 or later; below that they stay null and the ?. calls
     * in setDate and setTime do nothing.
     */
    private var datePickerDialog: DatePickerDialog? = null;
    private var timePickerDialog: TimePickerDialog? = null;



    /**
     * The adapters need a Context, so they are built here once per attach rather than on every
     * view creation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        selectedParticipantViewModel = viewModelProvider[SelectedParticipantViewModel::class.java]
        createConferenceViewModel = viewModelProvider[CreateConferenceViewModel::class.java]

        addParticipantAdapter = AddParticipantAdapter(context)
        participantAdapter = ParticipantAdapter(context)

        concatAdapter = ConcatAdapter(
            addParticipantAdapter,
            participantAdapter
        )

        gridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each change replaces the whole participant list with the map's values, in the map's
        // iteration order.
        selectedParticipantViewModel.map.observe(viewLifecycleOwner) {
            log.i("selected participant list: ", it);
            participantAdapter.setList(it.values.toMutableList())
        }

        // With no participants the standalone add button shows and the grid hides; any positive
        // count swaps them.
        selectedParticipantViewModel.count.observe(viewLifecycleOwner) {
            binding.checkSelected.text = getString(R.string.main_contact_selected_participant_template, it)

            if (it == 0) {
                binding.addParticipant.visibility = View.VISIBLE
                binding.list.visibility = View.GONE
            } else {
                binding.addParticipant.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }



        binding.durationMin.text =
            getString(R.string.main_conference_duration_template, DURATION_MIN)
        binding.durationMax.text =
            getString(R.string.main_conference_duration_template, DURATION_MAX)

        binding.nameLength.text =
            getString(R.string.main_conference_name_length_template, 0, NAME_MAX)

        // px24 is read in pixels and used as the full gap; the decoration splits it in half for
        // middle columns.
        val margin = requireContext().resources.getDimension(R.dimen.px24).toInt()
        val itemDecoration = ItemDecoration(margin)

        binding.run {
            list.adapter = concatAdapter
            // A new layout manager is made for each view because a RecyclerView LayoutManager can
            // belong to only one RecyclerView at a time.
            gridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            list.layoutManager = gridLayoutManager
            list.addItemDecoration(itemDecoration)

            name.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after every edit, so the counter follows typing and setText calls; a null
                // Editable counts as 0, so "Abc" shows 3 against 30.
                override fun afterTextChanged(s: Editable?) {
                    binding.nameLength.text = getString(
                        R.string.main_conference_name_length_template,
                        s?.length ?: 0,
                        NAME_MAX
                    )
                }
            })

            // Reads the form when clicked; an empty name or a zero duration shows an error toast
            // and stops before anything is published.
            createConference.setOnClickListener {

                val name = name.text.toString()
                val password = password.text.toString()
                if (name.isEmpty()) {
                    ToastUtils.ToastError("Empty conference name");
                    return@setOnClickListener
                }

                // Seek bar progress is taken directly as the meeting length in hours.
                val durationHour = durationSeek.progress
                if (durationHour == 0) {
                    ToastUtils.ToastError(R.string.create_hour_title);
                    return@setOnClickListener
                }

                log.i(
                    "Create conference, name: ",
                    name,
                    ", durationHour: ",
                    durationHour,
                    ", participant count: ",
                    selectedParticipantViewModel.count.value
                )
                if (durationHour == 0) {
                    ToastUtils.ToastNotification("会议时长不能为0");
                    return@setOnClickListener
                }
                // Immediate meetings are sent with type 2 and an empty start time; appointments
                // use type 1 with the start time built from the two picker fields.
                if (binding.immediatelyConference.isChecked()) {
                    val createMeetingInfoBean  = CreateMeetingInfoBean(name, durationHour, 2, password, "", selectedParticipantViewModel.list);
                    val gson = Gson();
                    Publisher.getInstance().publish2GUI("CreateMeeting", gson.toJson(createMeetingInfoBean));
                } else {
                    // Joins the date and time texts and adds seconds, so "YYYY-MM-DD" and "HH:mm"
                    // become "YYYY-MM-DD HH:mm:00". If a picker was never used, its field's
                    // current text is used as is.
                    val startTime = (binding.conferenceDateSet.getText().toString() + " " + binding.conferenceTimeSet.getText() + ":00");
                    log.i("startTime ", startTime);
                    val createAppointmentMeetingInfoBean = CreateMeetingInfoBean(name, durationHour, 1, password, startTime, selectedParticipantViewModel.list);
                    val gson = Gson();
                    Publisher.getInstance().publish2GUI("CreateAppointmentMeeting", gson.toJson(createAppointmentMeetingInfoBean));
                    // The try only catches errors thrown while launching the coroutine; exceptions
                    // inside createAppointmentConf go to exceptionHandler.
                    try {
                        scope.launch(exceptionHandler) {
                            createConferenceViewModel.createAppointmentConf(
                                name,
                                durationHour,
                                selectedParticipantViewModel.list, startTime, 1, password
                            )
                        }
                    } catch (e: Exception) {
                        log.i("appointmentConference error: ${e.message}")
                    }
                }
            }

            // Posting true to toContact asks the global handler to open the contact page so
            // participants can be picked.
            checkSelected.setOnClickListener {
                GlobalEventHandler.getInstance().toContact.postValue(true);
            }

            durationSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    binding.duration.text =
                        getString(R.string.main_conference_duration_template, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })

            // Left at caret 0 switches to the previous page, and right at the end of the text
            // moves focus to the create button. Returning false otherwise lets the EditText move
            // the caret normally.
            name.setOnKeyListener { v, keyCode, event ->
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                    if (binding.name.selectionStart == 0) {
                        switchPageViewModel.switchLeft();
                        return@setOnKeyListener true
                    }
                }
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    val selectionEnd = binding.name.selectionEnd;
                    if (selectionEnd == binding.name.text?.length) {
                        binding.createConference.requestFocus();
                        return@setOnKeyListener true
                    }
                }
                false
            }

            addParticipant.setOnClickListener {
                GlobalEventHandler.getInstance().toContact.postValue(true);
            }

            addSwitchRightFragmentListener(binding.createConference);
            addSwitchRightFragmentListener(binding.checkSelected);



            // Immediate mode hides the date label and both picker fields; they are only read when
            // the immediate box is unchecked.
            binding.immediatelyConference.setOnClickListener { view -> //立即会议界面
                binding.conferenceTime.setVisibility(View.GONE);
                binding.conferenceDateSet.setVisibility(View.GONE);
                binding.conferenceTimeSet.setVisibility(View.GONE);
            }

            // Appointment mode shows the pickers and replaces any typed name with the global title
            // plus the appointment suffix.
            binding.appointmentConference.setOnClickListener { view -> //预约会议界面
                binding.conferenceTime.setVisibility(View.VISIBLE);
                binding.conferenceDateSet.setVisibility(View.VISIBLE);
                binding.conferenceTimeSet.setVisibility(View.VISIBLE);
                binding.name.setText(GlobalEventHandler.getInstance().titles.value + getString(R.string.appointment_conference));
            }

            // INVISIBLE rather than GONE keeps the password field's space, so the layout does not
            // shift when toggled.
            binding.passwordSwitch.setOnCheckedChangeListener { compoundButton, b ->
                    if (b) {
                        binding.password.visibility = View.VISIBLE;
                    } else {
                        binding.password.visibility = View.INVISIBLE;
                    }
            }

            // Guarded because the picker dialog exists only on API 24 and later.
            binding.conferenceDateSet.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setDate();
                }
            }
            binding.conferenceTimeSet.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setTime();
                }
            }
            binding.conferenceDateSet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //设置下划线
            binding.conferenceTimeSet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //设置下划线
            binding.conferenceTimeSet.setOnFocusChangeListener { view, b ->
                if (b) {
                    binding.conferenceTimeSet.requestFocus();
                }
            };
            binding.conferenceDateSet.setOnFocusChangeListener { view, b ->
                if (b) {
                    binding.conferenceDateSet.requestFocus();
                }
            };


            // DatePickerDialog(Context) without a listener needs API 24, so the dialogs are
            // created only when this check passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                datePickerDialog = DatePickerDialog(requireContext());
                datePickerDialog?.setOnDateSetListener(object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        log.i("onDateSet: year =" + year + ", month =" + month + ", dayOfMonth = " + dayOfMonth);
                        // The picker's month is zero-based, so month 0 and day 5 produce text
                        // ending in "-01-05"; the year pads to width 4.
                        binding.conferenceDateSet.text = String.format("%4d-%02d-%02d",year,(month+1),dayOfMonth)
                    }
                })

                // A 24-hour picker whose initial 0:00 is replaced by setTime before each show;
                // hour 9 and minute 5 become "09:05".
                timePickerDialog = TimePickerDialog(requireContext(), object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
                        log.i("onTimeSet: hourOfDay =" + hourOfDay + ", minute =" + minute);
                        binding.conferenceTimeSet.text =  String.format("%02d:%02d", hourOfDay, minute)
                    }
                }, 0, 0, true);
            }


        }
    }

    /**
     * When the pager marks this page visible, focus goes to the create button so D-pad navigation
     * starts there.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            binding.createConference.requestFocus()
        }
    }

    /**
     * Every resume resets the duration to 1 hour and the name to the global title plus the
     * immediate suffix, replacing what the user typed. The mode selection and the picker texts are
     * left unchanged.
     */
    override fun onResume() {
        super.onResume()
        binding.createConference.requestFocus();
        binding.durationSeek.setProgress(1)
        binding.duration.text =
            getString(R.string.main_conference_duration_template, 1)

        binding.name.setText(GlobalEventHandler.getInstance().titles.value + getString(R.string.immediately_conference))
    }

    /**
     * Preselects the day after today by adding 1 to the current day of month before showing the
     * dialog.
     */
    private fun setDate() {
        val c = Calendar.getInstance()
        val day = c[Calendar.DAY_OF_MONTH] + 1;
        log.i("onDateSet day : day =" + day);
        datePickerDialog?.updateDate(
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c[Calendar.DAY_OF_MONTH] + 1
        )
        datePickerDialog?.show();
    }

    /**
     * Preselects the current hour and minute in the time picker before showing it.
     */
    private fun setTime() {
        val c = Calendar.getInstance();
        timePickerDialog?.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
        timePickerDialog?.show();
    }

    /**
     * Gives every grid cell a bottom gap of margin and chooses side gaps by adapter position.
     * Positions 0–4 use a fixed table: 0 gets a right gap, 1 and 3 get half on each side, and 2
     * and 4 get a left gap. From position 5 on the choice follows position % 3, so 6 gets a left
     * gap, 7 a right gap and 8 half on each side.
     */
    inner class ItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.bottom = margin
            if (position < 5) {
                when (position) {
                    0 -> {
                        outRect.right = margin
                    }
                    1, 3 -> {
                        outRect.right = margin / 2
                        outRect.left = margin / 2
                    }
                    else -> outRect.left = margin
                }
            } else {

                when (position % 3) {
                    0 -> {
                        outRect.left = margin
                    }
                    1 -> {
                        outRect.right = margin
                    }
                    2 -> {
                        outRect.right = margin / 2
                        outRect.left = margin / 2
                    }
                }
            }
        }
    }

    /**
     * Shows one selected participant's name and number in the small grid cell.
     */
    inner class ParticipantViewHolder(binding: ListItemParticipantSmallBinding) :
        DataListAdapter.DataViewHolder<ListItemParticipantSmallBinding, GenericUserData>(binding) {
        override fun setData(data: GenericUserData) {
            super.setData(data)

            binding.name.text = data.name
            binding.number.text = data.number
        }
    }

    /**
     * The tile carries no data, so only a click listener is set; it switches the page to contacts
     * and then updates the contact-state flag.
     */
    inner class AddParticipantViewHolder(binding: ListItemAddParticipantBinding) :
        DataListAdapter.DataViewHolder<ListItemAddParticipantBinding, Any>(binding) {
        init {
            binding.root.setOnClickListener {
                switchPageViewModel.switchToContact()
                switchPageViewModel.switchToContactState()
            }
        }
    }

    /**
     * Always reports exactly one item, so the add tile is shown even when no participants are
     * selected.
     */
    inner class AddParticipantAdapter(context: Context) :
        DataListAdapter<ListItemAddParticipantBinding, AddParticipantViewHolder, Any>(context) {
        override fun createHolder(binding: ListItemAddParticipantBinding): AddParticipantViewHolder {
            return AddParticipantViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return 1
        }

        /**
         * Left empty because the add tile has nothing to bind.
         */
        override fun onBindViewHolder(holder: AddParticipantViewHolder, position: Int) {

        }
    }

    /**
     * Uses DataListAdapter's default item handling; its data comes only from setList in the
     * participant map observer.
     */
    inner class ParticipantAdapter(context: Context) :
        DataListAdapter<ListItemParticipantSmallBinding, ParticipantViewHolder, GenericUserData>(
            context
        ) {
        override fun createHolder(binding: ListItemParticipantSmallBinding): ParticipantViewHolder {
            return ParticipantViewHolder(binding)
        }
    }
}
