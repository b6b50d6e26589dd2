/*
 * Home screen that asks the server for a version property and fills the entry list to match it.
 * The result is stored in Constants.VERSION_PROPERTY. The values "RH" and "MX", any other value,
 * and a failed request each add their own set of items and click handlers to one shared adapter. A
 * gesture detector on rlMain turns a long upward fling into opening ConferenceControlActivity in
 * preview mode, and a long sideways fling into a layout-choose request. The top-bar setting button
 * becomes an exit control that logs out and stops the global event handlers.
 */
package cn.com.garvozo.c9gui.ui.main

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import cn.com.garvozo.c9gui.MyApp
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.ActivityHomeBinding
import cn.com.garvozo.c9gui.global.CallEventHandler
import cn.com.garvozo.c9gui.global.GlobalEventHandler
import cn.com.garvozo.c9gui.global.UpgradeHandler
import cn.com.garvozo.c9gui.legacy.bean.HomeItemBeanV2
import cn.com.garvozo.c9gui.legacy.bean.HomeItemEnum
import cn.com.garvozo.c9gui.legacy.guard.Publisher
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest
import cn.com.garvozo.c9gui.legacy.utils.Constants
import cn.com.garvozo.c9gui.legacy.utils.Prefs
import cn.com.garvozo.c9gui.ui.RecordListActivity
import cn.com.garvozo.c9gui.ui.adapter.HomeItemAdapterV2
import cn.com.garvozo.c9gui.ui.base.BaseActivity
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity
import cn.com.garvozo.c9gui.ui.dialog.CommonTipClickListener
import cn.com.garvozo.c9gui.ui.dialog.CommonTipDialog
import cn.com.garvozo.c9gui.ui.login.LoginActivity
import cn.com.garvozo.c9gui.ui.setting.SettingsActivity
import cn.com.garvozo.c9gui.utility.ActivityUtility
import cn.com.garvozo.c9gui.utility.CommonUtils
import com.google.gson.JsonObject
import com.zalmezo.conf.asyncevent.base.AsyncEvent
import com.zalmezo.conf.kt.request.System
import com.zalmezo.utility.request.Request
import com.zalmezo.utility.request.RequestException
import java.util.Locale

class HomeActivity : BaseActivity<ActivityHomeBinding>(){

    /**
     * Created once with an empty list; the version callbacks only append to it with addData and
     * never clear it, so the list stays empty until the callback runs, and also if the reply has
     * no "v" key.
     */
    private val adapterHomeItem = HomeItemAdapterV2(mutableListOf())
    /**
     * Built in onCreate; the rlMain touch listener dereferences it with !! on every touch event.
     */
    private var gestureDetector: GestureDetector? = null

    //触点的初始x,y坐标
    val mStartX = floatArrayOf(0f)
    /**
     * One-element arrays that keep the fling start point. Because they are not reset, a fling
     * whose first event is not ACTION_DOWN is measured from the previous start point.
     */
    val mStartY = floatArrayOf(0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTime()
        // Only onFling acts; every other callback reports the event as unhandled or does nothing.
        gestureDetector = GestureDetector(this, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // The end point stays (0,0) and isMove stays false unless e2 is an ACTION_UP, so
                // neither direction branch below can match for any other final event.
                var endX = 0f
                var endY = 0f
                var isMove = false

                // e1 can be null, and the start point is only updated when it is the ACTION_DOWN
                // event.
                if (e1?.action == MotionEvent.ACTION_DOWN) {
                    //获取起点坐标
                    mStartX[0] = e1.x
                    mStartY[0] = e1.y
                }
                if (e2.action == MotionEvent.ACTION_UP) {
                    isMove = true
                    //获取终点坐标
                    endX = e2.x
                    endY = e2.y
                }

                // Vertical wins when |dy| > |dx|. Example: start (100,500), end (120,300) gives
                // |dx|=20 and |dy|=200, so the gesture is vertical; 200 > 160 and 300 < 500, so it
                // counts as upward. When |dx| equals |dy|, neither branch matches and false is
                // returned.
                if (getAbsoluteValue(endX - mStartX[0]) < getAbsoluteValue(endY - mStartY[0]) && isMove) {
                    //判断上下滑动
                    //滑动大于一定的距离 才做处理，避免误操作
                    //自己控制，滑动多少距离才算有效
                    if (getAbsoluteValue(endY - mStartY[0]) > 160) {
                        // A smaller y means the finger moved up the screen; only an upward fling
                        // opens the conference screen.
                        if (endY < mStartY[0]) {
                            // The loading indicator is shown before navigation starts, and
                            // "VIDEO_PREVIEW" goes to ConferenceControlActivity under the key
                            // "extra".
                            GlobalEventHandler.getInstance().showLoading()
                            val bundle = Bundle().apply {
                                putString("extra", "VIDEO_PREVIEW")
                            }
                            GoToActivity(bundle, ConferenceControlActivity::class.java)
                        }
                        // Any vertical fling past the threshold is reported as handled, including
                        // a downward one that does nothing.
                        return true
                    }
                } else if (getAbsoluteValue(endX - mStartX[0]) > getAbsoluteValue(endY - mStartY[0]) && isMove) {
                    // A horizontal fling longer than 160 px in either direction sends the
                    // layout-choose request, yet the method still returns false.
                    if (getAbsoluteValue(endX - mStartX[0]) > 160) {
                        CommonRequest.getInstance().getLayoutChoose()
                    }
                }
                return false
            }
        })
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Each time the home screen comes to the front, the stored value for
        // "initData_MEETING_TIME" is set back to 0.
        Prefs.commitInt("initData_MEETING_TIME", 0)
    }

    private fun initTime() {
        // Locale.toString gives language_COUNTRY, such as "zh_CN". Only the exact strings "zh_CN"
        // and "zh_TW" put the AM/PM marker before the time. Other Chinese locales, such as "zh_HK"
        // or a locale with a script suffix, use the "hh:mm aa" pattern.
        val language = Locale.getDefault().toString()
        if (language == "zh_CN" || language == "zh_TW") {
            binding.tvTime.format12Hour = "aa hh:mm"
        } else {
            binding.tvTime.format12Hour = "hh:mm aa"
        }
    }

    private fun initViews() {
        // The shared top-bar setting button is given the exit icon here and acts as the logout
        // control on this screen.
        rootBinding.setting.setImageResource(R.mipmap.iv_exit)
        // A MAIN/LAUNCHER query intent built once and captured by the item click handlers, which
        // use it to list launchable activities.
        val filterIntent = Intent(Intent.ACTION_MAIN, null)
        filterIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        rootBinding.setting.setOnClickListener {
            // isDoubleClick filters out rapid repeat taps, so a double tap opens only one
            // confirmation dialog.
            if(!CommonUtils.isDoubleClick()){
                val dialog = CommonTipDialog(this, getString(R.string.conference_details_status_exit),
                    getString(R.string.tip_exit_login))
                dialog.setListener(object: CommonTipClickListener {
                    // Logout order: post the logged-out and clicked-out flags, start
                    // LoginActivity, remove the listeners of the three global handlers, stop
                    // AsyncEvent, and unregister the heart receiver. The receiver is only
                    // unregistered when the "HeartService" service check passes. postValue
                    // delivers its value later on the main thread, not during this call.
                    override fun ConfirmClick() {
                        GlobalEventHandler.getInstance().loginStatus.postValue(false)
                        GlobalEventHandler.getInstance().clickOut.postValue(true)
                        GoToActivity(LoginActivity::class.java)
                        GlobalEventHandler.getInstance().removeEvent()
                        CallEventHandler.getInstance().removeEvent()
                        UpgradeHandler.getInstance().removeEvent()
                        AsyncEvent.getInstance().stop()
                        if (ActivityUtility.checkService("HeartService", MyApp.myApp)) {
                            MyApp.get().unregisterHeartReceiver()
                        }
                        finish()
                    }

                    override fun CancelClick() {
                    }

                })
                dialog.show()
            }

        }

        // Asynchronous version query; whichever callback runs, onSuccess or onFail, decides which
        // items the shared adapter shows.
        System().setGetVersion(object : Request.Callback<JsonObject> {
            override fun onSuccess(t: JsonObject?) {
                if (t!!.has("v")) {
                    // Reads the string at v."version-property" and stores it globally, so other
                    // code can branch on the same value later.
                    val version = t.get("v").asJsonObject.get("version-property").asString
                    Constants.VERSION_PROPERTY = version
                    // "RH" shows three items: conference, the external meeting-app launcher, and
                    // settings.
                    if (version == "RH") {
                        binding.rvEnter.adapter =adapterHomeItem.apply {
                            addChildClickViewIds(R.id.ll_sub_root)
                            addData(HomeItemBeanV2(HomeItemEnum.TITLE_CONFERENCE.name,getString(R.string.main_title_conference),R.drawable.home_conference_new))
                            addData(HomeItemBeanV2(HomeItemEnum.TENCENT.name,getString(R.string.tencent_meeting),R.drawable.launcher_tencet))
                            addData(HomeItemBeanV2(HomeItemEnum.TITLE_MORE.name,getString(R.string.Setting_View),R.drawable.home_more_new))
                            // Clicks are resolved by each item's mKey, not by its position, so the
                            // item order can change without breaking the handlers.
                            setOnItemChildClickListener { adapter, _, position ->
                                val data = adapterHomeItem.getItem(position)
                                if (data.mKey == HomeItemEnum.TITLE_MORE.name){
                                    GoToActivity(SettingsActivity::class.java)
                                }
                                else if (data.mKey == HomeItemEnum.TITLE_CONFERENCE.name){
                                    GoToActivity(MainActivity::class.java)
                                }
                                else if (data.mKey == HomeItemEnum.TITLE_DONGLE.name){
                                    GoToActivity(DongleActivity::class.java)
                                }
                                else if (data.mKey == HomeItemEnum.TENCENT.name){
                                    // Lists every launcher activity and matches packages by
                                    // substring. There is no break, so if several activities
                                    // match, the last one in the list is used.
                                    val resolveInfos = packageManager.queryIntentActivities(filterIntent, 0)
                                    var exit = false
                                    var packageName = ""
                                    var activityInfoName = ""
                                    for (resolveInfo in resolveInfos) {
                                        if (resolveInfo.activityInfo.applicationInfo.packageName.contains("com.tencent.wemeet.controller")) {
                                            packageName = resolveInfo.activityInfo.applicationInfo.packageName
                                            activityInfoName = resolveInfo.activityInfo.name
                                            exit = true
                                        }
                                    }
                                    // When a match is found, isStartApp is posted and the explicit
                                    // component is started in a new task. "openRooms" is then
                                    // published. Otherwise a short toast is shown.
                                    if (exit) {
                                        GlobalEventHandler.getInstance().isStartApp.postValue(true)
                                        val componentName = ComponentName(packageName, activityInfoName)
                                        val intent = Intent()
                                        intent.component = componentName
                                        intent.action = Intent.ACTION_VIEW
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        startActivity(intent)
                                        //上报给gui应用打开了
                                        Publisher.getInstance().publish2GUI("openRooms", "open rooms app");
                                    } else {
                                        Toast.makeText(this@HomeActivity, "应用未安装", Toast.LENGTH_SHORT).show()
                                    }
                                }                            }
                        }
                    }
                    else if (version == "MX"){
                        // In "MX" mode, three requests are published through Publisher before the
                        // list is built.
                        Publisher.getInstance().publish2GUI("clientID", "need cid")
                        Publisher.getInstance().publish2GUI("GetLoginStatus", "")
                        Publisher.getInstance().publish2GUI("GetMeetingTitle", "")
                        binding.rvEnter.adapter =adapterHomeItem.apply {
                            addChildClickViewIds(R.id.ll_sub_root)
                            addData(HomeItemBeanV2(HomeItemEnum.TITLE_CONFERENCE.name,getString(R.string.main_title_conference),R.drawable.home_conference_new))
                            addData(HomeItemBeanV2(HomeItemEnum.TITLE_DONGLE.name,getString(R.string.main_title_dongle),R.drawable.home_dongle_new))
                            addData(HomeItemBeanV2(HomeItemEnum.TITLE_MORE.name,getString(R.string.more),R.drawable.home_more_new))
                            // The settings and record entries live in the right-slot panel; their
                            // listeners are set here, once, while the adapter is configured.
                            binding.llSettings.setOnClickListener {
                                GoToActivity(SettingsActivity::class.java)
                            }
                            binding.llRecord.setOnClickListener {
                                GoToActivity(RecordListActivity::class.java)
                            }
                            setOnItemChildClickListener { adapter, _, position ->
                                val data = adapterHomeItem.getItem(position)
                                if (data.mKey == HomeItemEnum.TITLE_MORE.name){
                                    // In this mode, the "more" item opens and closes the
                                    // right-slot panel instead of opening settings directly; focus
                                    // moves to the settings entry when the panel opens.
                                    if (binding.llRightSlot.visibility == View.GONE) {
                                        binding.llRightSlot.visibility = View.VISIBLE
                                        binding.llSettings.requestFocus()
                                    } else {
                                        binding.llRightSlot.visibility = View.GONE
                                    }
                                }
                                else if (data.mKey == HomeItemEnum.TITLE_CONFERENCE.name){
                                    GoToActivity(MainActivity::class.java)
                                }
                                else if (data.mKey == HomeItemEnum.TITLE_DONGLE.name){
                                    GoToActivity(DongleActivity::class.java)
                                }
                                else if (data.mKey == HomeItemEnum.TENCENT.name){
                                    val resolveInfos = packageManager.queryIntentActivities(filterIntent, 0)
                                    var exit = false
                                    var packageName = ""
                                    var activityInfoName = ""
                                    for (resolveInfo in resolveInfos) {
                                        if (resolveInfo.activityInfo.applicationInfo.packageName.contains("com.tencent.wemeet.controller")) {
                                            packageName = resolveInfo.activityInfo.applicationInfo.packageName
                                            activityInfoName = resolveInfo.activityInfo.name
                                            exit = true
                                        }
                                    }
                                    if (exit) {
                                        GlobalEventHandler.getInstance().isStartApp.postValue(true)
                                        val componentName = ComponentName(packageName, activityInfoName)
                                        val intent = Intent()
                                        intent.component = componentName
                                        intent.action = Intent.ACTION_VIEW
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        startActivity(intent)
                                        //上报给gui应用打开了
                                        Publisher.getInstance().publish2GUI("openRooms", "open rooms app");
                                    } else {
                                        Toast.makeText(this@HomeActivity, "应用未安装", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                    else{
                        // Any other version value shows conference (with the
                        // main_title_conference_b title), dongle and settings.
                        binding.rvEnter.run{
                            adapter = adapterHomeItem.apply {
                                addChildClickViewIds(R.id.ll_sub_root)
                                addData(HomeItemBeanV2(HomeItemEnum.TITLE_CONFERENCE.name,getString(R.string.main_title_conference_b),R.drawable.home_conference_new))

                                addData(HomeItemBeanV2(HomeItemEnum.TITLE_DONGLE.name,getString(R.string.main_title_dongle),R.drawable.home_dongle_new))
                                addData(HomeItemBeanV2(HomeItemEnum.TITLE_MORE.name,getString(R.string.Setting_View),R.drawable.home_more_new))
                                setOnItemChildClickListener { adapter, view, position ->
                                    val data = adapterHomeItem.getItem(position)
                                    if (data.mKey == HomeItemEnum.TITLE_MORE.name){
                                        // Handler() with no arguments binds to the current
                                        // thread's looper, here the main thread, so
                                        // SettingsActivity opens 50 ms after the click.
                                        Handler().postDelayed(Runnable { GoToActivity(SettingsActivity::class.java)}, 50)
                                    }
                                    else if (data.mKey == HomeItemEnum.TITLE_CONFERENCE.name){
                                        GoToActivity(MainActivity::class.java)
                                    }
                                    else if (data.mKey == HomeItemEnum.TITLE_DONGLE.name){
                                        GoToActivity(DongleActivity::class.java)
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // On a failed request the error is logged and the same three items are shown with the
            // standard titles. Settings opens at once here, with no delay.
            override fun onFail(e: RequestException?) {
                log.e("get version fail:$e")
                //设置相关
                binding.rvEnter.run {
                    adapter =adapterHomeItem.apply {
                        addChildClickViewIds(R.id.ll_sub_root)
                        addData(HomeItemBeanV2(HomeItemEnum.TITLE_CONFERENCE.name,getString(R.string.main_title_conference),R.drawable.home_conference_new))
                        addData(HomeItemBeanV2(HomeItemEnum.TITLE_DONGLE.name,getString(R.string.main_title_dongle),R.drawable.home_dongle_new))
                        addData(HomeItemBeanV2(HomeItemEnum.TITLE_MORE.name,getString(R.string.Setting_View),R.drawable.home_more_new))
                        setOnItemChildClickListener { adapter, view, position ->
                            val data = adapterHomeItem.getItem(position)
                            if (data.mKey == HomeItemEnum.TITLE_MORE.name){
                                GoToActivity(SettingsActivity::class.java)
                            }
                            else if (data.mKey == HomeItemEnum.TITLE_CONFERENCE.name){
                                GoToActivity(MainActivity::class.java)
                            }
                            else if (data.mKey == HomeItemEnum.TITLE_DONGLE.name){
                                GoToActivity(DongleActivity::class.java)
                            }
                        }
                    }
                }
            }

        })

        // Setting a click listener makes rlMain clickable. When the touch listener returns false
        // on ACTION_DOWN, the view itself then consumes the event, so the later MOVE and UP events
        // keep reaching the gesture detector.
        binding.rlMain.setOnClickListener {
            //消费点击事件
        }
        // Every touch on rlMain is passed to the gesture detector, and its return value decides
        // whether the listener consumes the event.
        binding.rlMain.setOnTouchListener(View.OnTouchListener { v, event ->
            return@OnTouchListener gestureDetector!!.onTouchEvent(event)
        })
    }


    /**
     * Hiding the right-slot panel on pause means the screen always comes back with the panel
     * closed.
     */
    override fun onPause() {
        super.onPause()
        if (binding.llRightSlot.visibility == View.VISIBLE) {
            binding.llRightSlot.visibility = View.GONE
        }
    }


    /**
     * Returns the magnitude used for the fling distance checks. Example: -12.5f gives 12.5f, and
     * 40f is returned unchanged.
     */
    fun getAbsoluteValue(value: Float): Float {
        return if (value < 0) {
            -value
        } else {
            value
        }
    }

}
