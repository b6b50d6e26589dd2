/*
 * Shows conferences in a three-column grid, sends search text and tile clicks to the GUI
 * publisher, and draws the list it gets back. onAttach gets the view models and builds the
 * adapter, and onViewCreated then wires the grid, the spacing, the search box and two observers.
 * Typed text goes into searchText, and each value it emits is published as a "MeetingList"
 * request. Results arrive through GlobalEventHandler's conferenceListNewMutableLiveData, which
 * toggles the empty notice and replaces the adapter's items. onResume publishes an empty query,
 * and clicking a tile publishes "CallConference" with that conference's number.
 */
package cn.com.garvozo.c9gui.ui.main.mx

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.FragmentMainConferenceListBinding
import cn.com.garvozo.c9gui.databinding.ListItemConferenceBinding
import cn.com.garvozo.c9gui.global.GlobalEventHandler
import cn.com.garvozo.c9gui.global.paradise.ConferenceListViewModel
import cn.com.garvozo.c9gui.global.paradise.SwitchConferenceListViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.ConferenceData
import cn.com.garvozo.c9gui.global.paradise.bean.ConferenceListData
import cn.com.garvozo.c9gui.legacy.guard.Publisher
import cn.com.garvozo.gui.fragment.data.DebounceLiveData
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter
import cn.com.garvozo.c9gui.ui.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ConferenceListFragment : BaseFragment<FragmentMainConferenceListBinding>() {

    /**
     * Shared by every ConferenceViewHolder through getDateString; a start time shows as, e.g.,
     * "03/05 14:30".
     */
    private val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    /**
     * These lateinit fields are set in onAttach, which runs before onViewCreated reads them.
     */
    private lateinit var conferenceAdapter:ConferenceAdapter
    private lateinit var conferenceListViewModel: ConferenceListViewModel
    private lateinit var switchConferenceListViewModel: SwitchConferenceListViewModel
    private lateinit var gridLayoutManager:GridLayoutManager
    /**
     * Holds the latest search box text; its observer in onViewCreated publishes each value it
     * emits.
     */
    private val searchText:DebounceLiveData<String> =  DebounceLiveData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        conferenceListViewModel = viewModelProvider.get(ConferenceListViewModel::class.java)
        switchConferenceListViewModel = viewModelProvider.get(SwitchConferenceListViewModel::class.java)
        conferenceAdapter = ConferenceAdapter(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = conferenceAdapter
        // A layout manager serves one list, so each new view gets its own.
        gridLayoutManager = GridLayoutManager(context,3, GridLayoutManager.VERTICAL, false)
        binding.list.layoutManager = gridLayoutManager
        // The dimension is truncated to whole pixels before it becomes the decoration margin.
        val px12dimen:Float = resources.getDimension(R.dimen.px12)
        binding.list.addItemDecoration(ItemDecoration(px12dimen.toInt()))

        binding.search.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the observer always gets a non-null
                // value.
                searchText.setValue(s?.toString() ?:"")
            }
            //每次EditText中的内容发生变化时，都会出现在这个里面
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.search.setOnKeyListener { _, _, _ ->
            false
        }

        searchText.observe(viewLifecycleOwner, Observer {
                // An empty query is published as "", the same request onResume sends.
                if(it.isEmpty()){
                    Publisher.getInstance().publish2GUI("MeetingList","")
                }else{
                    Publisher.getInstance().publish2GUI("MeetingList", it.toString())
                }
        })

        // Tied to viewLifecycleOwner, so the observer ends with this view and is added again for
        // each new view.
        GlobalEventHandler.getInstance().conferenceListNewMutableLiveData.observe(viewLifecycleOwner, object :Observer<ConferenceListData> {
            override fun onChanged(t: ConferenceListData) {
                // The notice is switched before the items are replaced, so an empty result shows
                // the notice over an empty grid.
                if(t.conferenceList.isEmpty()){
                    binding.emptyListNotice.visibility = View.VISIBLE
                }else{
                    binding.emptyListNotice.visibility = View.GONE
                }
                conferenceAdapter.setList(t.conferenceList)
            }

        })

    }

    override fun onResume() {
        super.onResume()
        // Requests the unfiltered list on every resume, whatever text is still in the search box.
        Publisher.getInstance().publish2GUI("MeetingList","")
    }

    companion object {
        /**
         * Only the first page is requested, so at most this many items are asked for.
         */
        const val PAGE_SIZE = 20
    }
    /**
     * A coroutine launched with this handler logs an uncaught exception and prints its trace, so a
     * failing getList does not crash the fragment.
     */
    protected val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        log.e(exception.message)
        exception.printStackTrace()
    }


    /**
     * Hides the notice first, then fetches page 1 and shows the notice again only if the result
     * has no items.
     */
    private fun loadConferenceList(){
        log.i("loadConferenceList")
        binding.emptyListNotice.visibility = View.GONE
        lifecycleScope.launch(exceptionHandler){
            val conferenceList = conferenceListViewModel.getList( 1, PAGE_SIZE);
            log.i("Conference list updated, size: ", conferenceList.size)
            if(conferenceList.size==0){
                binding.emptyListNotice.visibility = View.VISIBLE
            }
            conferenceAdapter.setList(conferenceList)
        }
    }

    /**
     * Fetches page 1 for the given text and replaces the adapter's items with the result.
     */
    private fun searchConferenceList(searchText:String){
        log.i("searchConferenceList")
        binding.emptyListNotice.visibility = View.GONE

        lifecycleScope.launch(exceptionHandler){
            val conferenceList = conferenceListViewModel.getList(searchText,1, PAGE_SIZE);
            conferenceAdapter.setList(conferenceList)
        }
    }
    /**
     * The click listener reads data when the click happens, so it uses the item bound last, or ""
     * before any bind.
     */
    inner class ConferenceViewHolder(binding: ListItemConferenceBinding):DataListAdapter.DataViewHolder<ListItemConferenceBinding,ConferenceData>(binding){
        init {
            binding.root.setOnClickListener {
                Publisher.getInstance().publish2GUI("CallConference", data?.number ?: "")
            }
            // Returning false leaves every key event unhandled, so it goes on to default handling.
            binding.root.setOnKeyListener { _, _, _ ->
                false
            }

        }

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        override fun setData(data: ConferenceData) {
            super.setData(data)
            log.d("setData() called with: data = $data")
            binding.let {
                // Holders are reused, so these views are reset on every bind.
                it.collect.visibility = View.INVISIBLE
                it.name.text = data.name
                it.creator.text = ""
                // Date.toString depends on the default time zone, so these two cases only match
                // where it prints GMT+08:00. The year-9999 end time shows a fixed label, the epoch
                // end time shows only the start, and any other end gives e.g. "03/05 14:30-03/05
                // 15:30".
                it.duration.text = when(data.endTime.toString()){
                    "Fri Jan 01 00:00:00 GMT+08:00 9999"->"\u6c38\u4e45"
                    "Thu Jan 01 08:00:00 GMT+08:00 1970"->getDateString(data.startTime)
                    else->getDateString(data.startTime)+"-"+getDateString(data.endTime)
                }
                // Statuses other than these two change nothing, so the status text, color and icon
                // stay as they were before.
                when(data.status){
                    ConferenceData.Status.RUNNING -> {
                        it.status.setTextColor(resources.getColor(R.color.conference_status_running))
                        it.status.setText(R.string.conference_status_running)
                        it.statusIcon.setImageResource(R.drawable.point_color_0bb35f)
                    }
                    ConferenceData.Status.PENDING -> {
                        it.status.setText(getString(R.string.conference_status_pending))
                        it.status.setTextColor(resources.getColor(R.color.conference_status_pending))
                        it.statusIcon.setImageResource(R.drawable.point_color_0881f3)
                    }
                    else -> {}
                }
            }
        }
        private fun getDateString(date: Date):String{
            return  simpleDateFormat.format(date)
        }
    }

    inner class ConferenceAdapter(context: Context) :
        DataListAdapter<ListItemConferenceBinding,ConferenceViewHolder,ConferenceData>(context) {

        override fun createHolder(binding: ListItemConferenceBinding): ConferenceViewHolder {
            // The name is marked selected only while its tile has focus.
            binding.root.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                binding.name.isSelected = hasFocus
            }
            return ConferenceViewHolder(binding)
        }

        /**
         * Only the new range is announced: with 20 items and 20 more appended, positions 20 to 39
         * are reported as inserted.
         */
        fun appendList(newList: List<ConferenceData>){
            val sizeBefore = list.size
            list.addAll(newList);
            notifyItemRangeInserted(sizeBefore, newList.size);
        }
    }
    /**
     * Adds a bottom margin to every cell and splits the column gaps between neighbors.
     */
    class ItemDecoration(private val margin:Int) : RecyclerView.ItemDecoration() {
       override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
           val pos = parent.getChildAdapterPosition(view)
           outRect.bottom = margin;
           // The column is found from the adapter position because the grid has three columns.
           // With margin 12, the left cell gets 12 on its right, the middle cell 6 on each side
           // and the right cell 12 on its left, so each gap is 18. A position of -1 falls through
           // to else and gets only the bottom margin.
           when(pos  % 3){
               0-> {//位于最左边
                   outRect.right = margin
               }
               1 -> {//位于中间
                   outRect.right = margin / 2
                   outRect.left = margin / 2
               }
               2 ->{ //位于最右边
                   outRect.left = margin
               }else -> {

               }
           }
       }

   }

}
