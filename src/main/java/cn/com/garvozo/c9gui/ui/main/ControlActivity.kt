/*
 * Builds a home screen with a clock and two tiles. The conference tile opens LoginActivity with a
 * bundle naming this activity, then closes this screen. The other tile searches launcher
 * activities for a package name containing a fixed substring and starts the match in a new task,
 * or shows a short toast when there is none. Each resume resets a stored meeting-time counter to
 * zero.
 */
package cn.com.garvozo.c9gui.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.ActivityHomeBinding
import cn.com.garvozo.c9gui.global.GlobalEventHandler
import cn.com.garvozo.c9gui.legacy.bean.HomeItemBeanV2
import cn.com.garvozo.c9gui.legacy.bean.HomeItemEnum
import cn.com.garvozo.c9gui.legacy.utils.Prefs
import cn.com.garvozo.c9gui.ui.adapter.HomeItemAdapterV2
import cn.com.garvozo.c9gui.ui.base.BaseActivity
import cn.com.garvozo.c9gui.ui.login.LoginActivity
import java.util.Locale

class ControlActivity : BaseActivity<ActivityHomeBinding>() {
    /**
     * Starts empty; initViews adds both tiles before attaching it to the list.
     */
    private val adapterHomeItem: HomeItemAdapterV2 = HomeItemAdapterV2(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTime()
        initViews()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // 清除重新计时
        Prefs.commitInt("initData_MEETING_TIME", 0)
    }

    private fun initTime() {
        // Locale.toString gives forms like zh_CN, so a locale carrying a script, such as
        // zh_CN_#Hans, does not match and falls to the other order.
        val locale = Locale.getDefault().toString()
        if (locale == "zh_CN" || locale == "zh_TW") {
            // In these locales the AM/PM marker comes before the time; the pattern only applies
            // while the clock is in 12-hour mode.
            binding.tvTime.format12Hour = "aa hh:mm"
        } else {
            binding.tvTime.format12Hour = "hh:mm aa"
        }
    }

    private fun initViews() {
        binding.tvSlideTitle.visibility = View.GONE
        rootBinding.statusBar.visibility = View.INVISIBLE
        rootBinding.llLeftIcon.visibility = View.GONE
        // Built once and reused by every tile click to query launcher activities.
        val intent1 = Intent(Intent.ACTION_MAIN, null)
        intent1.addCategory(Intent.CATEGORY_LAUNCHER)

        binding.rvEnter.let { rv ->
            adapterHomeItem.addChildClickViewIds(R.id.ll_sub_root)
            adapterHomeItem.addData(
                HomeItemBeanV2(
                    HomeItemEnum.TITLE_CONFERENCE.name,
                    getString(R.string.main_title_conference),
                    R.drawable.home_conference_new
                ))
            adapterHomeItem.addData(
                HomeItemBeanV2(
                    HomeItemEnum.TENCENT.name,
                    getString(R.string.tencent_meeting),
                    R.drawable.launcher_tencet
                )
            )
            adapterHomeItem.setOnItemChildClickListener { adapter, view, position ->
                val item = adapterHomeItem.getItem(position)
                // Tiles are told apart by the enum name stored as their key.
                if (item.mKey == HomeItemEnum.TITLE_CONFERENCE.name) {
                    val bundle = Bundle()
                    bundle.putString("extra", "ControlActivity")
                    GoToActivity(bundle, LoginActivity::class.java)
                    // Finishing removes this screen from the back stack.
                    finish()
                } else if (item.mKey == HomeItemEnum.TENCENT.name) {
                    val data: MutableList<ResolveInfo> =
                        packageManager.queryIntentActivities(intent1, 0)
                    var packageName = ""
                    var name = ""
                    var isExist = false
                    // There is no break, so if several launcher entries match, the last one's
                    // package and class are used.
                    for (info in data) {
                        val str = info.activityInfo.applicationInfo.packageName
                        if (str.contains("com.tencent.wemeet.controller")) {
                            isExist = true
                            packageName = info.activityInfo.applicationInfo.packageName;
                            name = info.activityInfo.name
                        }
                    }
                    if (isExist) {
                        // postValue delivers on the main thread later, so observers see the flag
                        // after this handler returns.
                        GlobalEventHandler.getInstance().isStartApp.postValue(true)
                        val componentName = ComponentName(packageName, name)
                        val intent = Intent()
                        intent.component = componentName
                        intent.action = Intent.ACTION_VIEW
                        // Starts the other app in a new task rather than in this activity's task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent);
                    } else {
                        Toast.makeText(this@ControlActivity, "应用未安装", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            rv.adapter = adapterHomeItem
        }
    }
}
